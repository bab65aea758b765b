/*
 * Robolectric tests that drive the account screens against TestServer: binding and then changing a
 * phone number, passing the real-name check, and confirming or cancelling a scan authorisation.
 * Most tests begin with a fresh user from TestServer.logInNewUser. They reach screens by tapping
 * MainActivity's mine tab and rebuilding the activity from the intent it started. They then check
 * both the views and the values the app leaves in SpHelper, and use waitUntil so server answers
 * can land before each assertion.
 */
package com.ixsanor.android.apps

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ixsanor.android.apps.ui.activity.AuthenticationActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.PhoneAuthenticationActivity
import com.ixsanor.android.apps.ui.activity.ScanEmpowerActivity
import com.ixsanor.android.apps.utils.SpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() {
        // Reads TestServer.server once before each test, so whatever its first access sets up is
        // in place before any activity is built.
        TestServer.server
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A new user on the mine tab, once get_user has answered. */
    private fun mineTab(): ActivityController<MainActivity> {
        TestServer.logInNewUser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().tap(R.id.rel_mine)
        // bind_adult is stored from the get_user answer, so a non-null value marks that the mine
        // tab has its user data.
        waitUntil("get_user") { SpHelper.decodeString("bind_adult") != null }
        return main
    }

    /**
     * Taps id on main, asserts the started intent targets type, and builds that activity from the
     * same intent so it receives the same extras.
     */
    private fun <T : Activity> open(main: MainActivity, id: Int, type: Class<T>): T {
        main.tap(id)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Gives an 11-digit number: 137 plus an 8-digit part from 10000000 upward. For example,
     * nanoTime % 90000000 = 5 gives 13710000005, shown masked as 137****0005.
     */
    private fun newPhone() = "137" + (10000000 + System.nanoTime() % 90000000)

    @Test
    fun phoneIsBoundFromTheMineTabThenChanged() {
        val main = mineTab()
        val phone = newPhone()
        val bind = open(main.get(), R.id.tv_phone_authentication, PhoneAuthenticationActivity::class.java)
        assertEquals("立即绑定", bind.text(R.id.tv_bind_phone))
        // A 7-digit number must be refused before any code is sent.
        bind.type(R.id.edit_username, "1380000")
        bind.tap(R.id.tv_code, "请输入正确的手机号")
        bind.type(R.id.edit_username, phone)
        bind.tap(R.id.tv_code, "发送成功")
        bind.type(R.id.edit_password, "000000")
        bind.tap(R.id.tv_bind_phone, "验证码错误")
        assertFalse(bind.isFinishing)
        // Only the code the server last sent to this number binds it; the guess 000000 above is
        // refused and leaves the screen open.
        bind.type(R.id.edit_password, TestServer.server.lastSmsCode(phone))
        bind.tap(R.id.tv_bind_phone, "绑定成功")
        assertTrue(bind.isFinishing)
        assertEquals(phone, SpHelper.decodeString("bind_phone"))

        val next = newPhone()
        // Built with no extras; now that bind_phone is stored, the same screen is expected to show
        // the masked number and the change label.
        val change = Robolectric.buildActivity(PhoneAuthenticationActivity::class.java).setup().get()
        assertEquals(phone.take(3) + "****" + phone.takeLast(4), change.text(R.id.tv_user_phone))
        assertEquals("更换手机号", change.text(R.id.tv_bind_phone))
        change.type(R.id.edit_username, next)
        change.tap(R.id.tv_code, "发送成功")
        change.type(R.id.edit_password, "000000")
        change.tap(R.id.tv_bind_phone, "验证码错误")
        // A refused code must leave the stored number untouched.
        assertEquals(phone, SpHelper.decodeString("user_phone"))
        // The code is looked up for the number already bound, not for next, so the test expects
        // the change flow's code to come from the current number.
        change.type(R.id.edit_password, TestServer.server.lastSmsCode(phone))
        change.tap(R.id.tv_bind_phone, "更换绑定成功")
        assertEquals(next, SpHelper.decodeString("user_phone"))
        assertEquals(next, SpHelper.decodeString("bind_phone"))
        assertEquals(next.take(3) + "****" + next.takeLast(4), change.text(R.id.tv_user_phone))
        main.destroy()
    }

    @Test
    fun realNameIsBoundFromTheMineTabWhichThenShowsTheDoneState() {
        val main = mineTab()
        val form = open(main.get(), R.id.tv_realnames, AuthenticationActivity::class.java)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.layoutUn).visibility)
        form.tap(R.id.tv_submit, "请输入真实姓名")
        form.type(R.id.edit_realname, "张三")
        form.tap(R.id.tv_submit, "请输入身份证号")
        // This number and the accepted one differ only in the last character, so the refusal rests
        // on that final character, and bind_adult stays "0".
        form.type(R.id.edit_idcard, "110105194912310021")
        form.tap(R.id.tv_submit, "身份证号不正确")
        assertEquals("0", SpHelper.decodeString("bind_adult"))
        form.type(R.id.edit_idcard, "11010519491231002X")
        form.tap(R.id.tv_submit, "实名认证成功")
        assertEquals("1", SpHelper.decodeString("bind_adult"))
        assertEquals(View.GONE, form.findViewById<View>(R.id.layoutUn).visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.tvRename).visibility)

        // Leaving the mine tab and coming back makes it ask get_user again, which is what the wait
        // below depends on.
        main.get().tap(R.id.rel_home)
        main.get().tap(R.id.rel_mine)
        waitUntil("get_user") { main.get().text(R.id.tv_real_name) == "实名：已实名" }
        val done = open(main.get(), R.id.tv_realnames, AuthenticationActivity::class.java)
        assertEquals(View.GONE, done.findViewById<View>(R.id.layoutUn).visibility)
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.tvRename).visibility)
        main.destroy()
    }

    /**
     * Each call opens a new scan screen on a fresh URL from the server, taps one button and
     * expects the screen to close whatever the result.
     */
    private fun scan(button: Int, expectToast: String) {
        val url = TestServer.server.scanUrl()
        val screen = Robolectric.buildActivity(ScanEmpowerActivity::class.java, Intent().putExtra("url", url)).setup().get()
        screen.tap(button, expectToast)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun scanAuthorisationConfirmsOrCancels() {
        TestServer.logInNewUser()
        scan(R.id.tvConfirm, "授权成功")
        scan(R.id.tvCancel, "取消授权")
        // With the token gone, confirming must now fail and still close the screen.
        SpHelper.removeValueForKey("token")
        scan(R.id.tvConfirm, "授权失败")
    }
}
