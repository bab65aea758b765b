/*
 * Stand-in for ByteDance's event reporting (com.bytedance.ads.convert.event), ad attribution that
 * is not rebuilt: it reports nothing.
 */
package com.bytedance.ads.convert.event

object ConvertReportHelper {
    fun onEventRegister(method: String, success: Boolean) {
    }
}
