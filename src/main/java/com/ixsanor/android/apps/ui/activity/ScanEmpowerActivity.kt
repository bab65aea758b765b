/*
 * Shows a screen whose confirm and cancel buttons report a choice to a URL handed over in the
 * launching bundle. Each button calls getHttp with its own status code. getHttp sends a GET
 * request with that status and the app token, parses the reply as an EmpowerBean and shows a
 * loading indicator while the request runs. It then shows a result toast and closes the screen.
 * onCreate must read url before any click sends a request.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.ScanEmpowerActivityBinding
import com.ixsanor.android.apps.entitys.EmpowerBean
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.utils.BuildVars
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

class ScanEmpowerActivity : BaseActivity() {
    var url = ""
    private var binding: ScanEmpowerActivityBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScanEmpowerActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding!!.root)
        setTitleBar(binding!!.title)
        // When bundle is null, the safe call yields null and toString turns it into the text
        // "null", so url is never Kotlin-null.
        url = bundle?.getString("url", "").toString()
        initData()
    }

    private fun initData() {
        // Confirm sends status "2"; cancel sends status "3".
        binding?.tvConfirm?.setOnClickListener {
            getHttp("2")
        }
        binding?.tvCancel?.setOnClickListener {
            getHttp("3")

        }
    }

    fun getHttp(status:String)
    {
        lifecycleScope.launch {
            // The request URL is url followed by status and BuildVars.token as query parameters.
            // The wrapping parser turns the reply into an EmpowerBean that the flow emits.
            RxHttp.get(url+"?status="+status+"&app_token="+BuildVars.token)
                .toAwait(BaseRxHttp.wrapResponseParser<EmpowerBean>(typeOf<EmpowerBean>().javaType)).toFlow()
                .onStart {
                    showLoading()
                }
                .onCompletion {
                    dismissLoadings()
                }
                .catch {
                    // A failed request is reported here and collect never runs, so the activity
                    // stays open.
                    it.show()
                }
                .collect {
                    if (status== "2")
                    {
                        // Only the confirm path inspects uid, and a uid of "0" shows the failure
                        // toast.
                        if (it.uid == "0")
                        {
                            ToastUtils.showShort("授权失败")
                        }else{
                            ToastUtils.showShort("授权成功")
                        }
                    }else{
                        ToastUtils.showShort("取消授权")
                    }
                    // Reached after any successful reply, whichever button was pressed.
                    finish()
                }
        }
    }

}
