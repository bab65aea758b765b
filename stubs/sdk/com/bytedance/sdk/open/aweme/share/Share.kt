/*
 * Stand-in for the DouYin open SDK's share result (com.bytedance.sdk.open), a sign-in service that
 * is not rebuilt: see DouYinOpenApiFactory.
 */
package com.bytedance.sdk.open.aweme.share

import com.bytedance.sdk.open.aweme.common.model.BaseResp

class Share {
    class Response : BaseResp() {
        override val type: Int get() = 4
    }
}
