/*
 * Robolectric tests of what MainActivity's five tabs list and open, with lists filled from
 * TestServer. start builds MainActivity and keeps its controller for tearDown to destroy. tab and
 * child find the fragments that the tab buttons and inner radio buttons show, and row, tap and
 * text reach a row's views by adapter position. Lists fill after the screen starts, so each test
 * waits on adapter data before reading it. settle advances the paused main looper by 500 ms at a
 * time. Downloads are read back from the shadow DownloadManager by the id SpHelper holds under the
 * game's name.
 */
package com.ixsanor.android.apps

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixsanor.android.apps.entitys.GameList
import com.ixsanor.android.apps.https.AppUrl
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.ui.activity.AuthenticationActivity
import com.ixsanor.android.apps.ui.activity.CiftCennterActivity
import com.ixsanor.android.apps.ui.activity.CouponLogActivity
import com.ixsanor.android.apps.ui.activity.DownloadedActivity
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.MoneyChangerActivity
import com.ixsanor.android.apps.ui.activity.MyGameActivity
import com.ixsanor.android.apps.ui.activity.MyIntegralActivity
import com.ixsanor.android.apps.ui.activity.PhoneAuthenticationActivity
import com.ixsanor.android.apps.ui.activity.PlatformCoinActivity
import com.ixsanor.android.apps.ui.activity.PlayGameActivity
import com.ixsanor.android.apps.ui.activity.SettingActivity
import com.ixsanor.android.apps.ui.activity.SigninActivity
import com.ixsanor.android.apps.ui.activity.WebActivity
import com.ixsanor.android.apps.ui.fragment.CommunityFragment
import com.ixsanor.android.apps.ui.fragment.GameChangeFragment
import com.ixsanor.android.apps.ui.fragment.GameFragment
import com.ixsanor.android.apps.ui.fragment.GameRecommendFragment
import com.ixsanor.android.apps.ui.fragment.HomeChangeFragment
import com.ixsanor.android.apps.ui.fragment.HomeFragment
import com.ixsanor.android.apps.ui.fragment.MineFragment
import com.ixsanor.android.apps.ui.fragment.WelfareFragment
import com.ixsanor.android.apps.utils.SpHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** What each of the five tabs shows and opens (a tall screen, so that every row of a list is laid out). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TabsTest {
    /**
     * The seven games in the order of the server's newest list. The home, game and shortcut tests
     * all compare against it.
     */
    private val newest = listOf("烈焰传说", "回合西游", "仙途挂机", "龙城霸业", "三国卡牌录", "农场物语", "战棋天下")
    /**
     * The same seven games in hot order; the welfare and mine tabs show its first six as liked
     * games.
     */
    private val hottest = listOf("龙城霸业", "烈焰传说", "仙途挂机", "三国卡牌录", "回合西游", "农场物语", "战棋天下")
    /**
     * Set by start so tearDown can destroy the activity. It stays null in tests that never call
     * start.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // Evaluated only for its effect: reading it initializes the TestServer object.
        TestServer.server
    }

    @After
    fun tearDown() {
        controller?.destroy()
    }

    @Test
    fun homeLoadsBannersNewAndHotGamesRefreshesPagesAndRunsItsRowButtons() {
        TestServer.logInNewUser()
        // Installs this package with a launcher activity, so the matching row's button starts it
        // instead of downloading.
        install("com.appserver.demo.longcheng")
        val main = start()
        // HomeFragment holds several HomeChangeFragment children; the resumed one is the page in
        // view.
        val page = main.tab<HomeFragment>().child<HomeChangeFragment>().single { it.isResumed }
        waitUntil("the hot list") { page.hotGameAdapter!!.data.isNotEmpty() }
        // The first three banners, in an order that differs from both the newest and the hot
        // lists.
        assertEquals(listOf("龙城霸业", "仙途挂机", "烈焰传说"), (0..2).map { page.bannerAdapter!!.getData(it).game_name })
        assertEquals(newest, names(page.newGameAdapter!!.data))
        assertEquals(hottest, names(page.hotGameAdapter!!.data))

        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Emptying the hot list first means a size of 7 after the refresh can only come from the
        // refreshed reply.
        page.hotGameAdapter!!.setList(null)
        refresh.autoRefresh()
        // Each poll settles the looper as well, so the refresh animation can reach
        // RefreshState.None.
        waitUntil("the refresh") { settle(); page.hotGameAdapter!!.data.size == 7 && refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        waitUntil("the next page") { settle(); refresh.state == RefreshState.None }
        // One load-more moves pageIndex from 1 to 2, yet the list is still exactly the seven hot
        // games.
        assertEquals(2, page.pageIndex)
        assertEquals(hottest, names(page.hotGameAdapter!!.data))

        val list = page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // Row 0 is the header, so game rows start at position 1; this one's gameId is 1.
        list.tap(1, R.id.layoutItem)
        assertEquals("1", main.next(GameDetailActivity::class.java).getStringExtra("gameId"))
        list.tap(1, R.id.proBtn)
        // main.next(null) skips the class check; only the package is compared with the one
        // installed above.
        assertEquals("com.appserver.demo.longcheng", main.next(null).component!!.packageName)
        // The game at position 2 is not installed, so its button starts a download filed under the
        // game's name with appid 6.
        list.tap(2, R.id.proBtn)
        assertDownloads("烈焰传说", AppUrl.baseUrl + "game/down?appid=6")
        // An H5 row's proBtnH5 opens PlayGameActivity with a play url carrying the game id.
        list.tap(3, R.id.proBtnH5)
        assertTrue(main.next(PlayGameActivity::class.java).getStringExtra("playUrl")!!.contains("h5/play?gid=2"))

        // a row bound again to a game without a picture shows none
        waitUntil("the picture") { list.row(1).findViewById<ImageView>(R.id.ivPictt).drawable != null }
        // Without an item animator, notifyItemChanged rebinds the row's own holder instead of
        // running a change animation with a second one.
        list.itemAnimator = null
        // Adapter position 1 holds data index 0, because the header takes position 0; copy changes
        // only the pic field.
        page.hotGameAdapter!!.apply { data[0] = data[0].copy(pic = ""); notifyItemChanged(1) }
        waitUntil("no picture") { settle(); list.row(1).findViewById<ImageView>(R.id.ivPictt).drawable == null }
    }

    @Test
    fun eachListEndsItsLoadingRefreshAndLoadMoreWhenARequestFails() {
        // Inside offline the lists' requests fail, which every failsAndEnds call below relies on.
        offline {
            val main = start()
            val home = main.tab<HomeFragment>().child<HomeChangeFragment>().single { it.isResumed }
            // The first load's loading dialog must close on its own before the refresh is tried.
            waitUntil("the loading view to go") { !ShadowDialog.getLatestDialog().isShowing }
            failsAndEnds(home.requireView()) { home.pageIndex }
            // The game tab's recommend page, its hot page and the community tab go through the
            // same check in turn.
            main.findViewById<View>(R.id.rel_game).performClick()
            val games = main.tab<GameFragment>()
            val recommend = games.child<GameRecommendFragment>().single()
            failsAndEnds(recommend.requireView()) { recommend.pageIndex }
            games.requireView().findViewById<View>(R.id.rbtnHot).performClick()
            val hot = games.child<GameChangeFragment>().single { it.isResumed }
            failsAndEnds(hot.requireView()) { hot.pageIndex }
            main.findViewById<View>(R.id.rel_community).performClick()
            val community = main.tab<CommunityFragment>()
            failsAndEnds(community.requireView()) { community.pageIndex }
        }
    }

    /** A failed refresh and a failed load-more end, and the next load-more asks the failed page again. */
    private fun failsAndEnds(page: View, pageIndex: () -> Int) {
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoRefresh()
        waitUntil("the failed refresh") { settle(); refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        waitUntil("the failed page") { settle(); refresh.state == RefreshState.None }
        // Still 1 after the failed load-more: the failed page's number is not given up.
        assertEquals(1, pageIndex())
    }

    @Test
    fun aGameInstalledWithoutALauncherEntryStartsNothing() {
        // Installed without a Main activity or launcher filter, unlike install, so there is no
        // launch intent for the package.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().also {
            it.packageName = "com.appserver.demo.lieyan"; it.applicationInfo = ApplicationInfo().also { a -> a.packageName = it.packageName } })
        val main = start()
        // Checks that the row shows 烈焰传说 with the 启动 label of an installed game, and that tapping
        // it starts no activity.
        fun startsNothing(list: RecyclerView, position: Int, button: Int) {
            val row = list.row(position)
            assertEquals(listOf("烈焰传说", "启动"), listOf(R.id.tvGame, button).map { row.text(it) })
            row.findViewById<View>(button).performClick()
            assertEquals(null, shadowOf(main).nextStartedActivity)
        }
        // The positions of 烈焰传说 in the home, recommend, app and community lists, in the order
        // eachDownloadList visits them. On home it is hottest[1], pushed to position 2 by the
        // header.
        main.eachDownloadList(listOf(2, 5, 0, 2), ::startsNothing)
    }

    @Test
    fun aDownloadsProgressStaysWithItsGameWhenTheRowsAreBoundToOthers() {
        // One position per list, checked with followsItsGame.
        start().eachDownloadList(listOf(4, 0, 0, 2), ::followsItsGame)
    }

    /**
     * Shows the home, recommend, app and community lists in turn, each once its games are in, and
     * hands each to check with the position given for it and its rows' download button.
     */
    private fun MainActivity.eachDownloadList(positions: List<Int>, check: (RecyclerView, Int, Int) -> Unit) {
        val home = tab<HomeFragment>().child<HomeChangeFragment>().single { it.isResumed }
        waitUntil("the hot list") { home.hotGameAdapter!!.data.isNotEmpty() }
        check(home.requireView().findViewById(R.id.mRecyclerView), positions[0], R.id.proBtn)
        findViewById<View>(R.id.rel_game).performClick()
        val games = tab<GameFragment>()
        val recommend = games.child<GameRecommendFragment>().single()
        // The recommend list is read only once all seven games are in.
        waitUntil("the recommend list") { recommend.hotGameAdapter!!.data.size == 7 }
        check(recommend.requireView().findViewById(R.id.mRecyclerView), positions[1], R.id.proBtn)
        games.requireView().findViewById<View>(R.id.rbtnAPP).performClick()
        val app = games.child<GameChangeFragment>().single { it.isResumed }
        waitUntil("the app games") { app.datas.isNotEmpty() }
        // The app page's list is rcyGames, and its download button is btnDown rather than proBtn.
        check(app.requireView().findViewById(R.id.rcyGames), positions[2], R.id.btnDown)
        findViewById<View>(R.id.rel_community).performClick()
        val community = tab<CommunityFragment>()
        // The community list holds three games.
        waitUntil("the community list") { community.hotGameAdapter!!.data.size == 3 }
        check(community.requireView().findViewById(R.id.rcyGames), positions[3], R.id.proBtn)
    }

    /**
     * Downloads the game of the row at position, scrolls a list one row tall away from the row and
     * back, and sees the progress (text or bar) on the game's row alone.
     */
    private fun followsItsGame(list: RecyclerView, position: Int, button: Int) {
        // Collects the rows on screen whose progress button is visible and shows a percentage or a
        // nonzero bar, as pairs of game name and button text.
        fun shownProgress() = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<ProgressButton>(button)?.run { visibility == View.VISIBLE && (text.endsWith("%") || progress > 0) } == true }
            .map { it.text(R.id.tvGame) to it.text(button) }
        // With no item view cache, a row scrolled off screen goes straight to the recycled pool,
        // so its view can be rebound to another game.
        list.setItemViewCacheSize(0)
        // The list is made exactly one row tall, so one row is laid out at a time.
        list.layoutParams.height = list.row(position).height
        list.scrollToPosition(position)
        settle()
        val game = list.row(position).text(R.id.tvGame)
        list.row(position).findViewById<View>(button).performClick()
        downloadProgress(game, 50)
        waitUntil("25%") { list.row(position).text(button) == "25%" }
        // Scrolls down one row height, or up when the row is the last one. For the community
        // list's position 2 of 3 items, 2 < 2 fails, so the list scrolls up.
        val step = if (position < list.adapter!!.itemCount - 1) list.layoutParams.height else -list.layoutParams.height
        // the row's view goes to the pool as the next row comes in, and the row after that takes it
        repeat(2) { list.scrollBy(0, step); settle() }
        downloadProgress(game, 100)
        Thread.sleep(1200)
        settle()
        // While the game's row is off screen, no row shown may carry its progress, whatever game
        // it is now bound to.
        assertEquals(listOf<Pair<String, String>>(), shownProgress())
        list.scrollToPosition(position)
        // Back at the position, the game's row must be the only one showing progress.
        waitUntil("$game's progress on its row") { settle(); shownProgress() == listOf(game to "50%") }
    }

    @Test
    fun homeHeaderShortcutsOpenTheGameAndCommunityListsAndTheirPages() {
        val main = start()
        val page = main.tab<HomeFragment>().child<HomeChangeFragment>().single { it.isResumed }
        waitUntil("the hot list") { page.hotGameAdapter!!.data.isNotEmpty() }
        // The header is row 0 of the home list. Each shortcut first taps rel_home, so the header
        // is back in front before it is clicked.
        val header = page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).row(0)
        fun shortcut(id: Int) {
            main.findViewById<View>(R.id.rel_home).performClick()
            header.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val games = main.tab<GameFragment>()
        val pager = games.requireView().findViewById<ViewPager>(R.id.gamePager)
        fun shown() = games.child<GameChangeFragment>().single { it.isResumed }
        // tvNewMore and tvHotMore open the game tab's pages 3 and 4, whose lists are the newest
        // and hot lists.
        for ((id, index, list) in listOf(Triple(R.id.tvNewMore, 3, newest), Triple(R.id.tvHotMore, 4, hottest))) {
            shortcut(id)
            assertEquals(index, pager.currentItem)
            waitUntil("the list of page $index") { names(shown().datas) == list }
        }
        // tv_game1 switches to the community tab.
        shortcut(R.id.tv_game1)
        val community = main.tab<CommunityFragment>()
        waitUntil("the community list") { names(community.hotGameAdapter!!.data) == listOf("仙途挂机", "农场物语", "烈焰传说") }
        // tv_game2 opens a game page with rbtnSong checked and a list narrowed to two games.
        shortcut(R.id.tv_game2)
        assertTrue(shown().requireView().findViewById<RadioButton>(R.id.rbtnSong).isChecked)
        waitUntil("the 送充 games") { names(shown().datas) == listOf("烈焰传说", "回合西游") }
        // tv_game3 opens page 3, narrowed to the 传奇 games.
        shortcut(R.id.tv_game3)
        assertEquals(3, pager.currentItem)
        waitUntil("the 传奇 games") { names(shown().datas) == listOf("烈焰传说", "龙城霸业") }

        // With no token stored, tv_game5 starts LoginActivity. Once a token is stored, the same
        // shortcut opens AppUrl.welfare followed by the token, here abc.
        shortcut(R.id.tv_game5)
        main.next(LoginActivity::class.java)
        SpHelper.encode("token", "abc")
        header.findViewById<View>(R.id.tv_game5).performClick()
        assertEquals(AppUrl.welfare + "abc", main.next(WebActivity::class.java).getStringExtra("url"))
        header.findViewById<View>(R.id.tv_game6).performClick()
        assertEquals(AppUrl.opening, main.next(WebActivity::class.java).getStringExtra("url"))
        header.findViewById<View>(R.id.tv_game8).performClick()
        assertEquals(AppUrl.ranking, main.next(WebActivity::class.java).getStringExtra("url"))
        // tv_game7 opens CiftCennterActivity rather than a web page.
        header.findViewById<View>(R.id.tv_game7).performClick()
        main.next(CiftCennterActivity::class.java)
    }

    @Test
    fun gameTabListsRecommendAppH5NewAndHotGamesAndAStyleReloadsFromPageOne() {
        val main = start()
        main.findViewById<View>(R.id.rel_game).performClick()
        val games = main.tab<GameFragment>()
        val recommend = games.child<GameRecommendFragment>().single()
        waitUntil("the recommend list") { recommend.hotGameAdapter!!.data.size == 7 }
        assertEquals(listOf("龙城霸业", "仙途挂机", "三国卡牌录", "回合西游", "农场物语", "烈焰传说", "战棋天下"),
            names(recommend.hotGameAdapter!!.data))
        // The page shown is the resumed GameChangeFragment among the game tab's children.
        fun shown() = games.child<GameChangeFragment>().single { it.isResumed }
        // Each radio button paired with the list its page must show, in server order.
        val pages = listOf(R.id.rbtnAPP to listOf("烈焰传说", "龙城霸业", "三国卡牌录", "战棋天下"),
            R.id.rbtnH5 to listOf("回合西游", "仙途挂机", "农场物语"), R.id.rbtnNew to newest, R.id.rbtnHot to hottest)
        for ((radio, list) in pages) {
            games.requireView().findViewById<View>(radio).performClick()
            waitUntil("the list of ${list[0]}") { names(shown().datas) == list }
        }
        val hot = shown()
        val refresh = hot.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A load-more on the hot page takes its pageIndex to 2, the value the return below must
        // reset.
        refresh.autoLoadMore()
        waitUntil("the next page") { settle(); refresh.state == RefreshState.None }
        assertEquals(2, hot.pageIndex)
        // shown again, the page loads from its first page
        games.requireView().findViewById<View>(R.id.rbtnRecommend).performClick()
        games.requireView().findViewById<View>(R.id.rbtnHot).performClick()
        // The reload is done once pageIndex is back at 1, the loading dialog has closed and the
        // list is the hot list again.
        waitUntil("the first page again") { hot.pageIndex == 1 && !ShadowDialog.getLatestDialog().isShowing && names(hot.datas) == hottest }
        // Choosing a style also reloads from page one, leaving two games and pageIndex at 1.
        hot.requireView().findViewById<View>(R.id.rbtnChuanqi).performClick()
        waitUntil("the 传奇 games") { names(hot.datas) == listOf("龙城霸业", "烈焰传说") }
        assertEquals(1, hot.pageIndex)
    }

    @Test
    fun communityTabListsItsGamesWithTheRowButtons() {
        val main = start()
        main.findViewById<View>(R.id.rel_community).performClick()
        val community = main.tab<CommunityFragment>()
        waitUntil("the community list") { community.hotGameAdapter!!.data.size == 3 }
        assertEquals(listOf("仙途挂机", "农场物语", "烈焰传说"), names(community.hotGameAdapter!!.data))
        val list = community.requireView().findViewById<RecyclerView>(R.id.rcyGames)
        // This list has no header, so position 1 is the second game, 农场物语, with gameId 5.
        list.tap(1, R.id.layoutItem)
        assertEquals("5", main.next(GameDetailActivity::class.java).getStringExtra("gameId"))
        // With no user logged in, the H5 button starts LoginActivity instead of a game.
        list.tap(0, R.id.proBtnH5)
        main.next(LoginActivity::class.java)
        list.tap(2, R.id.proBtn)
        // The same download as from the home list, filed under 烈焰传说 with appid 6.
        assertDownloads("烈焰传说", AppUrl.baseUrl + "game/down?appid=6")
    }

    @Test
    fun welfareTabShowsTheUserAndLikedGamesAndOpensItsLinks() {
        // logInNewUser returns the name the tab should show. The real name is bound before start,
        // and rlayoutRename is then expected to be hidden.
        val name = TestServer.logInNewUser()
        postAsUser("bind_idcard", "realname" to "张三", "idcard" to "11010519491231002X")
        val main = start()
        main.findViewById<View>(R.id.rel_welfare).performClick()
        val welfare = main.tab<WelfareFragment>()
        val view = welfare.requireView()
        waitUntil("the user and the liked games") { view.text(R.id.tv_username) == name && welfare.datas.isNotEmpty() }
        assertEquals(name, view.text(R.id.tv_username))
        assertEquals("账号：$name", view.text(R.id.tvUsers))
        assertEquals(View.GONE, view.findViewById<View>(R.id.rlayoutRename).visibility)
        assertEquals(hottest.take(6), welfare.likeAdapter!!.data.map { it.g_name })
        // Row 1 of the liked list is hottest[1], 烈焰传说, whose gameId is 6.
        view.findViewById<RecyclerView>(R.id.rycList).row(1).performClick()
        assertEquals("6", main.next(GameDetailActivity::class.java).getStringExtra("gameId"))
        val links = listOf(R.id.tvPlatform to PlatformCoinActivity::class.java, R.id.rlayoutScroe to MoneyChangerActivity::class.java,
            R.id.rlayoutCift to CiftCennterActivity::class.java, R.id.ral_sign_in to SigninActivity::class.java,
            R.id.rlayoutRename to AuthenticationActivity::class.java)
        // rlayoutRename is hidden, but performClick still runs its listener, so it is checked
        // along with the visible links.
        for ((id, screen) in links) {
            view.findViewById<View>(id).performClick()
            main.next(screen)
        }
        // rlayoutQuan only shows the toast 功能开发中; the looper is idled so the toast is posted.
        view.findViewById<View>(R.id.rlayoutQuan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("功能开发中", latestToast())
    }

    @Test
    fun mineTabShowsTheUserOnEachShowStoresItAndOpensContactsAndLinks() {
        val name = TestServer.logInNewUser()
        val main = start()
        main.findViewById<View>(R.id.rel_mine).performClick()
        val mine = main.tab<MineFragment>()
        val view = mine.requireView()
        waitUntil("the user") { view.text(R.id.tv_username) == name && mine.datas.isNotEmpty() }
        // A new user has no real name, no phone and a score of 0.
        assertEquals(listOf("账号：$name", "实名：未实名", "手机：未绑定", "0"),
            listOf(R.id.tv_users, R.id.tv_real_name, R.id.tvMobile, R.id.tvScore).map { view.text(it) })
        assertEquals(hottest.take(6), mine.likeAdapter!!.data.map { it.g_name })

        // These posts change the user behind the tab's back. Switching to home and back makes the
        // tab reload, and the sign-in raises the score from 0 to 2.
        postAsUser("dosign")
        postAsUser("bind_idcard", "realname" to "张三", "idcard" to "11010519491231002X")
        main.findViewById<View>(R.id.rel_home).performClick()
        main.findViewById<View>(R.id.rel_mine).performClick()
        waitUntil("the user again") { view.text(R.id.tvScore) == "2" }
        assertEquals("实名：已实名", view.text(R.id.tv_real_name))
        // The reload also stores user_id, bind_phone and bind_adult in SpHelper: the name, an
        // empty phone and 1.
        assertEquals(listOf(name, "", "1"), listOf("user_id", "bind_phone", "bind_adult").map { SpHelper.decodeString(it) })

        var contact: Intent? = null
        // The first taps may start nothing, so tv_kefu is tapped on each poll until an activity is
        // started.
        waitUntil("the contacts") {
            view.findViewById<View>(R.id.tv_kefu).performClick()
            contact = shadowOf(main).nextStartedActivity
            contact != null
        }
        assertEquals("mqqwpa", contact!!.data!!.scheme)
        view.findViewById<View>(R.id.tv_kefu1).performClick()
        assertEquals("weixin", shadowOf(main).nextStartedActivity.data!!.scheme)
        // With checkActivities on, starting an activity that nothing installed resolves fails, so
        // this tap shows the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        view.findViewById<View>(R.id.tv_kefu1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未安装微信或启动失败", latestToast())
        // Turned off again, so the link checks below are not held to installed activities.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)

        view.findViewById<View>(R.id.ll_integral).performClick()
        // The score of 2 reached above is passed on as scoreInit.
        assertEquals("2", main.next(MyIntegralActivity::class.java).getStringExtra("scoreInit"))
        view.findViewById<View>(R.id.tv_realnames).performClick()
        // isAdult is true because the real name was bound above.
        assertTrue(main.next(AuthenticationActivity::class.java).getBooleanExtra("isAdult", false))
        val links = listOf(R.id.ll_platform to PlatformCoinActivity::class.java, R.id.tvDonwload to DownloadedActivity::class.java,
            R.id.tv_phone_authentication to PhoneAuthenticationActivity::class.java, R.id.tv_my_game to MyGameActivity::class.java,
            R.id.img_setting to SettingActivity::class.java, R.id.tv_juan to CouponLogActivity::class.java)
        for ((id, screen) in links) {
            view.findViewById<View>(id).performClick()
            main.next(screen)
        }
    }

    /**
     * Builds and resumes MainActivity, keeping its controller for tearDown.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    /**
     * single() fails the test if the tab's fragment is missing or added more than once.
     */
    private inline fun <reified T : Fragment> MainActivity.tab() = supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Returns every child of type T. Callers that have several narrow them with single {
     * it.isResumed }.
     */
    private inline fun <reified T : Fragment> Fragment.child() = childFragmentManager.fragments.filterIsInstance<T>()

    private fun names(games: List<GameList>) = games.map { it.game_name }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * !! fails when no holder is laid out for the position, for example a row scrolled off screen.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.tap(position: Int, id: Int) = row(position).findViewById<View>(id).performClick()

    /** The next screen started, checked to be [screen] when one is given. */
    private fun MainActivity.next(screen: Class<*>?): Intent {
        // Reading consumes the intent, so each call sees the next one started; !! fails when
        // nothing was started.
        val intent = shadowOf(this).nextStartedActivity!!
        if (screen != null) assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    /** Lets the pull-to-refresh animations run on the paused clock. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))


    /**
     * Registers the package with a Main activity carrying a MAIN and LAUNCHER filter, so a launch
     * intent for it can be resolved.
     */
    private fun install(packageName: String) {
        val app = RuntimeEnvironment.getApplication()
        val activity = ComponentName(packageName, "$packageName.Main")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().also { it.packageName = packageName; it.applicationInfo = ApplicationInfo().also { a -> a.packageName = packageName } })
            addActivityIfNotPresent(activity)
            addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).also { it.addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /** The download that the app started and filed under the game's name. */
    private fun assertDownloads(game: String, url: String) {
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The request id is the long SpHelper holds under the game's name.
        assertEquals(url, shadowOf(downloads.getRequest(SpHelper.decodeLong(game))).uri.toString())
    }

    /** Posts as the logged-in user, as another screen of the app would. */
    private fun postAsUser(name: String, vararg form: Pair<String, String>) {
        // A plain OkHttpClient sends the stored token as a header straight to TestServer, and the
        // response is closed unread. The !! requires a user to be logged in first.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(TestServer.server.baseUrl() + name)
            .header("token", SpHelper.decodeString("token")!!).post(body).build()).execute().close()
    }
}
