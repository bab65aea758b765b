/*
 * Receives WeChat SDK callbacks: onCreate passes the launching intent to the shared API object,
 * which dispatches to onReq or onResp. A successful auth posts its code on the EventBus tagged
 * "wx", and the activity finishes in every onResp case.
 */
package com.ixsanor.android.apps.wxapi

import android.os.Bundle

import com.ixsanor.android.apps.apps.AppsApplication
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.entitys.EvenLoginBean
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import org.greenrobot.eventbus.EventBus

class WXEntryActivity:BaseActivity(),IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared API must be initialised before this activity starts, or the !! throws.
        AppsApplication.mWxApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        println()
    }

    override fun onResp(resp: BaseResp) {
        // The auth response is read back from the intent extras that handleIntent delivered
        val authResp = SendAuth.Resp(intent.extras)

        // Only errCode 0 posts the code; any other code just closes the screen.
        if(authResp.errCode==0){
            EventBus.getDefault().post(EvenLoginBean("wx", authResp.code))
            finish()
        }else{
            finish()
        }
    }
}
