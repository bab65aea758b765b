/*
 * Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth), a carrier sign-in
 * service that is not rebuilt: it answers as on a phone with no carrier login. checkEnvAvailable,
 * getLoginToken and accelerateLoginPage report failure, as TokenRet JSON, through the listeners.
 */
package com.mobile.auth.gatewayauth

import android.content.Context
import com.mobile.auth.gatewayauth.model.TokenRet

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {
    val reporter = PnsReporter()

    fun setAuthSDKInfo(secret: String) {
    }

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    fun checkEnvAvailable(type: Int) {
        listener?.onTokenFailed(TokenRet.failure())
    }

    fun getLoginToken(context: Context, timeout: Int) {
        listener?.onTokenFailed(TokenRet.failure())
    }

    fun accelerateLoginPage(timeout: Int, listener: PreLoginResultListener) {
        listener.onTokenFailed("", TokenRet.failure())
    }

    /** No login page or loading view is ever shown here. */
    fun hideLoginLoading() {
    }

    fun quitLoginPage() {
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?) = PhoneNumberAuthHelper(listener)
    }
}

class PnsReporter {
    fun setLoggerEnable(enable: Boolean) {
    }
}

interface TokenResultListener {
    fun onTokenSuccess(ret: String)

    fun onTokenFailed(ret: String)
}

interface PreLoginResultListener {
    fun onTokenSuccess(vendor: String)

    fun onTokenFailed(vendor: String, ret: String)
}
