/*
 * Stand-in for AgentWeb's settings (com.just.agentweb), which no registry serves: what the app
 * calls, done with android.webkit.CookieManager.
 */
package com.just.agentweb

import android.webkit.CookieManager

object AgentWebConfig {
    /** Clears the WebView cookies. */
    @JvmStatic
    fun removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
}
