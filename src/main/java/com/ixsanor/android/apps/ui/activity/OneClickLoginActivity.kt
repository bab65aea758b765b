/*
 * Runs a one-click phone-number login through PhoneNumberAuthHelper. sdkInit registers an
 * environment-check listener, configures the helper and starts checkEnvAvailable, and initListener
 * then wires the buttons. A failed check sets sdkAvailable to false, so later login taps only show
 * a toast; one success code starts accelerateLoginPage. Each login tap installs a fresh token
 * listener and calls getLoginToken. On the token-success code the returned msg is shown in
 * tvPhoneNum and the auth page is closed, and on failure the page is closed and the listener is
 * detached.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.OneClickLoginActivityBinding
import com.ixsanor.android.apps.utils.ClickLoginConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

class OneClickLoginActivity : BaseActivity() {
    private val TAG = "OneClickLoginActivity"
    private var binding: OneClickLoginActivityBinding? = null

    // SDK提供的认证token的接口类
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    //SDK初始化结果回调类
    private var mCheckListener: TokenResultListener? = null
    //取号结果回调类
    private var mTokenResultListener: TokenResultListener? = null
    private var mConfig: ClickLoginConfig? = null
    private val AUTH_SECRET = "YOUR_AUTH_SECRET"

    //鉴权结果
    private var sdkAvailable = true
    private var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OneClickLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        initData()
    }

    private fun initData() {
        sdkInit()
        initListener()
    }

    private fun initListener() {
        binding?.let {
            it.btnLogin.setOnClickListener {
                if (sdkAvailable) {
                    // 5000 is passed through as the timeOut argument of the SDK's getLoginToken.
                    getLoginToken(5000)
                } else {
                    ToastUtils.showShort("环境检测失败,请使用其他登录方式")
                }
            }
            it.btnLogins.setOnClickListener {

            }
        }
    }

    fun sdkInit() {
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                try {
                    Log.i(TAG, "checkEnvAvailable：$ret")
                    val tokenRet = TokenRet.fromJson(ret)
                    // Only this code triggers accelerateLoginPage; other codes are just logged,
                    // and JSON that cannot be parsed is caught and printed.
                    if ("600024" == tokenRet.code) {
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(ret: String) {
                sdkAvailable = false
                Log.e(TAG, "checkEnvAvailable：$ret")
            }
        }
        // mCheckListener is handed to the helper before checkEnvAvailable runs, so the check's
        // outcome reaches it and can update sdkAvailable.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener)
        //打开调试级别的日志
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper!!.reporter?.setLoggerEnable(true)
            //设置秘钥到SDK中
            mPhoneNumberAuthHelper!!.setAuthSDKInfo(AUTH_SECRET)
            //检测当前环境是否支持号码认证
            mPhoneNumberAuthHelper!!.checkEnvAvailable(2)
        }
        mConfig = ClickLoginConfig(mPhoneNumberAuthHelper!!, this)
    }

    //取号获取token
    private fun getLoginToken(timeOut: Int) {
        //初始化取号监听器回调
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                // The loading indicator is hidden on every success callback, including the
                // page-opened code, before the code is inspected.
                mPhoneNumberAuthHelper?.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(ret)
                    //唤起授权页成功：
                    if ("600001" == tokenRet.code) {
                        Log.i(TAG, "唤起授权页成功：$ret")
                    }
                    //获取token成功：回调onTokenSuccess返回为600000，表示获取token成功
                    if ("600000" == tokenRet.code) {
                        Log.i(TAG, "获取token成功")
                        binding?.tvPhoneNum?.text = tokenRet.msg
                        // The listener is cleared once the token arrives; getLoginToken installs a
                        // new one on the next tap.
                        mPhoneNumberAuthHelper?.setAuthListener(null)
                        mPhoneNumberAuthHelper?.quitLoginPage()

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(ret: String) {
                Log.e(TAG, "获取token失败：$ret")
                mPhoneNumberAuthHelper?.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(ret)
                    if ("700000" == tokenRet?.code) {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Whether or not the failure JSON parses, the auth page is closed and the listener
                // removed, so the next tap starts over through getLoginToken.
                mPhoneNumberAuthHelper?.quitLoginPage()
                mPhoneNumberAuthHelper?.setAuthListener(null)
            }
        }
        //设置上述回调到SDK中
        mPhoneNumberAuthHelper?.setAuthListener(mTokenResultListener)
        //唤起授权页（调起弹窗授权页）
        mPhoneNumberAuthHelper?.getLoginToken(this, timeOut)

    }

    //加速授权页
    fun accelerateLoginPage(timeOut: Int) {
        // In this class it is called only from the environment-check listener registered through
        // the helper, so the helper already exists when the !! runs. Both pre-fetch outcomes are
        // only logged and do not change sdkAvailable.
        mPhoneNumberAuthHelper!!.accelerateLoginPage(timeOut, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                Log.e(TAG, "预取号成功: $vendor")
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                Log.e(TAG, "预取号失败：, $ret")
            }
        })
    }
}
