package com.ixsanor.android.apps.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.PalyGameActivitysBinding

/**
 * Plays an H5 game: the page at "playUrl" in the screen's container, with the session's
 * "cookies"; "show_type" 1 plays in landscape, any other in portrait.
 */
class PlayGameActivity : BaseActivity() {
    private var binding: PalyGameActivitysBinding? = null
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PalyGameActivitysBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        requestedOrientation = if (getInt("show_type", 0) == 1) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val playUrl = getString("playUrl") ?: ""
        setCookies(playUrl, getString("cookies"))
        webView = binding?.let { WebActivity.addWebView(it.container) }
        webView?.loadUrl(playUrl)
    }

    /**
     * cookies is the text of OkHttp's cookie list, e.g. "[a=1; path=/, b=2; expires=Thu, 01 Jan
     * 2037 00:00:00 GMT; path=/]": the cookies are split at each ", " that starts a name=value.
     */
    private fun setCookies(url: String, cookies: String?) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookies?.removePrefix("[")?.removeSuffix("]")?.split(Regex(", (?=[^;=\\s]+=)"))
            ?.filter { it.isNotBlank() }
            ?.forEach { cookieManager.setCookie(url, it) }
        cookieManager.flush()
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }
}
