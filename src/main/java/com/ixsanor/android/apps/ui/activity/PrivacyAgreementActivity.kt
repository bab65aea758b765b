package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import com.ixsanor.android.apps.https.AppUrl

/**
 * 隐私政策: WebActivity on the server's page "about", the page the login and register screens
 * link.
 */
class PrivacyAgreementActivity : WebActivity() {
    override fun getBundle(): Bundle = Bundle().apply {
        putString("title", "隐私政策")
        putString("url", AppUrl.baseUrl + "about")
    }
}
