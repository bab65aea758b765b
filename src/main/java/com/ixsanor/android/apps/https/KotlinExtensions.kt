/*
 * Turns request failures into an error code and a message, shows them, and on certain codes resets
 * the session. getErrorCode and getErrorMsg each branch on the exception type, and Throwable.show
 * calls both. When the code is -2 or 0, show clears web cookies, stored preferences, open
 * activities and the HTTP cookie jar, then opens LoginActivity.
 */
package com.ixsanor.android.apps.https

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonSyntaxException
import com.just.agentweb.AgentWebConfig
import com.ixsanor.android.apps.apps.AppsApplication
import com.ixsanor.android.apps.other.ActivityManager
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.utils.SpHelper

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.TimeoutCancellationException

import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cookie.ICookieJar
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

fun String.show() {
    ToastUtils.showShort(this)
}

fun Throwable.getErrorCode(): Int {
    return when (this) {
        is HttpStatusCodeException -> this.statusCode
        is ParseException -> {
            // errorCode is a string; ResponseParser fills it with the response status, so status
            // "0" yields 0 and a non-numeric code yields -1.
            this.errorCode.toIntOrNull() ?: -1
        }
        else -> -1
    }
}

/**
 * 展示错误信息
 */
fun Throwable.show() {
    val errorMsg: String = this.getErrorMsg()
    errorMsg.show()
    Log.e("ttttttt", "show: ${this.getErrorCode()}-----${errorMsg}")
    // 0 or -2 usually come from a ParseException status, e.g. a response with status 0 logs the
    // user out here.
    if (this.getErrorCode() == -2 || this.getErrorCode() == 0) {
        //清除缓存
        AgentWebConfig.removeAllCookies()
        SpHelper.clearAll()
        ActivityManager.getInstance().finishAllActivities()
        // Requires the shared OkHttp client's cookie jar to be an ICookieJar, otherwise the cast
        // throws.
        val cookieJar = RxHttpPlugins.getOkHttpClient().cookieJar
        (cookieJar as ICookieJar).removeAllCookie()
        ActivityUtils.startActivity(LoginActivity::class.java)
    }
}

/**
 * 返回错误信息
 */
fun Throwable.getErrorMsg(): String {
    return when (this) {
        is UnknownHostException -> when {
            // Needs the application instance to be set; the `!!` throws if it is null. Separates
            // "no network at all" from "host unresolvable while online".
            isNetworkConnected(AppsApplication.getInstance()!!).not() -> "当前无网络，请检查你的网络设置"
            else -> "网络连接不可用，请稍后重试！"
        }
        is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException -> "连接超时,请稍后再试"
        is ConnectException -> "网络不给力，请稍候重试！"
        is HttpStatusCodeException -> "Http状态码异常 ${this.message}"
        is JsonSyntaxException -> "数据解析失败,请检查数据是否正确"
        is ParseException -> {
            // Falls back to the status code string when the server sent no message.
            this.message ?: this.errorCode
        }
        else -> this.message ?: this.toString()

    }
}

/**
 * 检查当前网络是否可用
 */
private fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info: NetworkInfo? = connectivityManager.activeNetworkInfo
    // A null info means there is no active network.
    return (info != null) && info.isAvailable
}
