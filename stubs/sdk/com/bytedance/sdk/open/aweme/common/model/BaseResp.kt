/*
 * Stand-in for the DouYin open SDK's request and response bases (com.bytedance.sdk.open), a
 * sign-in service that is not rebuilt: see DouYinOpenApiFactory.
 */
package com.bytedance.sdk.open.aweme.common.model

abstract class BaseReq

abstract class BaseResp {
    var errorCode: Int = 0
    var errorMsg: String? = null

    /** 2 for an authorization, 4 for a share. */
    abstract val type: Int

    val isSuccess: Boolean get() = errorCode == 0
}
