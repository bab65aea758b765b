package com.ixsanor.android.apps

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsanor.android.apps.entitys.DownloadedBean
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.ui.activity.DownloadedActivity
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MyGameActivity
import com.ixsanor.android.apps.ui.activity.MyIntegralActivity
import com.ixsanor.android.apps.ui.activity.PlatformCoinActivity
import com.ixsanor.android.apps.ui.activity.PlatformCoinDescActivity
import com.ixsanor.android.apps.ui.activity.PlayGameActivity
import com.ixsanor.android.apps.ui.activity.PrivacyAgreementActivity
import com.ixsanor.android.apps.ui.activity.WebActivity
import com.ixsanor.android.apps.https.AppUrl
import com.ixsanor.android.apps.utils.AndroidtoJs
import com.ixsanor.android.apps.utils.SpHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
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
import rxhttp.wrapper.utils.GsonUtil

/** Installs package with a launcher activity, as a phone that has the game does. */
fun installGame(pkg: String) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
    val main = ComponentName(pkg, "$pkg.Main")
    pm.addActivityIfNotPresent(main)
    // Without this filter the package has no launcher entry; the downloaded-list test for such a
    // game installs only the package info.
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

/** Opens the detail of gameId and waits for get_game_info to fill it. */
fun openDetail(gameId: String): GameDetailActivity {
    // Reads tvGame because its text stays empty until the game info has been applied.
    val detail = Robolectric.buildActivity(GameDetailActivity::class.java, Intent().putExtra("gameId", gameId)).setup().get()
    waitUntil("the detail") { detail.findViewById<TextView>(R.id.tvGame).text.isNotEmpty() }
    return detail
}

fun GameDetailActivity.button(): ProgressButton = findViewById(R.id.proBtnDownLoad)

/**
 * Robolectric tests of the game detail screen and the pages it leads to: H5 and app games, the
 * JavaScript bridge "Game", the play screen, my games, and the web, privacy and coin screens. Most
 * tests open screens with the helpers above and follow the intent each step starts through
 * started. fetch loads a page over OkHttp with the WebView's cookies, so the server sees the same
 * session the app set up. Logging a user in or out through the bridge changes the token in
 * SpHelper, which later steps check.
 */
@RunWith(RobolectricTestRunner::class)
class GameDetailTest {
    @Before
    fun setUp() {
        // Reads TestServer.server once before each test, so whatever its first access sets up is
        // in place before any screen is built.
        TestServer.server
    }

    // Returns and consumes the next intent the activity started, or null when it started none.
    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    /** Fetches url as the WebView would, with the cookies it was given for it, and returns the page. */
    private fun fetch(url: String): String {
        val cookie = CookieManager.getInstance().getCookie(url)
        // A Cookie header is added only when CookieManager has cookies for the URL; the call
        // asserts an HTTP 200 and closes the response through use.
        return OkHttpClient().newCall(Request.Builder().url(url).apply { if (cookie != null) header("Cookie", cookie) }.build())
            .execute().use { assertEquals(200, it.code); it.body!!.string() }
    }

    @Test
    fun h5GameDetailShowsTheGameAndPlaysWithTheSession() {
        var detail = openDetail("2")
        assertEquals("仙途挂机", detail.findViewById<TextView>(R.id.tvGame).text.toString())
        assertEquals("离线也能升级的修仙之旅", detail.findViewById<TextView>(R.id.tvGameMsg).text.toString())
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.rycGardType).adapter!!.itemCount)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ivPic).visibility)
        val web = shadowOf(detail.findViewById<WebView>(R.id.mWebView))
        assertTrue(web.lastLoadedUrl.startsWith(TestServer.server.baseUrl() + "detail?gid=2"))
        assertTrue(web.getJavascriptInterface("Game") is AndroidtoJs)
        assertEquals("开始游戏", detail.button().text.toString())
        // With no user logged in, "start game" must lead to LoginActivity instead of the game.
        detail.button().performClick()
        assertEquals(LoginActivity::class.java.name, started(detail).component!!.className)

        TestServer.logInNewUser()
        // Reopened after logging in, so the detail reads the new session when it builds the play
        // intent.
        detail = openDetail("2")
        detail.button().performClick()
        val play = started(detail)
        assertEquals(PlayGameActivity::class.java.name, play.component!!.className)
        assertTrue(play.getStringExtra("playUrl")!!.contains("h5/play?gid=2"))
        assertEquals(1, play.getIntExtra("show_type", 0))
        // The play intent carries the session as a cookie string that includes the token.
        assertTrue(play.getStringExtra("cookies")!!.contains("token="))
    }

    @Test
    fun appGameDetailOffersTheDownloadWithItsSizeOrLaunchesTheInstalledGame() {
        var detail = openDetail("3")
        waitUntil("the size") { detail.button().text.startsWith("立即下载(") }
        // Accepts a whole or decimal kilobyte size, such as 立即下载(3KB) or 立即下载(12.5KB).
        assertTrue(detail.button().text.toString(), detail.button().text.matches(Regex("立即下载\\(\\d+(\\.\\d+)?KB\\)")))

        installGame("com.appserver.demo.sanguo")
        detail = openDetail("3")
        // Once the package is installed, the same detail shows the start label instead of the
        // download one.
        assertEquals("启动", detail.button().text.toString())
        detail.button().performClick()
        assertEquals("com.appserver.demo.sanguo", started(detail).component!!.packageName)
    }

    @Test
    fun aGameWithoutALauncherEntryIsNotStartedFromTheDownloadedList() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.appserver.demo.sanguo"; applicationInfo = ApplicationInfo().apply { packageName = "com.appserver.demo.sanguo" } })
        SpHelper.encode("download", GsonUtil.toJson(listOf(DownloadedBean("三国卡牌录", "", "com.appserver.demo.sanguo"))))
        val downloaded = Robolectric.buildActivity(DownloadedActivity::class.java).setup().get()
        val list = downloaded.findViewById<RecyclerView>(R.id.rycDownloaded)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).findViewById<View>(R.id.btnStar).performClick()
        // Null: a package with no launcher activity must not be started.
        assertNull(started(downloaded))
    }

    @Test
    fun theDetailPageReachesTheScreenThroughItsBridge() {
        val detail = openDetail("1")
        val game = shadowOf(detail.findViewById<WebView>(R.id.mWebView)).getJavascriptInterface("Game") as AndroidtoJs
        val playUrl = TestServer.server.baseUrl() + "h5/play?gid=4&showtype=0"
        // Arguments are the name, the game type, the URL, the game id and a show type. An h5game
        // without a login must open LoginActivity first.
        game.clickGame("回合西游", "h5game", playUrl, "4", "0")
        waitUntil("login") { started(detail)?.component?.className == LoginActivity::class.java.name }
        TestServer.logInNewUser()
        game.clickGame("回合西游", "h5game", playUrl, "4", "0")
        waitUntil("the game") { started(detail)?.component?.className == PlayGameActivity::class.java.name }
        val downUrl = TestServer.server.baseUrl() + "game/down?appid=3"
        // An appgame goes to DownloadManager instead, and its request id is stored under the
        // game's name, as in DownloadTest.
        game.clickGame("三国卡牌录", "appgame", downUrl, "3", "0")
        val downloads = shadowOf(detail.getSystemService(DownloadManager::class.java))
        waitUntil("the download") { downloads.requestCount == 1 }
        assertEquals(downUrl, shadowOf(downloads.getRequest(SpHelper.decodeLong("三国卡牌录"))).uri.toString())

        game.toService("800012345")
        // toService shows the toast while the QQ package is missing; once installGame adds it, the
        // call starts an mqqwpa chat intent for the given number.
        waitUntil("the toast") { latestToast() == "您未安装QQ" }
        installGame("com.tencent.mobileqq")
        game.toService("800012345")
        waitUntil("QQ") { started(detail)?.dataString?.startsWith("mqqwpa://im/chat?chat_type=wpa&uin=800012345") == true }

        // hasLogin must send the user to LoginActivity with no token left in SpHelper.
        game.hasLogin()
        waitUntil("login") { started(detail)?.component?.className == LoginActivity::class.java.name }
        assertNull(SpHelper.decodeString("token"))
        detail.finish()
    }

    @Test
    fun playingAnH5GameLoadsItWithTheCookiesAndCountsTheVisit() {
        val name = TestServer.logInNewUser()
        // The intent the detail's button starts is rebuilt below into the real PlayGameActivity.
        val play = openDetail("5").also { it.button().performClick() }.let { started(it) }
        val screen = Robolectric.buildActivity(PlayGameActivity::class.java, play).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
        val web = screen.findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView
        val url = shadowOf(web).lastLoadedUrl
        // The play screen puts its WebView in container and must load exactly the playUrl it was
        // given.
        assertEquals(play.getStringExtra("playUrl"), url)
        assertTrue(CookieManager.getInstance().getCookie(url).contains("token="))
        // The page served to the cookie-carrying request must not contain "Game.", and the server
        // log must record the play for this user.
        assertFalse(fetch(url).contains("Game."))
        assertTrue(TestServer.server.log().contains("play 5 by $name"))
    }

    @Test
    fun myGamesListsThePlayedGamesNewestFirstAndPlaysThem() {
        TestServer.logInNewUser()
        var screen = Robolectric.buildActivity(MyGameActivity::class.java).setup().get()
        // A new user has no played games, so the empty text must be shown.
        waitUntil("the empty text") { screen.findViewById<View>(R.id.tvZanwu).visibility == View.VISIBLE }

        val token = SpHelper.decodeString("token")
        // Opening the play URL with the token is what records a play on the server: first gid 4,
        // then gid 2.
        for (gid in listOf("4", "2")) fetch(TestServer.server.baseUrl() + "h5/play?gid=$gid&token=$token")
        screen = Robolectric.buildActivity(MyGameActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rycList)
        waitUntil("the games") { list.adapter!!.itemCount == 2 }
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A load-more attempt made inside offline must fail and leave pageIndex at 1.
        offline {
            refresh.autoLoadMore()
            // idleFor moves the main looper clock on by 500 ms each check, so the refresh layout
            // can finish its animation and go back to None.
            waitUntil("the failed page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); refresh.state == RefreshState.None }
        }
        assertEquals(1, screen.pageIndex)
        refresh.autoLoadMore()
        // The second page adds nothing, so the list keeps its 2 games.
        waitUntil("the next page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); refresh.state == RefreshState.None }
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Newest first: gid 2 (played last) comes before gid 4.
        assertEquals(listOf("仙途挂机", "回合西游"), (0..1).map { texts(list.getChildAt(it))[0] })
        list.getChildAt(1).findViewById<View>(R.id.btnPlay).performClick()
        val play = started(screen)
        assertEquals(PlayGameActivity::class.java.name, play.component!!.className)
        assertTrue(play.getStringExtra("playUrl")!!.contains("gid=4"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvZanwu).visibility)
    }

    @Test
    fun webPagesShowUnderTheirTitleBarAndHandleThePointsGameAndSessionCalls() {
        TestServer.logInNewUser()
        // The welfare URL ends with the user's token, so the page belongs to this session.
        val intent = Intent().putExtra("title", "积分大奖").putExtra("url", AppUrl.welfare + SpHelper.decodeString("token"))
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertTrue(texts(web.findViewById(R.id.title)).contains("积分大奖"))
        val view = web.findViewById<ViewGroup>(R.id.layoutCenter).getChildAt(0) as WebView
        fetch(shadowOf(view).lastLoadedUrl)
        val game = shadowOf(view).getJavascriptInterface("Game") as AndroidtoJs
        game.toMyIntegral("50")
        // toMyIntegral must pass its value on as the scoreInit extra.
        waitUntil("my points") { started(web)?.getStringExtra("scoreInit") == "50" }
        game.toIntegralDetail()
        waitUntil("the points") { started(web)?.component?.className == MyIntegralActivity::class.java.name }
        game.clickGame("仙途挂机", "h5game", TestServer.server.baseUrl() + "h5/play?gid=2&showtype=1", "2", "1")
        waitUntil("the game") { started(web)?.component?.className == PlayGameActivity::class.java.name }
        game.toBack()
        // toBack must finish the web screen.
        waitUntil("back") { web.isFinishing }

        val privacy = Robolectric.buildActivity(PrivacyAgreementActivity::class.java).setup().get()
        assertTrue(texts(privacy.findViewById(R.id.title)).contains("隐私政策"))
        val page = shadowOf(privacy.findViewById<ViewGroup>(R.id.layoutCenter).getChildAt(0) as WebView).lastLoadedUrl
        assertEquals(TestServer.server.baseUrl() + "about", page)
        fetch(page)
        // The title bar's first child acts as the back button and finishes the screen.
        privacy.findViewById<ViewGroup>(R.id.title).getChildAt(0).performClick()
        assertTrue(privacy.isFinishing)

        val coin = Robolectric.buildActivity(PlatformCoinActivity::class.java).setup().get()
        val center = coin.findViewById<ViewGroup>(R.id.layoutCenter)
        // A new user's coin balance is expected to read "0" in the first text of layoutCenter.
        waitUntil("the coins") { texts(center)[0] == "0" }
        center.getChildAt(1).performClick()
        assertEquals(PlatformCoinDescActivity::class.java.name, started(coin).component!!.className)
        coin.findViewById<ViewGroup>(R.id.title).getChildAt(0).performClick()
        assertTrue(coin.isFinishing)
        // Called through the closed web screen's bridge; it must still open LoginActivity and
        // clear the token.
        game.hasLogin()
        waitUntil("login") { started(web)?.component?.className == LoginActivity::class.java.name }
        assertNull(SpHelper.decodeString("token"))
    }
}
