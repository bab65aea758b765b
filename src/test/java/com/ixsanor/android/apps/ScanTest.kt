/*
 * Checks the scan button in the headers of three MainActivity tabs without a camera: the camera
 * permission request, the start of the scanner's CaptureActivity, and where the text it returns
 * leads. scanFirstTime denies the camera, switches tab, taps the resumed fragment's button, then
 * answers the permission request with a grant; read() answers the scanner with a SCAN_RESULT
 * extra. scanAgain skips the permission step because the grant still holds. The routes checked are
 * a download link to GameDetailActivity, a play link to PlayGameActivity from the home tab but to
 * LoginActivity from the game tab, an expired code to a toast, and the server's scan URL to
 * ScanEmpowerActivity.
 */
package com.ixsanor.android.apps

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.ixsanor.android.apps.apps.BaseFragment
import com.ixsanor.android.apps.https.AppUrl
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.PlayGameActivity
import com.ixsanor.android.apps.ui.activity.ScanEmpowerActivity
import com.king.zxing.CaptureActivity
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.android.controller.ActivityController

/** The scan button in the header of the home, game and community tabs. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    /**
     * Kept so tearDown can destroy the activity that setUp built for this test.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so each use reads the activity again through the controller.
     */
    private val main get() = controller.get()

    @Before
    fun setUp() {
        // Read only so the server's initialisation runs before the activity is built.
        TestServer.server
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
    }

    @Test
    fun eachHeaderAsksForTheCameraOpensTheScannerAndRoutesWhatItReads() {
        // From the home tab, a download link with appid=3 leads to the game detail for "3".
        scanFirstTime(R.id.rel_home, AppUrl.baseUrl + "game/down?appid=3&from=web")
        assertEquals("3", next(GameDetailActivity::class.java).getStringExtra("gameId"))
        val play = AppUrl.baseUrl + "h5/play?gid=2&showtype=1"
        // Same tab and camera already granted, so the button goes straight to the scanner.
        scanAgain(play)
        next(PlayGameActivity::class.java).let {
            assertEquals(play, it.getStringExtra("playUrl"))
            // show_type defaults to 0, so reading 1 shows that showtype=1 from the link was passed
            // on.
            assertEquals(1, it.getIntExtra("show_type", 0))
        }

        // The same play link read from the game tab starts LoginActivity instead.
        scanFirstTime(R.id.rel_game, play)
        next(LoginActivity::class.java)
        scanAgain(AppUrl.baseUrl + "scan/gone")
        waitUntil("the refusal") { latestToast() == "二维码已失效" }
        assertNull(shadowOf(main).nextStartedActivity)

        // The login URL comes from the server, and its last path segment is the session id used
        // below.
        val login = TestServer.server.scanUrl()
        scanFirstTime(R.id.rel_community, login)
        // Polls with peek, which leaves the intent queued for next() to take.
        waitUntil("the authorisation screen") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(login, next(ScanEmpowerActivity::class.java).getStringExtra("url"))
        // Asks the server's qrlogin page for that session and reads its HTML.
        val state = OkHttpClient().newCall(Request.Builder().url(AppUrl.baseUrl + "qrlogin?sid=" + login.substringAfterLast('/')).build())
            .execute().use { it.body!!.string() }
        assertTrue(state.contains("<p>scanned</p>"))
    }

    /** Switches to [tab], taps its scan button, allows the camera when asked, and reads [text]. */
    private fun scanFirstTime(tab: Int, text: String) {
        // Denied first, so tapping the button must ask for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(tab).performClick()
        // Runs the tab switch so the tab's fragment is resumed before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        visibleScanButton().performClick()
        // Robolectric records the permission request as a started activity whose intent carries
        // the requested names.
        val ask = shadowOf(main).nextStartedActivity!!
        assertEquals(listOf(Manifest.permission.CAMERA), ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Grants the camera, then returns the request's result to the activity with the grant, so
        // the activity's permission callback runs as if the user had allowed it.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, Intent(ask).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_GRANTED)))
        read(text)
    }

    /** Taps the scan button of the shown tab once the camera is allowed, and reads [text]. */
    private fun scanAgain(text: String) {
        visibleScanButton().performClick()
        read(text)
    }

    private fun read(text: String) {
        // The tap, or the grant, must have started the scanner; the removed intent is what the
        // result answers.
        val scanner = next(CaptureActivity::class.java)
        // The scanner's text comes back as the SCAN_RESULT extra.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun visibleScanButton(): View {
        // The shown tab is the one resumed BaseFragment; single throws if none or more than one is
        // resumed.
        val shown = main.supportFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().single { it.isResumed }
        return shown.requireView().findViewById(R.id.ivSao)
    }

    private fun next(screen: Class<*>): Intent {
        // Removes the next started intent from the queue and checks its target class before
        // returning it.
        val intent = shadowOf(main).nextStartedActivity!!
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }
}
