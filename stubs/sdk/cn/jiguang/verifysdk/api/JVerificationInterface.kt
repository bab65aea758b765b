/*
 * Stand-in for JVerification (cn.jiguang.verifysdk.api), a carrier sign-in service that is not
 * rebuilt: it answers as on a phone with no carrier login. checkVerifyEnable is false; init,
 * preLogin and loginAuth report failure codes through their callbacks.
 */
package cn.jiguang.verifysdk.api

import android.content.Context
import android.widget.Toast

object JVerificationInterface {
    private const val UNAVAILABLE = "carrier login is not available"

    fun init(context: Context, timeout: Int, callback: RequestCallback<String>) {
        callback.onResult(8004, UNAVAILABLE)
    }

    fun preLogin(context: Context, timeout: Int, listener: PreLoginListener) {
        listener.onResult(7001, UNAVAILABLE)
    }

    fun checkVerifyEnable(context: Context): Boolean = false

    fun setCustomUIWithConfig(config: JVerifyUIConfig) {
    }

    fun loginAuth(context: Context, autoFinish: Boolean, listener: VerifyListener, eventListener: AuthPageEventListener) {
        listener.onResult(6001, UNAVAILABLE, "")
    }

    fun dismissLoginAuthActivity() {
    }
}

fun interface RequestCallback<T> {
    fun onResult(code: Int, message: T)
}

fun interface PreLoginListener {
    fun onResult(code: Int, message: String)
}

/** On code 6000 content is the login token, else the failure message. */
fun interface VerifyListener {
    fun onResult(code: Int, content: String, operator: String)
}

interface AuthPageEventListener {
    fun onEvent(cmd: Int, msg: String)
}

/** The auth page's look; no page is shown here, so the settings are taken and not used. */
class JVerifyUIConfig private constructor() {
    class Builder {
        fun setAuthBGImgPath(path: String) = this
        fun setStatusBarTransparent(transparent: Boolean) = this
        fun setNavColor(color: Int) = this
        fun setNavText(text: String) = this
        fun setNavTextColor(color: Int) = this
        fun setNavReturnImgPath(path: String) = this
        fun setNavTransparent(transparent: Boolean) = this
        fun setLogoWidth(width: Int) = this
        fun setLogoHeight(height: Int) = this
        fun setLogoImgPath(path: String) = this
        fun setLogoOffsetY(offset: Int) = this
        fun setNumberColor(color: Int) = this
        fun setNumFieldOffsetY(offset: Int) = this
        fun setNumberSize(size: Int) = this
        fun setSloganOffsetY(offset: Int) = this
        fun setLogBtnImgPath(path: String) = this
        fun setLogBtnTextSize(size: Int) = this
        fun setAppPrivacyColor(baseColor: Int, linkColor: Int) = this
        fun setPrivacyOffsetX(offset: Int) = this
        fun enableHintToast(enable: Boolean, toast: Toast?) = this
        fun build() = JVerifyUIConfig()
    }
}
