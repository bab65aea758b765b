/*
 * Robolectric tests for game downloads through the shadow DownloadManager. The detail button and
 * the search row must follow the progress, the installer must open once the download succeeds, and
 * the downloaded list must start the games. downloadProgress from the shared test helpers reports
 * bytes for a game's request, and the app reads back each request's id from SpHelper under the
 * game's name. The assertions show that 100 bytes read as 50% and 150 as 75%, so the fake download
 * counts 200 bytes in all. The detail helpers openDetail, button and installGame come from
 * GameDetailTest.
 */
package com.ixsanor.android.apps

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixsanor.android.apps.entitys.DownloadedBean
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.ui.activity.DownloadedActivity
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.SearchActivity
import com.ixsanor.android.apps.utils.SpHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.utils.GsonUtil

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * A getter, so each use asks RuntimeEnvironment for the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.server
        forgetFileProviderRoots()
    }

    /**
     * Builds an EXACTLY MeasureSpec, so the button below is measured to the full 200 × 40 px.
     */
    private fun exactly(px: Int) = MeasureSpec.makeMeasureSpec(px, MeasureSpec.EXACTLY)

    @Test
    fun aDownloadFromTheDetailShowsItsProgressThenOpensTheInstaller() {
        val detail = openDetail("7")
        waitUntil("the size") { detail.button().text.startsWith("立即下载(") }
        detail.button().performClick()
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The detail stores the id of its DownloadManager request under the game's name; that id
        // leads back to the shadow request and its URL.
        val request = shadowOf(dm.getRequest(SpHelper.decodeLong("战棋天下")))
        assertEquals(TestServer.server.baseUrl() + "game/down?appid=7", request.uri.toString())
        // the size is not known yet
        waitUntil("0%") { detail.button().text == "已下载0%" }
        downloadProgress("战棋天下", 100)
        waitUntil("50%") { detail.button().text == "已下载50%" }
        // Example: 100 of 200 bytes is 50%, on the label and in ProgressButton's progress field
        // alike.
        assertEquals(50, detail.button().progress)
        // the bar covers half the button
        val bar = detail.button().apply { measure(exactly(200), exactly(40)); layout(0, 0, 200, 40); draw(Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888))) }
        // Reads ProgressButton's private mDrawableProgress through reflection. At 50% on a 200 px
        // wide button its bounds must end at x 100.
        assertEquals(100, (ProgressButton::class.java.getDeclaredField("mDrawableProgress").apply { isAccessible = true }.get(bar) as Drawable).bounds.right)

        // Status SUCCESSFUL at 200 bytes ends the download, which should start the installer and
        // store the game in the "download" list.
        downloadProgress("战棋天下", 200, status = DownloadManager.STATUS_SUCCESSFUL)
        var installer: Intent? = null
        waitUntil("the installer") { installer = shadowOf(detail).nextStartedActivity; installer != null }
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        assertEquals("com.ixsanor.android.apps.fileprovider", installer!!.data!!.authority)
        assertEquals("/download/战棋天下.apk", installer!!.data!!.path)
        // The first entry of the stored download list must carry the game's package name, which
        // the downloaded list later uses to start the game.
        val saved = JsonParser.parseString(SpHelper.decodeString("download")).asJsonArray[0].asJsonObject
        assertEquals("com.appserver.demo.zhanqi", saved["baoming"].asString)
        waitUntil("已下载完成") { detail.button().text == "已下载完成" }
    }

    @Test
    fun aRunningDownloadGoesOnShowingWhenTheDetailReopensAndStopsWithTheClosedOne() {
        val first = Robolectric.buildActivity(GameDetailActivity::class.java, Intent().putExtra("gameId", "1")).setup()
        waitUntil("the size") { first.get().button().text.startsWith("立即下载(") }
        // a device's download ids start at 1, Robolectric's at 0, which the detail takes for none
        (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/")))
        first.get().button().performClick()
        downloadProgress("龙城霸业", 50)
        waitUntil("25%") { first.get().button().text == "已下载25%" }
        // The first detail is closed at 25% (50 of 200 bytes) while the download keeps running.
        first.pause().stop().destroy()

        val again = openDetail("1")
        // The new detail must take up the running download at once, without a new click.
        waitUntil("25% again") { again.button().text == "已下载25%" }
        downloadProgress("龙城霸业", 100)
        waitUntil("50%") { again.button().text == "已下载50%" }
        // Waits past the polling interval so that a closed detail, if it still polled, would have
        // made its next update.
        Thread.sleep(1200)
        // A condition that is already true, so only the waiting step itself runs before the label
        // of the closed detail is checked.
        waitUntil("the closed detail's next poll") { true }
        // Still 25%: the closed detail stopped updating once it was destroyed.
        assertEquals("已下载25%", first.get().button().text.toString())
    }

    @Test
    fun aDownloadFromTheSearchListFollowsOnItsRowAndAFailureIsShown() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.etSearch).apply { setText("烈焰") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.findViewById<RecyclerView>(R.id.rycList)
        waitUntil("the game") { list.adapter!!.itemCount == 1 }
        // RecyclerView only creates its rows once it has been measured and laid out; 0 specs are
        // UNSPECIFIED, then the layout gives it 1000 × 2000 px.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val button = list.getChildAt(0).findViewById<TextView>(R.id.btnDown)
        button.performClick()
        downloadProgress("烈焰传说", 150)
        // The row shows the bare percentage: 150 of 200 bytes is 75%.
        waitUntil("75%") { button.text == "75%" }
        downloadProgress("烈焰传说", 150, status = DownloadManager.STATUS_FAILED)
        waitUntil("下载失败") { latestToast() == "下载失败" }
    }

    @Test
    fun theDownloadedListStartsTheInstalledGames() {
        // Stores two entries, but only the first package is installed below, so only the first row
        // should offer to start.
        SpHelper.encode("download", GsonUtil.toJson(listOf(DownloadedBean("三国卡牌录", "", "com.appserver.demo.sanguo"),
            DownloadedBean("战棋天下", "", "com.appserver.demo.zhanqi"))))
        installGame("com.appserver.demo.sanguo")
        val screen = Robolectric.buildActivity(DownloadedActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rycDownloaded)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.childCount)
        assertEquals("战棋天下", list.getChildAt(1).findViewById<TextView>(R.id.tvGame).text.toString())
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.btnStar).visibility)
        list.getChildAt(0).findViewById<View>(R.id.btnStar).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        assertEquals("com.appserver.demo.sanguo", shadowOf(screen).nextStartedActivity.component!!.packageName)
    }
}
