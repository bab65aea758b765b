/*
 * Sends the account name and password typed here, together with phone and code values read through
 * getString, as a form post to the mobile_bind endpoint. onCreate inflates the binding and then
 * calls initData, which wires the button. The request runs in the activity's lifecycle scope as a
 * flow: a loading view shows on start and hides on completion, errors go to show(), and success
 * shows a toast.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.SettingLoginPwdActivityBinding
import com.ixsanor.android.apps.entitys.LoginBean
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.utils.BuildVars
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

class SettingLoginPwdActivity : BaseActivity(){

    private var binding : SettingLoginPwdActivityBinding?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingLoginPwdActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        // This runs after binding is assigned, because initData reaches the views through binding.
        initData()
    }

    private fun initData(){

        // A missing phone or code becomes an empty string, so the request is still sent; only
        // username and password are checked for emptiness.
        val phone = getString("phone")?:""
        val code = getString("code")?:""
        binding?.apply {
            btnRe.setOnClickListener {
                val username = editUsername.text.toString()
                val password = editPassword.text.toString()
                if (username.isEmpty()){
                    ToastUtils.showShort("请输入账号")
                    return@setOnClickListener
                }
                if (password.isEmpty()){
                    ToastUtils.showShort("请输入密码")
                    return@setOnClickListener
                }
                val params = HashMap<String, Any?>()
                params["username"] = username
                params["phone"] = phone
                params["code"] = code
                params["password"] = password
                params["pid"] = BuildVars.pid
                params["puid"] = BuildVars.puid
                // The sign is built from the username and pid already placed in the map, so these
                // entries must be set before it.
                params["sign"] = BuildVars.getSign(params["username"], params["pid"])

                lifecycleScope.launch{
                    RxHttp.postForm("mobile_bind")
                        .addAll(params)
                    .toAwaitResponse<LoginBean>()
                    .toFlow()
                    .onStart { showLoading() }
                    .onCompletion {
                        // onCompletion runs whether the flow ends normally or with an error, so
                        // the loading view is dismissed either way.
                        dismissLoadings()
                    }
                    .catch {
                        // When an error is caught here, collect receives nothing, so the success
                        // toast is skipped.
                        it.show()
                    }
                    .collect {
                        // The returned LoginBean is not used; the only effect of success is this
                        // toast.
                        ToastUtils.showShort("设置成功")
                    }
                }
            }
        }
    }
}
