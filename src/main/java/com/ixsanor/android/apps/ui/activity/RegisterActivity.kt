/*
 * Presents an account registration form, validates it locally and posts it to the server's
 * register endpoint. onCreate inflates the view binding, sets it as content and title bar, then
 * calls initData to wire three click handlers. Two of them open WebActivity with a title and url
 * passed in the extras. The third builds signed form parameters and runs the request in the
 * activity's lifecycle scope, finishing the activity on success.
 */
package com.ixsanor.android.apps.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.ads.convert.event.ConvertReportHelper
import com.bytedance.hume.readapk.HumeSDK
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.RegisterActivityBinding
import com.ixsanor.android.apps.entitys.LoginBean
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.utils.BuildVars
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toFlowResponse
import rxhttp.wrapper.param.RxHttp

class RegisterActivity : BaseActivity() {
    /**
     * Nullable and assigned once in onCreate; initData reads it through a safe call, so nothing is
     * wired if it is still null.
     */
    private var binding: RegisterActivityBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
            setTitleBar(title)
        }
        // Must run after binding is assigned, otherwise binding?.apply skips every listener setup.
        initData()
    }

    private fun initData() {
        binding?.apply {
            val activity = this@RegisterActivity
            tvUserAgreement.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("url", "http://www.game-portal.example/service/sublists/type/agreement")
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            tvPolicy.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("url", "http://www.game-portal.example/appapi/about")
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            btnRe.setOnClickListener {
                val username = editUsername.text.toString()
                val pwd = editPassword.text.toString()
                val pwdTwo = editPwd.text.toString()
                // Checks run in order and stop at the first failure with a toast: empty username,
                // empty password, empty confirmation, mismatched passwords, unchecked agreement
                // box. For example, matching passwords with the box unchecked fail only at the
                // last check.
                if (username.isEmpty()) {
                    ToastUtils.showShort("请输入账号")
                    return@setOnClickListener
                } else if (pwd.isEmpty()) {
                    ToastUtils.showShort("请输入密码")
                    return@setOnClickListener
                } else if (pwdTwo.isEmpty()) {
                    ToastUtils.showShort("请再次输入密码")
                    return@setOnClickListener
                } else if (pwd != pwdTwo) {
                    ToastUtils.showShort("两次输入密码不正确")
                    return@setOnClickListener
                } else if (!ckAgree.isChecked) {
                    ToastUtils.showShort("请先同意隐私协议、用户协议")
                    return@setOnClickListener
                }
                val params: HashMap<String, Any> = HashMap()
                params["userid"] = username
                params["pwd"] = pwd
                params["pid"] = BuildVars.pid
                params["puid"] = BuildVars.puid
                val imei = DeviceUtils.getUniqueDeviceId()
                params["imei"] = imei
                val dymid = HumeSDK.getChannel(activity)
                // The channel value is added only when non-empty, so otherwise the request carries
                // no dymid key at all.
                if (!TextUtils.isEmpty(dymid)) params["dymid"] = dymid
                // Reads pid and userid back from the map, so both must be put before this line.
                params["sign"] = BuildVars.getSign(params["pid"], params["userid"])
                // Collection is cancelled with the activity's lifecycle, so no toast or finish
                // runs after destruction.
                activity.lifecycleScope.launch {
                    // onCompletion fires on both success and failure, so the loading indicator is
                    // always dismissed. catch handles the error, so the collect block runs only
                    // for a successful response.
                    RxHttp.postForm("register")
                        .addAll(params)
                        // Parsed through the wrapping Response parser
                        .toFlowResponse<LoginBean>()
                        .onStart { showLoading() }
                        .onCompletion { dismissLoadings() }
                        .catch { e -> e.show() }
                        .collect { result ->
                            ConvertReportHelper.onEventRegister("wechat", true)
                            ToastUtils.showShort("注册成功")
                            activity.finish()
                        }
                }
            }
        }
    }
}
