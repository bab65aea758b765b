/*
 * Stand-in for the DouYin open SDK's API (com.bytedance.sdk.open), a sign-in service that is not
 * rebuilt: see DouYinOpenApiFactory.
 */
package com.bytedance.sdk.open.douyin.api

import android.content.Intent
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.share.Share

class DouYinOpenApi internal constructor() {
    /** The DouYin app is not installed: nothing is opened. */
    fun authorize(request: Authorization.Request): Boolean = false

    /**
     * An intent carrying EXTRA_TYPE (2 authorization, 4 share), EXTRA_ERROR_CODE, EXTRA_ERROR_MSG
     * and, for authorization, EXTRA_AUTH_CODE drives handler.onResp; any other intent drives
     * handler.onErrorIntent.
     */
    fun handleIntent(intent: Intent?, handler: IApiEventHandler?): Boolean {
        val extras = intent?.extras
        val response = when (extras?.getInt(EXTRA_TYPE)) {
            2 -> Authorization.Response().apply { authCode = extras.getString(EXTRA_AUTH_CODE, "") }
            4 -> Share.Response()
            else -> {
                handler?.onErrorIntent(intent)
                return false
            }
        }
        response.errorCode = extras.getInt(EXTRA_ERROR_CODE)
        response.errorMsg = extras.getString(EXTRA_ERROR_MSG)
        handler?.onResp(response)
        return true
    }

    companion object {
        const val EXTRA_TYPE = "douyin_type"
        const val EXTRA_ERROR_CODE = "douyin_error_code"
        const val EXTRA_ERROR_MSG = "douyin_error_msg"
        const val EXTRA_AUTH_CODE = "douyin_auth_code"
    }
}
