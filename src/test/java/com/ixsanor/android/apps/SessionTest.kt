/*
 * Robolectric tests that drive WelcomeActivity, SettingActivity and MyIntegralActivity against
 * TestServer, then read the results back from shadows: started intents, the latest dialog or
 * toast, the shadow DownloadManager, plus SpHelper and both cookie stores. Before each test, setUp
 * initializes TestServer and calls forgetFileProviderRoots. After each test, tearDown puts the
 * server's release back to 1.0, so the update offer appears only in the test that raises it to
 * 9.9. The SpHelper flag isLoginOn chooses between showing the consent dialog and going straight
 * on toward MainActivity.
 */
package com.ixsanor.android.apps

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.MyIntegralActivity
import com.ixsanor.android.apps.ui.activity.SettingActivity
import com.ixsanor.android.apps.ui.activity.WebActivity
import com.ixsanor.android.apps.ui.activity.WelcomeActivity
import com.ixsanor.android.apps.utils.SpHelper
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttpPlugins

/** The start (WelcomeActivity), network loss and the end of a session. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * This is a getter, so it is evaluated on each use rather than stored in a field.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // This is evaluated only for its effect: reading the property initializes the TestServer
        // object before any screen asks it for something.
        TestServer.server
        forgetFileProviderRoots()
    }

    @After
    fun tearDown() {
        // Puts the release back to 1.0 after a test raises it to 9.9, so the next test is offered
        // no update.
        TestServer.server.release("1.0")
    }

    @Test
    fun firstRunConsentLinksOpenTheirPagesAndDisagreeFinishes() {
        // setup() takes the activity through create, start and resume. With isLoginOn unset, the
        // consent dialog should then be the latest dialog.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<TextView>(R.id.tvXieyi).text as Spanned
        // Clicks each ClickableSpan in the agreement text, in text order. Each click must start
        // WebActivity, and its title extra, wrapped in 《 》, must equal the span's own text. The
        // title and url of each page are collected for the check below.
        val opened = text.getSpans(0, text.length, ClickableSpan::class.java).map { link ->
            link.onClick(dialog.findViewById(R.id.tvXieyi))
            val page = shadowOf(welcome).nextStartedActivity
            assertEquals(WebActivity::class.java.name, page.component!!.className)
            val title = page.getStringExtra("title")
            assertEquals("《$title》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
            title to page.getStringExtra("url")
        }
        // Both links appear in the order of their spans in the text, each with its fixed url.
        assertEquals(listOf("用户协议" to "http://www.apps.example/service/sublists/type/agreement",
            "隐私政策" to "http://www.apps.example/appapi/about"), opened)

        // Disagreeing finishes the welcome screen and leaves isLoginOn false, which is the flag
        // the next test sets to skip the dialog.
        dialog.findViewById<View>(R.id.tvOut).performClick()
        assertTrue(welcome.isFinishing)
        assertFalse(SpHelper.decodeBoolean("isLoginOn"))
    }

    @Test
    fun laterRunsSkipTheConsentAndGoOnToTheMainScreen() {
        // With isLoginOn already true, the welcome screen shows no dialog and goes on by itself.
        SpHelper.encode("isLoginOn", true)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        // The move to MainActivity does not happen within setup(). The test therefore waits for
        // the finish before reading the started intent.
        waitUntil("MainActivity") { welcome.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewerVersionIsOfferedCancelGoesOnConfirmDownloadsWithProgressThenInstalls() {
        SpHelper.encode("isLoginOn", true)
        // The server now reports a release newer than the app's 1.0, so the welcome screen offers
        // an update before going on.
        TestServer.server.release("9.9")
        val declined = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Cancelling the offer leads on to MainActivity, just as when no update exists.
        updateOffer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil("MainActivity") { declined.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(declined).nextStartedActivity.component!!.className)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Confirming opens a dialog that holds the ProgressButton btnPlay; idling the main looper
        // lets that dialog appear.
        updateOffer().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val button = ShadowDialog.getLatestDialog().findViewById<ProgressButton>(R.id.btnPlay)
        // The welcome screen files the download id in SpHelper under the app name followed by the
        // current version, 1.0.
        val id = SpHelper.decodeLong(welcome.getString(R.string.app_name) + "1.0")
        val manager = welcome.getSystemService(DownloadManager::class.java)
        val download = shadowOf(shadowOf(manager).getRequest(id))
        assertEquals(TestServer.server.baseUrl() + "app/down", download.uri.toString())

        // 1000 of 4000 bytes is 0.25, so the button should read 25%.
        download.totalSize = 4000
        download.bytesSoFar = 1000
        download.status = DownloadManager.STATUS_RUNNING
        waitUntil("a quarter downloaded") { button.text == "已下载25%" }
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        button.layout(0, 0, 200, 40)
        // A Canvas that copies every rectangle drawn on it captures the button's bars. On the
        // 200-pixel-wide button, 25% should give one bar ending at x = 200 × 0.25 = 50.
        val bars = ArrayList<RectF>()
        button.draw(object : Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)) {
            // let { } turns the Boolean returned by add into Unit, the return type of drawRect.
            override fun drawRect(rect: RectF, paint: Paint) = bars.add(RectF(rect)).let { }
        })
        assertTrue(bars.any { it.right == 50f })

        download.bytesSoFar = 4000
        download.status = DownloadManager.STATUS_SUCCESSFUL
        waitUntil("the whole download") { button.text == "已下载100%" }
        // The completion broadcast makes the screen start an install intent: ACTION_VIEW with the
        // package-archive type.
        welcome.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(welcome).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }


    /**
     * Waits for an AlertDialog to be showing and returns it, because the offer can arrive after
     * setup() has returned.
     */
    private fun updateOffer(): AlertDialog {
        waitUntil("the update offer") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun losingTheNetworkWarnsOnlyWhileAScreenIsInFront() {
        // Calling onLost with the active network on every registered network callback acts as a
        // network loss.
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val lose = { shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) } }
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        lose()
        // With a resumed screen in front, the loss shows the common network error toast.
        assertEquals(app.getString(R.string.common_network_error), latestToast())

        // After pause and stop no screen is in front. The toast count is compared instead of the
        // latest text, since the text would still be the first toast's.
        screen.pause().stop()
        val shown = ShadowToast.shownToastCount()
        lose()
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun aStatusZeroReplyEndsTheSession() {
        // A token the server does not know, with an old cookie set in the OkHttp jar used by
        // RxHttp and in the WebView CookieManager, so the test can see all three cleared.
        SpHelper.encode("token", "unknown-to-the-server")
        val url = TestServer.server.baseUrl().toHttpUrl()
        val jar = RxHttpPlugins.getOkHttpClient().cookieJar
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "token=old")!!))
        CookieManager.getInstance().setCookie(url.toString(), "token=old")
        // A second screen is opened first, so the test can check that ending the session finishes
        // it as well as the screen whose request failed.
        val other = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val screen = Robolectric.buildActivity(MyIntegralActivity::class.java).setup().get()

        waitUntil("the end of the session") { screen.isFinishing }
        assertEquals("请先登录", latestToast())
        assertNull(SpHelper.decodeString("token"))
        assertTrue(jar.loadForRequest(url).isEmpty())
        assertNull(CookieManager.getInstance().getCookie(url.toString()))
        assertTrue(other.isFinishing)
        // The login screen is started through the application rather than an activity, so the
        // intent is read from the application's shadow.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

