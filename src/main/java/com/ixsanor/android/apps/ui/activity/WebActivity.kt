package com.ixsanor.android.apps.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.PrivacyAgreementActivityBinding
import com.ixsanor.android.apps.utils.AndroidtoJs

/**
 * A web page (extras "title" and "url") under a title bar. The page reaches the app through
 * AndroidtoJs as "Game": back, the points pages, games, service and end of session.
 */
open class WebActivity : BaseActivity() {
    private var binding: PrivacyAgreementActivityBinding? = null
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyAgreementActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        binding?.let {
            it.title.setTitle(getString("title"))
            webView = addWebView(it.layoutCenter)
        }
        webView?.addJavascriptInterface(AndroidtoJs(handler), "Game")
        webView?.loadUrl(getString("url") ?: "")
    }

    /** AndroidtoJs's codes: 1 back, 2 integral detail, 100 my points with scoreInit; the game calls as on the detail page. */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> finish()
                2 -> startActivity(MyIntegralActivity::class.java)
                100 -> {
                    val intent = Intent(this@WebActivity, MyIntegralActivity::class.java)
                    intent.putExtra("scoreInit", msg.data.getString("scoreInit"))
                    startActivity(intent)
                }
                else -> onGameCall(msg)
            }
        }
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }

    companion object {
        /** A WebView filling container, running the page's scripts and keeping its links inside. */
        @SuppressLint("SetJavaScriptEnabled")
        fun addWebView(container: ViewGroup): WebView {
            val webView = WebView(container.context)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = WebViewClient()
            container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return webView
        }
    }
}
