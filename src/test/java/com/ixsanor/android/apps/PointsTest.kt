/*
 * Exercises the points features against TestServer, with a fresh user logged in before each test:
 * daily sign-in, the points history, the shop and its coupon exchange, the voucher drawn in the
 * coupon log, the gift centre and the platform-coin balance. Each test builds an activity with
 * Robolectric, uses waitUntil for the data it loads to appear, then taps views and reads toasts,
 * view text or the server's own answers. asUser posts straight to the server with the token stored
 * by SpHelper, both to set up state (a sign-in, a bought coupon) and to read it back (score,
 * stock) without going through the UI. row() lays a list out at a fixed size so the view holders
 * the tests read exist.
 */
package com.ixsanor.android.apps

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixsanor.android.apps.ui.activity.CiftCennterActivity
import com.ixsanor.android.apps.ui.activity.CouponLogActivity
import com.ixsanor.android.apps.ui.activity.MoneyChangerActivity
import com.ixsanor.android.apps.ui.activity.MyIntegralActivity
import com.ixsanor.android.apps.ui.activity.PlatformCoinActivity
import com.ixsanor.android.apps.ui.activity.PlatformCoinDescActivity
import com.ixsanor.android.apps.ui.activity.SigninActivity
import com.ixsanor.android.apps.utils.SpHelper
import com.ixsanor.android.apps.viewholder.VoucherView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas

@RunWith(RobolectricTestRunner::class)
class PointsTest {
    /**
     * The name returned by logInNewUser, used to award that user points on the server.
     */
    private lateinit var user: String

    @Before
    fun setUp() {
        // Read only so the server's initialisation runs before the login that follows.
        TestServer.server
        user = TestServer.logInNewUser()
    }

    @Test
    fun signingInCountsTheDayAndPointsAndASecondSignInShowsTheServersMessage() {
        val screen = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        val wqd = screen.findViewById<View>(R.id.img_wqd)
        // Waits until the image for signing in is visible, which the wait names after the
        // get_dosign request, before it is clicked.
        waitUntil("get_dosign") { wqd.visibility == View.VISIBLE }
        wqd.performClick()
        waitUntil("签到成功") { latestToast() == "签到成功" }
        // After one sign-in the screen shows 1 day, a points line with 2 points, and the signed
        // image.
        assertEquals("1", screen.findViewById<TextView>(R.id.tvSignDays).text.toString())
        assertEquals("我的积分：2", screen.findViewById<TextView>(R.id.tvCode).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.img_yqd).visibility)

        // A second click on the same day ends in the server's message as a toast, not in a second
        // sign-in.
        wqd.performClick()
        waitUntil("the message") { latestToast() == "今天已经签到过了" }
        // A new screen loads its state again, so its day count and points come from the stored
        // sign-in and not from the first screen.
        val again = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        waitUntil("get_dosign, signed") { again.findViewById<View>(R.id.img_yqd).visibility == View.VISIBLE }
        assertEquals("1", again.findViewById<TextView>(R.id.tvSignDays).text.toString())
        assertEquals("我的积分：2", again.findViewById<TextView>(R.id.tvCode).text.toString())
    }

    @Test
    fun myPointsListsTheChangesAndLinksToTheShop() {
        // Signs in through the API, which leaves one history row worth +2 for the list to show.
        asUser("dosign")
        // The scoreInit extra is what the header shows, "2" here, matching the points the sign-in
        // gave.
        val screen = Robolectric.buildActivity(MyIntegralActivity::class.java,
            Intent().putExtra("scoreInit", "2")).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rycScore)
        waitUntil("myscore") { list.adapter!!.itemCount == 1 }
        assertEquals("2", screen.findViewById<TextView>(R.id.tvScoreInit).text.toString())
        val row = list.row(0)
        assertEquals("签到", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("+2", row.findViewById<TextView>(R.id.tvScore).text.toString())
        // The shop link starts MoneyChangerActivity.
        screen.findViewById<View>(R.id.tvMoneyChangeer).performClick()
        assertEquals(MoneyChangerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theShopListsByKindAndExchangesAnItemForPoints() {
        // 30 points allow exactly one 20-point exchange: after it the score is "10", too little
        // for a second.
        TestServer.server.award(user, 30)
        val screen = Robolectric.buildActivity(MoneyChangerActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rycList)
        // The shop shows six items at first; the coupon button narrows the list to two.
        waitUntil("shop") { list.adapter!!.itemCount == 6 }
        screen.findViewById<RadioButton>(R.id.rbtnQuan).performClick()
        waitUntil("coupons") { list.adapter!!.itemCount == 2 }
        // Stock of goods "21", read from the server's kind "0" list, compared after the exchange
        // of row 0 to prove the exchange took one unit.
        val stock = shopStock("21")

        list.row(0).findViewById<View>(R.id.btnMoneyChanger).performClick()
        waitUntil("领取成功") { latestToast() == "领取成功" }
        assertEquals("10", me().get("score").asString)
        assertEquals(stock - 1, shopStock("21"))

        // The same exchange again with 10 points fails with a message and leaves the score at
        // "10".
        list.row(0).findViewById<View>(R.id.btnMoneyChanger).performClick()
        waitUntil("积分不足") { latestToast() == "积分不足" }
        assertEquals("10", me().get("score").asString)
    }

    @Test
    fun theCouponLogShowsEachCouponAsAVoucher() {
        // 20 points buy goods "21" through the API, giving the coupon log its one row.
        TestServer.server.award(user, 20)
        asUser("set_goods", "goodid" to "21")
        val screen = Robolectric.buildActivity(CouponLogActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rycList)
        waitUntil("couponlog") { list.adapter!!.itemCount == 1 }
        val voucher = list.row(0).findViewById<VoucherView>(R.id.voucher)
        // Draws the voucher onto a bitmap of its laid-out size; row() must run first, or the width
        // and height would be 0 and createBitmap would throw.
        val canvas = Canvas(Bitmap.createBitmap(voucher.width, voucher.height, Bitmap.Config.ARGB_8888))
        voucher.draw(canvas)
        // The shadow canvas records each drawText call, so the texts the voucher paints can be
        // read back.
        val drawn = Shadow.extract<ShadowLegacyCanvas>(canvas)
        val texts = (0 until drawn.textHistoryCount).map { drawn.getDrawnTextEvent(it).text }
        // The message is the list of drawn texts, so a failure shows what was painted.
        assertTrue(texts.toString(), texts.containsAll(listOf("¥5", "满30可用", "5元代金券", "全部游戏")))
    }

    @Test
    fun theGiftCentreSearchesAndClaimsAGiftOnce() {
        val screen = Robolectric.buildActivity(CiftCennterActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rycList)
        // The gift centre starts with five gifts.
        waitUntil("get_gift") { list.adapter!!.itemCount == 5 }
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Asks for a second page inside offline and polls, advancing the looper 500 ms each time,
        // until the refresh layout is back to None; pageIndex staying at 1 shows that this load
        // did not move the page.
        offline {
            refresh.autoLoadMore()
            waitUntil("the failed page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); refresh.state == RefreshState.None }
        }
        assertEquals(1, screen.pageIndex)
        val search = screen.findViewById<EditText>(R.id.etSearch)
        search.setText("新手")
        // The Enter key runs the search, which leaves one match.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitUntil("the search") { list.adapter!!.itemCount == 1 }
        assertEquals("新手礼包", list.row(0).findViewById<TextView>(R.id.tvTitle).text.toString())

        // Claiming a gift shows a toast and puts its code on the clipboard, one starting
        // "LC-NEW-".
        list.row(0).findViewById<View>(R.id.btnPlay).performClick()
        waitUntil("the card") { latestToast() == "领取成功 并且已经复制到剪切板" }
        val clipboard = screen.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertTrue(clipboard.startsWith("LC-NEW-"))
        // A second claim of the same gift only shows the server's message.
        list.row(0).findViewById<View>(R.id.btnPlay).performClick()
        waitUntil("the message") { latestToast() == "您已领取过该礼包" }
    }

    @Test
    fun platformCoinShowsTheBalanceAndItsChanges() {
        // Logs in through the API as the fixed account "tester" rather than the fresh user, and
        // stores its token so the screens act as that account.
        val token = TestServer.post("login", "username" to "tester", "password" to "123456")
            .getAsJsonObject("data").get("token").asString
        SpHelper.encode("token", token)
        val screen = Robolectric.buildActivity(PlatformCoinActivity::class.java).setup().get()
        val center = screen.findViewById<ViewGroup>(R.id.layoutCenter)
        // The first child of layoutCenter shows the balance, "120" for this account.
        waitUntil("get_user") { (center.getChildAt(0) as TextView).text == "120" }
        // The second child opens the coin history.
        center.getChildAt(1).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PlatformCoinDescActivity::class.java.name, next.component!!.className)
        // Built from the intent the balance screen started, so any extras it put on the intent
        // reach the history screen.
        val desc = Robolectric.buildActivity(PlatformCoinDescActivity::class.java, next).setup().get()
        val list = desc.findViewById<RecyclerView>(R.id.rycList)
        // Three history rows: row 0 is "+50", row 1 is "-30".
        waitUntil("mycoin") { list.adapter!!.itemCount == 3 }
        assertEquals("-30", list.row(1).findViewById<TextView>(R.id.tvCoin).text.toString())
        assertEquals("+50", list.row(0).findViewById<TextView>(R.id.tvCoin).text.toString())
    }

    /**
     * Measures the list at exactly 1080×1920 and lays it out at that size so the adapter binds
     * holders for the positions on screen. findViewHolderForAdapterPosition returns null for a
     * position that was not laid out, and the !! then throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Finds goods id in the shop list of kind "0" and returns its allnum as an Int; first throws
     * NoSuchElementException if the id is absent, and toInt throws if allnum is not a number.
     */
    private fun shopStock(id: String) = TestServer.post("shop", "kind" to "0").getAsJsonArray("data")
        .map { it.asJsonObject }.first { it.get("id").asString == id }.get("allnum").asString.toInt()

    /**
     * The data object of get_user for the logged-in user; the shop test reads its score from it.
     */
    private fun me() = asUser("get_user").getAsJsonObject("data")

    /** Posts a form as the logged-in user, with the token header the app sends. */
    private fun asUser(name: String, vararg form: Pair<String, String>) =
        OkHttpClient().newCall(Request.Builder().url(TestServer.server.baseUrl() + name)
            .header("token", SpHelper.decodeString("token")!!)
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
}
