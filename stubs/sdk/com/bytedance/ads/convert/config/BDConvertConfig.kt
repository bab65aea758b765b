/*
 * Stand-in for ByteDance's conversion settings (com.bytedance.ads.convert.config), ad attribution
 * that is not rebuilt: see BDConvert.
 */
package com.bytedance.ads.convert.config

class BDConvertConfig {
    var isEnableLog = false
    var isAutoSendLaunchEvent = false
    var isPlaySessionEnable = false
    var isEnableOAID = false
}
