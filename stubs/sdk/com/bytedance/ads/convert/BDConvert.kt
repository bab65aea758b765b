/*
 * Stand-in for ByteDance's conversion reporting (com.bytedance.ads.convert), ad attribution that
 * is not rebuilt: it takes the settings and reports nothing.
 */
package com.bytedance.ads.convert

import android.app.Activity
import android.content.Context
import com.bytedance.ads.convert.config.BDConvertConfig

object BDConvert {
    fun init(context: Context, config: BDConvertConfig, activity: Activity?) {
    }
}
