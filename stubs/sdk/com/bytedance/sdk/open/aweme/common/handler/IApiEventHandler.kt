/*
 * Stand-in for the DouYin open SDK's result handler (com.bytedance.sdk.open), a sign-in service
 * that is not rebuilt: see DouYinOpenApiFactory.
 */
package com.bytedance.sdk.open.aweme.common.handler

import android.content.Intent
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp

interface IApiEventHandler {
    fun onReq(req: BaseReq?)

    fun onResp(resp: BaseResp)

    fun onErrorIntent(intent: Intent?)
}
