/*
 * Drives the login screen, which offers account and password login, one-tap carrier login through
 * JVerification, and QQ, WeChat and Douyin authorization. Each path ends in a form POST through
 * RxHttp. The parameter map carries BuildVars.pid and puid, an optional dymid channel from HumeSDK
 * and a sign from BuildVars.getSign, and the request runs in lifecycleScope with a loading dialog
 * around it. A parsed LoginBean's token is saved through SpHelper, then the activity opens
 * MainActivity and finishes. QQ results come back through onActivityResult into MIUiListener and
 * then qqLogin; EvenLoginBean events from EventBus reach wxLogin, so the WeChat and Douyin paths
 * register the activity first and onDestroy unregisters it.
 */
package com.ixsanor.android.apps.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.hume.readapk.HumeSDK
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.apps.AppsApplication
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.LoginActivityBinding
import com.ixsanor.android.apps.entitys.EvenLoginBean
import com.ixsanor.android.apps.entitys.LoginBean
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.utils.BuildVars
import com.ixsanor.android.apps.utils.ImeiUtils
import com.ixsanor.android.apps.utils.SpHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.typeOf
import kotlin.reflect.javaType

/**
 * 登录
 */
@OptIn(ExperimentalStdlibApi::class)
class LoginActivity : BaseActivity() {
    /**
     * Set in onCreate; every view access goes through binding?.let, so nothing touches views
     * before inflation.
     */
    private var binding: LoginActivityBinding? = null
    /**
     * Replaced by a fresh Tencent instance on every QQ tap.
     */
    private var mTencent: Tencent? = null
    private val TAG = "LoginActivity"
    /**
     * While true, the next tap on imgYan shows the password as plain text; the flag flips after
     * every tap.
     */
    private var isShowPassword = true

    //onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        // Runs after the binding is inflated and set as content, because initData reads views
        // through the binding.
        initData()

    }

    private fun initData() {
        // Initializes JVerification and starts its pre-login before any button can be tapped, so
        // tvOne's availability check has an initialized SDK.
        sdkInit()
        binding?.let {
            with(it) {
                this@LoginActivity.let { act ->
                    tvRegister.setOnClickListener {
                        act.startActivity(RegisterActivity::class.java)
                    }
                    tvOne.setOnClickListener {
                        // The one-tap path does not check ckAgree here; instead, the auth page
                        // built in loginAuth shows a hint toast when its own agreement box is
                        // unchecked.
                        if (!JVerificationInterface.checkVerifyEnable(context)) {
                            ToastUtils.showShort("当前网络环境不支持认证")
                            return@setOnClickListener
                        }
                        loginAuth()
                    }
                    imgYan.setOnClickListener {
                        // Setting TYPE_CLASS_TEXT alone drops the password variation, so
                        // characters show; OR-ing TYPE_TEXT_VARIATION_PASSWORD masks them again.
                        if (isShowPassword)
                            editPassword.inputType = InputType.TYPE_CLASS_TEXT
                        else
                            editPassword.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                        isShowPassword = !isShowPassword
                    }
                    tvWX.setOnClickListener {
                        // The three third-party buttons each require the agreement checkbox before
                        // starting their SDK flow.
                        if (!ckAgree.isChecked) {
                            ToastUtils.showShort("请先同意隐私协议、用户协议")
                            return@setOnClickListener
                        }
                        //微信登录
                        WXlogin()
                    }
                    tvQQ.setOnClickListener {
                        if (!ckAgree.isChecked) {
                            ToastUtils.showShort("请先同意隐私协议、用户协议")
                            return@setOnClickListener
                        }
                        //QQ登录
                        QQLogin()

                    }
                    tvDouyin.setOnClickListener {
                        if (!ckAgree.isChecked) {
                            ToastUtils.showShort("请先同意隐私协议、用户协议")
                            return@setOnClickListener
                        }
                        //抖音登录
                        douyinLogin()
                    }
                    tvForgetPwd.setOnClickListener {
                        startActivity(ForgetPasswordActivity::class.java)
                    }
                    //用户协议
                    tvUserAgreement.setOnClickListener {
                        // WebActivity receives the page title and address as the "title" and "url"
                        // extras.
                        val urlBundle = Bundle()
                        urlBundle.putString("title", "用户协议")
                        urlBundle.putString("url", "http://www.portal.example/service/sublists/type/agreement")
                        val intents = Intent(this@LoginActivity, WebActivity::class.java)
                        intents.putExtras(urlBundle)
                        startActivity(intents)
                    }
                    tvPolicy.setOnClickListener {
                        val urlBundle = Bundle()
                        urlBundle.putString("title", "隐私政策")
                        urlBundle.putString("url", "http://www.portal.example/appapi/about")
                        val intents = Intent(this@LoginActivity, WebActivity::class.java)
                        intents.putExtras(urlBundle)
                        startActivity(intents)
                    }
                    btnLogin.setOnClickListener {
                        val username: String = editUsername.text.toString()
                        val password: String = editPassword.text.toString()
                        // Checks run in order: username, then password, then agreement. The first
                        // failure shows its toast and stops the click.
                        if (username.isEmpty()) {
                            ToastUtils.showShort("请输入账号")
                            return@setOnClickListener
                        }
                        if (password.isEmpty()) {
                            ToastUtils.showShort("请输入密码")
                            return@setOnClickListener
                        }
                        if (!ckAgree.isChecked) {
                            ToastUtils.showShort("请先同意隐私协议、用户协议")
                            return@setOnClickListener
                        }


                        // Values are typed Any so strings and the BuildVars fields share one map;
                        // addAll sends each entry as a form field.
                        val map = hashMapOf<String, Any>()
                        map["username"] = username
                        map["password"] = password
                        map["pid"] = BuildVars.pid
                        map["puid"] = BuildVars.puid

                        // dymid is sent only when HumeSDK returns a non-empty channel; otherwise
                        // the key is absent from the form.
                        val channel = HumeSDK.getChannel(act)
                        if (!TextUtils.isEmpty(channel)) {
                            map["dymid"] = channel
                        }

                        // The sign covers only username and pid, not the password.
                        map["sign"] = BuildVars.getSign(map["username"], map["pid"])
                        //登录
                        lifecycleScope.launch {
                            // wrapResponseParser, built with LoginBean's reflected Java type,
                            // unwraps the response into a LoginBean. toFlow turns the single await
                            // into a flow, so onStart shows loading, onCompletion hides it after
                            // success or failure, and catch routes errors to show().
                            RxHttp.postForm("login")
                                .addAll(map)
                                .toAwait(BaseRxHttp.wrapResponseParser<LoginBean>(typeOf<LoginBean>().javaType))
                                .toFlow()
                                .onStart {
                                    act.showLoading()
                                }.onCompletion {
                                    act.dismissLoadings()
                                }.catch {
                                    //请求失败，通过捕获管道流操作符处理
                                    it.show()
                                }.collect {
                                    // A null token is stored as an empty string. Only this path
                                    // also stores the typed username as user_id.
                                    SpHelper.encode("token", it.token ?: "")
                                    SpHelper.encode("user_id", username)
                                    ToastUtils.showShort("登录成功")
                                    act.startActivity(MainActivity::class.java)
                                    // Finishing removes the login screen, so Back from
                                    // MainActivity does not return here.
                                    act.finish()
                                }

                        }

                    }
                }


            }
        }
    }

    /**
     * QQ登录
     */
    fun QQLogin() {
        // Permission is marked granted on the Tencent SDK before login is called.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext)
        Tencent.setIsPermissionGranted(true)
        // When the session is already valid, no login call is made, so this tap produces no
        // qqLogin request.
        if (!mTencent?.isSessionValid!!) {
            mTencent?.login(
                this,
                "all",
                MIUiListener(this)
            )//监听调用结果，如果授权成功，则走Complete()方法
        }

    }

    /**
     * 微信登录
     */
    fun WXlogin() {
        // Falls through to the "not installed" toast when mWxApi is null or reports WeChat
        // missing.
        if (AppsApplication.mWxApi != null) {
            if (AppsApplication.mWxApi?.isWXAppInstalled!!) {
                // The guard prevents double registration, which EventBus rejects with an exception
                // when the button is tapped again.
                if (!EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().register(this)
                // 发送请求，获取 code
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_jyc" // 标识
                AppsApplication.mWxApi?.sendReq(req)
                // Returning here skips the toast below once the request has been sent.
                return
            }
        }
        Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show()
    }

    /**
     * MAIN thread mode delivers the event on the UI thread whatever thread posted it, so wxLogin
     * can show loading and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventMain(bean: EvenLoginBean) {
        //运行在ui线程
        wxLogin(bean)
    }

    /**
     * 微信登录
     */
    fun wxLogin(bean: EvenLoginBean) {
        // Only the code and third_type come from the event; accesstoken, openid and oauthkey are
        // sent empty. The sign covers pid and puid.
        val map = hashMapOf<String, Any>()
        map["pid"] = BuildVars.pid
        map["puid"] = BuildVars.puid

        val channel = HumeSDK.getChannel(this)
        if (!TextUtils.isEmpty(channel)) {
            map["dymid"] = channel
        }
        val imeiUtils = ImeiUtils()
        // The device identifier from ImeiUtils is sent with third-party and one-tap logins, but
        // not with password login.
        val imei = imeiUtils.getImei(applicationContext)
        map["imei"] = imei
        map["accesstoken"] = ""
        map["openid"] = ""
        map["third_type"] = bean.third_type
        map["code"] = bean.code
        map["oauthkey"] = ""
        map["sign"] = BuildVars.getSign(map["pid"], map["puid"])

        lifecycleScope.launch {
            RxHttp.postForm("third_login")
                .addAll(map)
                .toAwait(BaseRxHttp.wrapResponseParser<LoginBean>(typeOf<LoginBean>().javaType))
                .toFlow()
                .onStart {
                    showLoading()
                }.onCompletion {
                    dismissLoadings()
                }.catch {
                    //请求失败，通过捕获管道流操作符处理
                    it.show()
                }.collect {
                    SpHelper.encode("token", it.token ?: "")
                    ToastUtils.showShort("登录成功")
                    startActivity(MainActivity::class.java)
                    finish()
                }

        }

    }

    //qq
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is handed to the Tencent SDK regardless of request code; a new MIUiListener
        // forwards a completed login to qqLogin.
        Tencent.handleResultData(data, MIUiListener(this))
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * sdk init
     */
    fun sdkInit() {
        JVerificationInterface.init(
            context,
            5000
        ) { code, msg -> Log.d("tag", "code =" + code + "msg =" + msg) }
        // The pre-login outcome is only logged; tvOne still relies on checkVerifyEnable alone.
        JVerificationInterface.preLogin(this, 5000) { code, message ->
            Log.d(TAG, "[$code]message=$message")
        }
    }

    /**
     * 一键登录授权页
     */
    fun loginAuth() {
        // The auth page shows this toast when its login button is pressed before the agreement is
        // accepted, through enableHintToast.
        val toast = Toast.makeText(context, "请先同意协议", Toast.LENGTH_SHORT)
        val uiConfig = JVerifyUIConfig.Builder()
            .setAuthBGImgPath("shape_bg")
            .setStatusBarTransparent(true)
            .setNavColor(getColor(R.color.transparent))
            .setNavText("登录")
            .setNavTextColor(getColor(R.color.black))
            .setNavReturnImgPath("arrows_left_ic")
            .setNavTransparent(true)//导航透明
            .setLogoWidth(85)
            .setLogoHeight(80)
            .setLogoImgPath("logo_ic")
            .setLogoOffsetY(20)
            .setNumberColor(Color.parseColor("#222428"))
            .setNumFieldOffsetY(115)
            .setNumberSize(15)
            .setSloganOffsetY(142)
            .setLogBtnImgPath("ic_btn_login")
            .setLogBtnTextSize(12)
            .setAppPrivacyColor(Color.parseColor("#949293"), Color.parseColor("#FE6716"))
            .setPrivacyOffsetX(50)

            .enableHintToast(true, toast)
            .build()

        // The custom UI must be set before loginAuth so the auth page uses this configuration.
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
        // Only code 6000 closes the auth page and passes the token to oneLogin. For any other
        // code, the token argument holds a message, which is logged.
        JVerificationInterface.loginAuth(
            this,
            false,
            { code, token, operator ->
                if (code == 6000) {
                    JVerificationInterface.dismissLoginAuthActivity()
                    Log.d(TAG, "code=$code, operator=$operator")
                    oneLogin(token)
                } else {
                    Log.d(TAG, "code=$code, message=$token")
                }
            },
            object : AuthPageEventListener {
                // Auth page events are only logged and do not change state here.
                override fun onEvent(cmd: Int, msg: String) {
                    Log.d(TAG, "[onEvent]. [$cmd]message=$msg")
                }
            }
        )
    }

    /**
     * sdk SdkOneLogin
     */
    fun oneLogin(token: String) {
        // The sign covers the carrier token, pid and puid. The request goes to getmobile rather
        // than login or third_login.
        val map = hashMapOf<String, Any>()
        map["token"] = token
        val imeiUtils = ImeiUtils()
        val imei = imeiUtils.getImei(context)
        map["imei"] = imei
        map["pid"] = BuildVars.pid
        map["puid"] = BuildVars.puid

        val channel = HumeSDK.getChannel(this)
        if (!TextUtils.isEmpty(channel)) {
            map["dymid"] = channel
        }

        map["sign"] = BuildVars.getSign(map["token"], map["pid"], map["puid"])

        lifecycleScope.launch {
            RxHttp.postForm("getmobile")
                .addAll(map)
                .toAwait(BaseRxHttp.wrapResponseParser<LoginBean>(typeOf<LoginBean>().javaType))
                .toFlow()
                .onStart {
                    showLoading()
                }.onCompletion {
                    dismissLoadings()
                }.catch {
                    //请求失败，通过捕获管道流操作符处理
                    it.show()
                }.collect {
                    // Success handling matches the other paths: a null token becomes an empty
                    // string, then MainActivity opens and this screen finishes.
                    SpHelper.encode("token", it.token ?: "")
                    ToastUtils.showShort("登录成功")
                    startActivity(MainActivity::class.java)
                    finish()
                }
        }
    }

    /**
     * QQ登陆返回结果
     */
    @Throws(JSONException::class)
    fun qqLogin(json: JSONObject) {
        val map = hashMapOf<String, Any>()
        map["pid"] = BuildVars.pid
        map["puid"] = BuildVars.puid
        val channel = HumeSDK.getChannel(this)
        if (!TextUtils.isEmpty(channel)) {
            map["dymid"] = channel
        }
        val imeiUtils = ImeiUtils()
        val imei = imeiUtils.getImei(context)
        map["imei"] = imei
        // getString throws JSONException when access_token or openid is missing. The exception
        // propagates into MIUiListener.onComplete, which does not catch it.
        val access_token = json.getString("access_token")
        map["accesstoken"] = access_token
        val openid = json.getString("openid")
        map["openid"] = openid
        map["third_type"] = "qq"
        map["code"] = ""
        // oauthkey is the same app id string that QQLogin passes to Tencent.createInstance.
        map["oauthkey"] = "YOUR_QQ_APP_ID"
        map["sign"] = BuildVars.getSign(map["pid"], map["puid"])

        lifecycleScope.launch {
            RxHttp.postForm("third_login")
                .addAll(map)
                .toAwait(BaseRxHttp.wrapResponseParser<LoginBean>(typeOf<LoginBean>().javaType))
                .toFlow()
                .onStart {
                    showLoading()
                }.onCompletion {
                    dismissLoadings()
                }.catch {
                    //请求失败，通过捕获管道流操作符处理
                    it.show()
                }.collect {
                    SpHelper.encode("token", it.token ?: "")
                    ToastUtils.showShort("登录成功")
                    startActivity(MainActivity::class.java)
                    finish()
                }

        }
    }


    /**
     * 抖音登录
     */
    fun douyinLogin() {

        // Registers so EventMain can receive an EvenLoginBean; the same guard avoids double
        // registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        val douyinOpenApi = DouYinOpenApiFactory.create(this)
        val request = Authorization.Request()
        // Requests user_info as the required scope and mobile as an optional one; state is sent
        // with the request.
        request.scope = "user_info"
        request.optionalScope0 = "mobile";
        request.state = "jyc"
        douyinOpenApi.authorize(request)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registered, because registration happens only after a WeChat or
        // Douyin tap.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Holds a strong reference to the activity. onComplete turns the SDK response into JSON
     * through toString before handing it to qqLogin.
     */
    private class MIUiListener(var activity: LoginActivity) : IUiListener {
        override fun onComplete(response: Any?) {
            //结果在这里返回
            val json = JSONObject(response.toString())
            activity.qqLogin(json)
        }

        override fun onError(e: UiError) {
            // Error, cancel and warning callbacks only log; no loading was started on this path,
            // so nothing needs dismissing.
            Log.d("dddd", "json.toString()-------1")
        }

        override fun onCancel() {
            Log.d("dddd", "json.toString()-------2")
        }

        override fun onWarning(code: Int) {
            Log.d("dddd", "json.toString()-------3")
        }
    }
}
