/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), a sign-in service that is not rebuilt: it
 * answers as on a phone without the QQ app. login reports that QQ is missing; a result that the
 * QQ app sends back (an Intent whose extra KEY_RESPONSE holds the login JSON) still reaches the
 * listener through handleResultData.
 */
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.json.JSONException
import org.json.JSONObject

class Tencent private constructor() {
    /** No session is ever stored here. */
    val isSessionValid: Boolean = false

    fun login(activity: Activity, scope: String, listener: IUiListener): Int {
        listener.onError(UiError(-1, "QQ is not installed", null))
        return -1
    }

    companion object {
        const val KEY_RESPONSE = "key_response"

        @JvmStatic
        fun createInstance(appId: String, context: Context): Tencent = Tencent()

        /** Nothing here asks for the permission. */
        @JvmStatic
        fun setIsPermissionGranted(granted: Boolean) {
        }

        /** Hands the login JSON in data to listener.onComplete; false when data holds none. */
        @JvmStatic
        fun handleResultData(data: Intent?, listener: IUiListener?): Boolean {
            val response = data?.getStringExtra(KEY_RESPONSE) ?: return false
            val json = try {
                JSONObject(response)
            } catch (e: JSONException) {
                listener?.onError(UiError(-4, "response is not JSON", response))
                return true
            }
            listener?.onComplete(json)
            return true
        }
    }
}

interface IUiListener {
    fun onComplete(response: Any?)

    fun onError(e: UiError)

    fun onCancel()

    fun onWarning(code: Int)
}

class UiError(@JvmField val errorCode: Int, @JvmField val errorMessage: String?, @JvmField val errorDetail: String?)
