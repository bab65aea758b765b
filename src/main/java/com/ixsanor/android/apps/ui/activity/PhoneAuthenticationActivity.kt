/*
 * Lets the user bind a phone number to the account or, when BuildVars.isBindPhone is set, replace
 * the stored number with a new one. onCreate inflates the view binding and calls initData, which
 * sets two click listeners: one posts to "sendsms" and starts a resend countdown, the other posts
 * the entered code to "mobile_bind" or "change_mobile_bind". Each request runs as a flow in
 * lifecycleScope that shows a loading dialog on start, dismisses it on completion and passes
 * errors to show(). A successful bind writes the number under both "user_phone" and "bind_phone"
 * in SpHelper, and the shared countdown timer is cancelled in onDestroy.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.PhoneAuthenticationActivityBinding
import com.ixsanor.android.apps.entitys.LoginBean
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.utils.BuildVars
import com.ixsanor.android.apps.utils.SpHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

class PhoneAuthenticationActivity : BaseActivity() {
    private var binding: PhoneAuthenticationActivityBinding? = null
    /**
     * Created on the first successful send and reused by every later send, so only one countdown
     * exists per screen.
     */
    internal var countDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoneAuthenticationActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setTitleBar(binding!!.title)
        initData()
    }

    private fun initData() {
        binding?.run {
            // The current number row appears only in change mode, where the edit field holds the
            // new number instead.
            tvUserPhone.visibility = if (BuildVars.isBindPhone) View.VISIBLE else View.GONE
            if (BuildVars.isBindPhone) editUsername.hint = "请输入新手机号"
            tvUserPhone.text = BuildVars.mobilePhone(SpHelper.decodeString("user_phone") ?: "")
            tvBindPhone.text = if (BuildVars.isBindPhone) "更换手机号" else "立即绑定"
            //发送验证码
            tvCode.setOnClickListener {
                // In change mode the code goes to the stored current number, not the typed one, so
                // "user_phone" must already be saved before this runs.
                val phone = if (BuildVars.isBindPhone)
                    SpHelper.decodeString("user_phone")!!
                else
                    editUsername.text.toString()
                // Validation always checks the typed field, even in change mode where that field
                // is not what gets sent; only the length is checked, so a 10-character entry is
                // rejected but any 11 characters pass.
                if (editUsername.text.toString().isEmpty()) {
                    if (BuildVars.isBindPhone) ToastUtils.showShort("请输入新手机号")
                    else ToastUtils.showShort("请输入手机号")
                    return@setOnClickListener
                } else if (editUsername.text.toString().length != 11) {
                    ToastUtils.showShort("请输入正确的手机号"); return@setOnClickListener
                }
                val applyParams: HashMap<String, Any?> = hashMapOf()
                applyParams["phone"] = phone
                applyParams["pid"] = BuildVars.pid
                applyParams["puid"] = BuildVars.puid
                // The signature is built from the pid and phone values just put in the map, so it
                // covers exactly what is posted.
                applyParams["sign"] = BuildVars.getSign(applyParams["pid"], applyParams["phone"])

                lifecycleScope.launch {
                    RxHttp.postForm("sendsms")
                        .addAll(applyParams)
                        .toAwaitResponse<String>()
                        .toFlow()
                        .onStart { showLoading() }
                        .onCompletion { dismissLoadings() }
                        .catch { it.show() }
                        .collect {
                            // The button stays disabled until the timer's onFinish enables it
                            // again.
                            tvCode.isEnabled = false
                            ToastUtils.showShort("发送成功")
                            // Cancelling and then calling start on the same timer restarts the
                            // full 60 seconds instead of running two countdowns.
                            countDownTimer?.cancel()
                            if (countDownTimer == null) {
                                // Runs for 60000 ms and ticks every 1000 ms; integer division
                                // shows whole seconds, so 59500 ms left is displayed as 59s.
                                countDownTimer = object : CountDownTimer(60000, 1 * 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        tvCode.text =
                                            "${millisUntilFinished / 1000}s后重新发送"
                                    }

                                    override fun onFinish() {
                                        tvCode.isEnabled = true
                                        tvCode.text = "获取验证码"
                                    }
                                }
                            }
                            countDownTimer?.start()
                        }
                }
            }
            tvBindPhone.setOnClickListener {
                val phone = binding!!.editUsername.text.toString()
                val code = binding!!.editPassword.text.toString()
                if (phone.isEmpty()) {
                    if (BuildVars.isBindPhone) ToastUtils.showShort("请输入新手机号")
                    else ToastUtils.showShort("请输入手机号")
                    return@setOnClickListener
                } else if (code.isEmpty()) {
                    ToastUtils.showShort("请输入验证码"); return@setOnClickListener
                }
                val applyParams: HashMap<String, Any?> = hashMapOf()
                // In change mode "phone" carries the current stored number and the typed one is
                // sent separately as "new_phone".
                applyParams["phone"] = if (BuildVars.isBindPhone)
                    SpHelper.decodeString("user_phone") ?: ""
                else phone
                applyParams["code"] = code
                applyParams["username"] =
                    SpHelper.decodeString("user_id") ?: "" //绑定的登录状态下的用户id
                applyParams["pid"] = BuildVars.pid
                applyParams["puid"] = BuildVars.puid
                // This signature uses the user id rather than the phone, unlike the one sent with
                // the SMS request.
                applyParams["sign"] = BuildVars.getSign(applyParams["pid"], applyParams["username"])
                if (BuildVars.isBindPhone) {
                    applyParams["new_phone"] = phone
                    lifecycleScope.launch {
                        RxHttp.postForm("change_mobile_bind")
                            .addAll(applyParams)
                            .toAwaitResponse<String>()
                            .toFlow()
                            .onStart { showLoading() }
                            .onCompletion { dismissLoadings() }
                            .catch { it.show() }
                            .collect {
                                // Both keys are updated so the displayed number and later SMS
                                // requests use the new number.
                                SpHelper.encode("user_phone", phone)
                                SpHelper.encode("bind_phone", phone)
                                if (BuildVars.isBindPhone) {
                                    ToastUtils.showShort("更换绑定成功")
                                    tvUserPhone.text = BuildVars.mobilePhone(
                                        SpHelper.decodeString("user_phone") ?: ""
                                    )
                                    // The screen stays open after a change, so both inputs are
                                    // cleared for another change.
                                    editUsername.setText("")
                                    editPassword.setText("")
                                } else {
                                    ToastUtils.showShort("绑定成功")
                                    finish()
                                }
                            }
                    }
                } else {
                    lifecycleScope.launch {
                        // The LoginBean body is parsed but not read; only reaching collect matters
                        // here.
                        RxHttp.postForm("mobile_bind")
                            .addAll(applyParams)
                            .toAwaitResponse<LoginBean>()
                            .toFlow()
                            .onStart { showLoading() }
                            .onCompletion { dismissLoadings() }
                            .catch { it.show() }
                            .collect {
                                // The typed number becomes both the bound and the current number
                                // before the screen closes.
                                SpHelper.encode("bind_phone", phone)
                                SpHelper.encode("user_phone", phone)
                                ToastUtils.showShort("绑定成功")
                                finish()
                            }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling here stops onTick and onFinish from updating views after the activity is
        // destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
