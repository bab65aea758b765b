/*
 * Receives the results the Douyin open SDK sends back to this app. onCreate builds a DouYinOpenApi
 * and passes it the launching intent, with this activity as the handler, so results arrive through
 * onReq, onResp or onErrorIntent. A share result is shown in a toast. A successful authorization
 * is posted on the default EventBus as an EvenLoginBean so that subscribers elsewhere can act on
 * it. Responses of any other type match no branch and leave the activity open.
 */
package com.ixsanor.android.apps.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.ixsanor.android.apps.entitys.EvenLoginBean
import com.ixsanor.android.apps.ui.activity.MainActivity

import org.greenrobot.eventbus.EventBus

class DouYinEntryActivity : Activity(), IApiEventHandler {
    var douYinOpenApi: DouYinOpenApi? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        // handleIntent reads the intent that started this activity and reports through the
        // IApiEventHandler callbacks below.
        douYinOpenApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        // 抖音接口回调时会进入这个函数，处理从抖音返回的分享（4）或授权（2）结果。
        when (resp.type) {
            4 -> {
                val share = resp as Share.Response
                Toast.makeText(this, " code：" + share.errorCode + " 文案：" + share.errorMsg, Toast.LENGTH_SHORT).show()
                // A share result opens MainActivity and closes this activity.
                val intent = Intent(this@DouYinEntryActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
            2 -> {
                val authorization = resp as Authorization.Response
                // A failed or cancelled authorization posts nothing, but the activity still
                // closes.
                if (authorization.isSuccess) {
                    // Subscribers get third_type "douyin" with the authorization code in the code
                    // field.
                    EventBus.getDefault().post(EvenLoginBean("douyin", authorization.authCode))
                }
                finish()
            }
        }
    }

    override fun onErrorIntent(intent: Intent?) {
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show()
        finish()
    }
}
