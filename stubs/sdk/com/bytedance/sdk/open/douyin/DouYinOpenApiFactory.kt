/*
 * Stand-in for the DouYin open SDK (com.bytedance.sdk.open), a sign-in service that is not
 * rebuilt: it answers as on a phone without the DouYin app, so authorize opens nothing. A result
 * that the DouYin app sends back (an Intent with the DouYinOpenApi.EXTRA_* fields) still reaches
 * the handler through DouYinOpenApi.handleIntent.
 */
package com.bytedance.sdk.open.douyin

import android.app.Activity
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi

object DouYinOpenApiFactory {
    fun init(config: DouYinOpenConfig): Boolean = true

    fun create(activity: Activity): DouYinOpenApi = DouYinOpenApi()
}

class DouYinOpenConfig(val clientKey: String)
