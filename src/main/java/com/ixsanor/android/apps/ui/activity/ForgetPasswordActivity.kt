/*
 * Lets a user request an SMS verification code for a phone number, then passes the phone and the
 * typed code on to SettingLoginPwdActivity. The code button posts to sendsms inside
 * lifecycleScope, and only a successful response disables the button and starts a 60-second
 * countdown held in countDownTimer, which re-enables the button when done. The confirm button
 * checks only that both fields are filled; the code is not checked here but forwarded as the
 * extras phone and code. onDestroy cancels the timer so no ticks touch the views after the screen
 * is gone.
 */
package com.ixsanor.android.apps.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.ForgetPwdActivityBinding
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.utils.BuildVars
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toAwaitResponse
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

class ForgetPasswordActivity: BaseActivity() {
    private var binding: ForgetPwdActivityBinding?=null
    var countDownTimer: CountDownTimer?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ForgetPwdActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setTitleBar(binding?.title)
        initData()
    }

    private fun initData() {
        binding?.let{ binding ->
            binding.tvCode.setOnClickListener {
                val phone: String = binding.editUsername.text.toString()
                if (phone.isEmpty()) {
                    ToastUtils.showShort("请输入手机号")
                    return@setOnClickListener
                }
                val map = HashMap<String, Any?>()
                map["phone"] = phone
                map["pid"] = BuildVars.pid
                map["puid"] = BuildVars.puid
                // The sign is computed from pid and phone after both are in the map, and is then
                // sent along with the other fields.
                map["sign"] = BuildVars.getSign(map["pid"],map["phone"])
                lifecycleScope.launch {
                    RxHttp.postForm("sendsms")
                        .addAll(map)
                        .toAwaitResponse<String>()
                        .toFlow()
                        .onStart {
                            showLoading()
                        }
                        .onCompletion {
                            // onCompletion runs on both success and failure, so the loading dialog
                            // is dismissed either way; errors are then shown by catch, and collect
                            // does not run.
                            dismissLoadings()
                        }
                        .catch {
                            it.show()
                        }.collect{
                            // Disabling the button until onFinish blocks a second request while
                            // the countdown runs.
                            binding.tvCode.isEnabled = false
                            ToastUtils.showShort("发送成功")
                            countDownTimer?.cancel()
                            // The timer is created once and reused; cancel followed by start
                            // restarts it from the full 60 seconds.
                            if (countDownTimer == null) {
                                countDownTimer =
                                    object : CountDownTimer(60000L, 1000) {
                                        override fun onTick(millisUntilFinished: Long) {
                                            // Integer division of the remaining milliseconds gives
                                            // whole seconds, e.g. 42500 ms left shows 42.
                                            binding.tvCode.text = (millisUntilFinished / 1000).toString() +
                                            "s后重新发送"
                                        }
                                        override fun onFinish() {
                                            binding.tvCode.isEnabled = true
                                            binding.tvCode.text =
                                                "获取验证码"
                                        }
                                    }
                            }
                            countDownTimer?.start()
                        }
                }

            }
            binding.btnRe.setOnClickListener {
                val phone: String = binding.editUsername.text.toString()
                val code: String = binding.editPassword.text.toString()
                if (phone.isEmpty()) {
                    ToastUtils.showShort("请输入手机号")
                    return@setOnClickListener
                } else if (code.isEmpty()) {
                    ToastUtils.showShort("请输入验证码")
                    return@setOnClickListener
                }
                val intent = Intent(this, SettingLoginPwdActivity::class.java)
                intent.putExtra("phone", phone)
                intent.putExtra("code", code)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()

    }
}
