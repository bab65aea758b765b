/*
 * Stand-in for the DouYin open SDK's authorization (com.bytedance.sdk.open), a sign-in service
 * that is not rebuilt: see DouYinOpenApiFactory.
 */
package com.bytedance.sdk.open.aweme.authorize.model

import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp

class Authorization {
    class Request : BaseReq() {
        var scope: String? = null
        var optionalScope0: String? = null
        var state: String? = null
    }

    class Response : BaseResp() {
        var authCode: String = ""
        override val type: Int get() = 2
    }
}
