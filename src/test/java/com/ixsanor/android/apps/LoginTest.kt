package com.ixsanor.android.apps

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.ixsanor.android.apps.douyinapi.DouYinEntryActivity
import com.ixsanor.android.apps.ui.activity.ForgetPasswordActivity
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.OneClickLoginActivity
import com.ixsanor.android.apps.ui.activity.RegisterActivity
import com.ixsanor.android.apps.ui.activity.SettingLoginPwdActivity
import com.ixsanor.android.apps.utils.SpHelper
import com.ixsanor.android.apps.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Robolectric tests of the ways into the app: password login, registration, a new password through
 * a phone code, WeChat, QQ, Douyin and one-click login. Each test drives a screen's fields and
 * buttons in the order its checks run, expecting each refusal before it supplies the next value. A
 * successful login must start MainActivity and leave a token in SpHelper. The third-party flows
 * feed the SDK's reply straight to the entry activity or to onActivityResult, since no real app
 * answers under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() {
        // Reads TestServer.server once before each test, so whatever its first access sets up is
        // in place before any screen is built.
        TestServer.server
    }

    /**
     * Waits until the activity's next started intent targets MainActivity; each check consumes one
     * started intent.
     */
    private fun startedMain(from: Activity) {
        waitUntil("MainActivity") {
            shadowOf(from).nextStartedActivity?.component?.className == MainActivity::class.java.name
        }
    }

    private fun login(): ActivityController<LoginActivity> = Robolectric.buildActivity(LoginActivity::class.java).setup()

    @Test
    fun passwordLoginChecksItsFieldsThenSavesTheSessionAndOpensMain() {
        val controller = login()
        val screen = controller.get()
        // The checks run in order: account, password, the agreement box, then the server's answer.
        // Each tap here fills in only one missing piece.
        screen.tap(R.id.btn_login, "请输入账号")
        screen.type(R.id.edit_username, "tester")
        screen.tap(R.id.btn_login, "请输入密码")
        screen.type(R.id.edit_password, "wrong")
        screen.tap(R.id.btn_login, "请先同意隐私协议、用户协议")
        screen.findViewById<CheckBox>(R.id.ck_agree).isChecked = true
        screen.tap(R.id.btn_login, "账号或密码错误")
        // A refused login must leave no token behind.
        assertTrue(SpHelper.decodeString("token").isNullOrEmpty())

        val password = screen.findViewById<EditText>(R.id.edit_password)
        // The eye toggle switches the field between plain text and the password variation; two
        // taps bring the password mask back.
        screen.tap(R.id.img_yan)
        assertEquals(InputType.TYPE_CLASS_TEXT, password.inputType)
        screen.tap(R.id.img_yan)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType)

        password.setText("123456")
        // With the right password, tapping starts MainActivity, stores the token and the user_id,
        // and finishes the login screen.
        screen.tap(R.id.btn_login)
        startedMain(screen)
        assertFalse(SpHelper.decodeString("token").isNullOrEmpty())
        assertEquals("tester", SpHelper.decodeString("user_id"))
        assertTrue(screen.isFinishing)
        controller.destroy()
    }

    @Test
    fun registerChecksItsFieldsThenANewNameRegistersAndLogsIn() {
        // A name made from the clock makes a repeat run register a new account.
        val name = "reg" + System.nanoTime() % 1000000
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        screen.tap(R.id.btn_re, "请输入账号")
        screen.type(R.id.edit_username, name)
        screen.tap(R.id.btn_re, "请输入密码")
        screen.type(R.id.edit_password, "pw1234")
        screen.tap(R.id.btn_re, "请再次输入密码")
        screen.type(R.id.edit_pwd, "pw12345")
        screen.tap(R.id.btn_re, "两次输入密码不正确")
        screen.type(R.id.edit_pwd, "pw1234")
        screen.tap(R.id.btn_re, "请先同意隐私协议、用户协议")
        screen.findViewById<CheckBox>(R.id.ck_agree).isChecked = true
        screen.tap(R.id.btn_re, "注册成功")
        assertTrue(screen.isFinishing)

        val again = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        again.type(R.id.edit_username, name)
        again.type(R.id.edit_password, "other1")
        again.type(R.id.edit_pwd, "other1")
        again.findViewById<CheckBox>(R.id.ck_agree).isChecked = true
        // A second registration under the same name must be refused, and the screen stays open.
        again.tap(R.id.btn_re, "账号已存在")
        assertFalse(again.isFinishing)

        // Logging in through the server with the first password proves that the account was stored
        // with it.
        assertEquals(1, TestServer.post("login", "username" to name, "password" to "pw1234").get("status").asInt)
    }

    @Test
    fun forgottenPasswordIsSetAgainThroughAPhoneCode() {
        val name = TestServer.logInNewUser("old123")
        val phone = "139" + (10000000 + System.nanoTime() % 90000000)
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        forget.tap(R.id.tv_code, "请输入手机号")
        forget.type(R.id.edit_username, "12345")
        forget.tap(R.id.tv_code, "请输入正确的手机号")
        forget.type(R.id.edit_username, phone)
        forget.tap(R.id.tv_code, "发送成功")
        val codeButton = forget.findViewById<TextView>(R.id.tv_code)
        // After a code is sent the button is disabled; 2 s later it shows a countdown ending in
        // s后重新发送.
        assertFalse(codeButton.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(codeButton.text.endsWith("s后重新发送"))

        forget.tap(R.id.btn_re, "请输入验证码")
        forget.type(R.id.edit_password, TestServer.server.lastSmsCode(phone))
        forget.tap(R.id.btn_re)
        // A correct code does not change the password itself; it starts SettingLoginPwdActivity,
        // which is rebuilt from that intent.
        val next = shadowOf(forget).nextStartedActivity
        assertEquals(SettingLoginPwdActivity::class.java.name, next.component!!.className)

        val setting = Robolectric.buildActivity(SettingLoginPwdActivity::class.java, next).setup().get()
        setting.type(R.id.edit_username, name)
        setting.type(R.id.edit_password, "new456")
        setting.tap(R.id.btn_re, "设置成功")
        // A server login with the new password must now succeed.
        assertEquals(1, TestServer.post("login", "username" to name, "password" to "new456").get("status").asInt)
    }

    @Test
    fun weChatIsMissingHereAndItsAuthResponseLogsIn() {
        val controller = login()
        val screen = controller.get()
        screen.findViewById<CheckBox>(R.id.ck_agree).isChecked = true
        // No WeChat is installed under Robolectric, so the button only shows its toast.
        screen.tap(R.id.tvWX, "您还没有安装微信")
        // With WeChat installed, WXlogin registers the screen before it sends the request.
        EventBus.getDefault().register(screen)

        val app = RuntimeEnvironment.getApplication()
        val resp = SendAuth.Resp().apply { errCode = 0; code = "wx" + System.nanoTime(); state = "wechat_sdk_jyc" }
        // MMessageActV2.send starts an intent to WXEntryActivity that carries the auth response as
        // a bundle, as WeChat would deliver it.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp"
            bundle = Bundle().also(resp::toBundle)
        })
        // The token extra is set on the captured intent before WXEntryActivity handles it.
        val fromWeChat = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat).setup().get()
        // The entry activity must finish after handing on the response, and the login screen must
        // then open MainActivity.
        assertTrue(entry.isFinishing)
        startedMain(screen)
        assertFalse(SpHelper.decodeString("token").isNullOrEmpty())
        controller.destroy()
    }

    @Test
    fun qqResultReachesThirdLoginThroughOnActivityResult() {
        val controller = login()
        val screen = controller.get()
        screen.findViewById<CheckBox>(R.id.ck_agree).isChecked = true
        screen.tap(R.id.tvQQ)
        val request = Intent("com.tencent.qq.login")
        // The screen starts this request itself so that receiveResult can deliver a result for it
        // to onActivityResult.
        screen.startActivityForResult(request, 11101)
        // A unique openid makes each run a new third-party user on the server.
        val result = Intent().putExtra(Tencent.KEY_RESPONSE, """{"access_token":"qqtoken","openid":"qq${System.nanoTime()}"}""")
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result)
        startedMain(screen)
        assertFalse(SpHelper.decodeString("token").isNullOrEmpty())
        controller.destroy()
    }

    /**
     * Puts each pair into the intent as an Int or a String extra, then builds DouYinEntryActivity
     * from it.
     */
    private fun douyin(vararg extras: Pair<String, Any>) = Robolectric.buildActivity(DouYinEntryActivity::class.java,
        Intent().apply { extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v as String) } }).setup().get()

    @Test
    fun douyinAuthorisationLogsInAndItsShareAndErrorIntentsShowToasts() {
        val controller = login()
        val screen = controller.get()
        screen.findViewById<CheckBox>(R.id.ck_agree).isChecked = true
        screen.tap(R.id.tvDouyin)
        // An auth code reply must finish the entry activity and log the user in.
        val auth = douyin(DouYinOpenApi.EXTRA_TYPE to 2, DouYinOpenApi.EXTRA_AUTH_CODE to "dy" + System.nanoTime())
        assertTrue(auth.isFinishing)
        startedMain(screen)
        assertFalse(SpHelper.decodeString("token").isNullOrEmpty())
        controller.destroy()

        val share = douyin(DouYinOpenApi.EXTRA_TYPE to 4, DouYinOpenApi.EXTRA_ERROR_MSG to "分享完成")
        // The share reply shows its code and message in a toast, then MainActivity is started from
        // the entry activity.
        assertEquals(" code：0 文案：分享完成", latestToast())
        startedMain(share)
        // An intent with no extras must show the error toast.
        douyin()
        assertEquals("Intent出错", latestToast())
    }

    @Test
    fun oneClickLoginAnswersAsAPhoneWithoutCarrierLogin() {
        val controller = login()
        // Under Robolectric the carrier check fails, so the login screen answers with its
        // unsupported-network toast.
        controller.get().tap(R.id.tv_one, "当前网络环境不支持认证")
        controller.destroy()

        val aliyun = Robolectric.buildActivity(OneClickLoginActivity::class.java).setup().get()
        // OneClickLoginActivity opened directly must refuse on its own environment check.
        aliyun.tap(R.id.btn_login, "环境检测失败,请使用其他登录方式")
    }
}
