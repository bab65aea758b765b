/*
 * Robolectric tests of SettingActivity's rows: cache size and clearing, version check and update
 * download, the privacy and account-security screens, and logging out. confirm waits for the
 * latest AlertDialog, checks its message, presses the positive button and idles the main looper,
 * so the assertions after it see the dialog's work done. As in SessionTest, setUp initializes
 * TestServer before any screen is built and tearDown puts its release back to 1.0.
 */
package com.ixsanor.android.apps

import android.app.DownloadManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.ui.activity.AccountSecurityActivity
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.PhoneAuthenticationActivity
import com.ixsanor.android.apps.ui.activity.PrivacyAgreementActivity
import com.ixsanor.android.apps.ui.activity.SettingActivity
import com.ixsanor.android.apps.utils.SpHelper
import java.io.File
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import rxhttp.RxHttpPlugins

/** SettingActivity, as the mine tab opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, evaluated on each use rather than stored.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Evaluated only for its effect: reading it initializes the TestServer object.
        TestServer.server
        forgetFileProviderRoots()
    }

    @After
    fun tearDown() {
        // Undoes the release("9.9") of the version test, so later tests see no newer version.
        TestServer.server.release("1.0")
    }

    /**
     * Each call builds a new SettingActivity through create, start and resume.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun confirm(message: String) {
        waitUntil(message) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The message is checked before the click, so a different dialog fails here instead of in
        // a later assertion.
        assertEquals(message, shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCacheShowsItsSizeAndClearingAsksThenShowsTheNewSize() {
        // 2048 bytes in the cache dir should read 2.00KB, since 2048 / 1024 = 2, shown with two
        // decimals.
        File(app.cacheDir, "page.html").writeBytes(ByteArray(2048))
        val screen = settings()
        val size = screen.findViewById<TextView>(R.id.tvCache)
        assertEquals("2.00KB", size.text.toString())

        screen.findViewById<View>(R.id.rlayoutClearCache).performClick()
        confirm("此操作会导致之前浏览数据清除，是否确定？")
        // the clearing runs off the UI thread, which the dialog leaves at once
        assertNull(latestToast())
        // The toast 清理完成 marks the end of the clearing; only after it may the size label be read.
        waitUntil("清理完成") { latestToast() == "清理完成" }
        assertEquals("0.00B", size.text.toString())
    }

    @Test
    fun theVersionShowsAndOnlyANewerOneIsOfferedThenDownloadedWithProgress() {
        val screen = settings()
        // The version label is V followed by the app's version, 1.0.
        assertEquals("V1.0", screen.findViewById<TextView>(R.id.tvVersion).text.toString())
        val renew = screen.findViewById<View>(R.id.rlayoutRenew)
        renew.performClick()
        // Clicking renew shows a dialog while the version is asked for. Once it closes with the
        // release still at 1.0, there must be no AlertDialog offer.
        val asking = ShadowDialog.getLatestDialog()
        waitUntil("the version reply") { !asking.isShowing }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // Raising the release to 9.9 makes the same click end in the update offer.
        TestServer.server.release("9.9")
        renew.performClick()
        confirm("已检测到最新版本，是否更新？")
        val button = ShadowDialog.getLatestDialog().findViewById<ProgressButton>(R.id.btnPlay)
        val manager = screen.getSystemService(DownloadManager::class.java)
        // Here the download id is filed under the app name alone, unlike the welcome screen's key
        // of name plus version.
        val download = shadowOf(shadowOf(manager).getRequest(SpHelper.decodeLong(screen.getString(R.string.app_name))))
        assertEquals(TestServer.server.baseUrl() + "app/down", download.uri.toString())
        // 2000 of 2000 bytes with a successful status is 100%, so both the button's text and its
        // progress value must reach it.
        download.totalSize = 2000
        download.bytesSoFar = 2000
        download.status = DownloadManager.STATUS_SUCCESSFUL
        waitUntil("the whole download") { button.text == "已下载100%" }
        assertEquals(100, button.progress)
    }

    @Test
    fun privacyAndAccountSecurityOpenWithTheirContent() {
        val screen = settings()
        screen.findViewById<View>(R.id.tvPrivacy).performClick()
        // The intent the settings screen started is passed to buildActivity, so the privacy screen
        // gets the extras it would really receive.
        val privacy = Robolectric.buildActivity(PrivacyAgreementActivity::class.java,
            shadowOf(screen).nextStartedActivity).setup().get()
        val content = privacy.findViewById<ViewGroup>(R.id.layoutCenter)
        assertTrue("隐私政策" in texts(privacy.findViewById(R.id.title)))
        // The privacy content is a WebView, the first child of layoutCenter, loading the server's
        // about path.
        assertEquals(TestServer.server.baseUrl() + "about", shadowOf(content.getChildAt(0) as WebView).lastLoadedUrl)

        screen.findViewById<View>(R.id.tvAccount).performClick()
        val account = Robolectric.buildActivity(AccountSecurityActivity::class.java,
            shadowOf(screen).nextStartedActivity).setup().get()
        val rows = account.findViewById<ViewGroup>(R.id.layoutCenter)
        // The account screen lists three text rows in layoutCenter; the first one opens
        // PhoneAuthenticationActivity.
        assertEquals(listOf("手机认证", "实名认证", "修改密码"), texts(rows))
        rows.getChildAt(0).performClick()
        assertEquals(PhoneAuthenticationActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggingOutClearsTheSessionAndTheTabsAskForALoginAgain() {
        // Logs in a fresh user on the server, so the session has a token to clear.
        TestServer.logInNewUser()
        val url = TestServer.server.baseUrl().toHttpUrl()
        val jar = RxHttpPlugins.getOkHttpClient().cookieJar
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "token=old")!!))
        CookieManager.getInstance().setCookie(url.toString(), "token=old")
        // A MainActivity is kept open under the settings screen, because logout must finish it
        // too. It is held as a controller so it can be destroyed once checked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = settings()

        screen.findViewById<View>(R.id.tv_logout).performClick()
        confirm("是否退出登录")
        // Logout clears the token, both cookie stores and every screen checked here, then starts
        // LoginActivity.
        assertNull(SpHelper.decodeString("token"))
        assertTrue(jar.loadForRequest(url).isEmpty())
        assertNull(CookieManager.getInstance().getCookie(url.toString()))
        assertTrue(main.get().isFinishing && screen.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        main.destroy()

        val again = Robolectric.buildActivity(MainActivity::class.java).setup()
        // After logout, the welfare and mine tabs each start LoginActivity instead of switching
        // page.
        for (tab in intArrayOf(R.id.rel_welfare, R.id.rel_mine)) {
            again.get().findViewById<View>(tab).performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(again.get()).nextStartedActivity.component!!.className)
        }
        // Because neither tab switched, the pager stays on item 0.
        assertEquals(0, again.get().findViewById<ViewPager>(R.id.view_pager).currentItem)
        again.destroy()
    }


}
