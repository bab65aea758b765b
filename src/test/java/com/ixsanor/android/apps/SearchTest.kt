/*
 * Drives SearchActivity against TestServer. An empty search only shows a toast. A search for one
 * character lists two games, and loading more moves pageIndex to 2 without changing the list. A
 * new term replaces the list, and tapping a row starts GameDetailActivity with that game's id.
 */
package com.ixsanor.android.apps

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.SearchActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun setUp() {
        // Read only so the server's initialisation runs before the activity is built.
        TestServer.server
    }

    @Test
    fun theSearchKeyListsTheMatchesLoadsMorePagesAndARowOpensTheDetail() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val text = search.findViewById<EditText>(R.id.etSearch)
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // The toast is read through its view's message TextView.
        assertEquals("请填写需要搜索的游戏名", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)

        text.setText("三")
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the matches") { search.datas.isNotEmpty() }
        assertEquals(listOf("龙城霸业", "三国卡牌录"), search.datas.map { it.game_name })
        val refresh = search.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoLoadMore()
        // Each poll advances the looper 500 ms so the refresh layout can finish and return to
        // None.
        waitUntil("the next page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); refresh.state == RefreshState.None }
        assertEquals(2, search.pageIndex)
        // The second page adds no games, so the list is still the same two.
        assertEquals(listOf("龙城霸业", "三国卡牌录"), search.datas.map { it.game_name })

        text.setText("仙")
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the new matches") { search.datas.map { it.game_name } == listOf("仙途挂机") }
        // Row 0 of the new list, whose layoutItem takes the tap.
        search.findViewById<RecyclerView>(R.id.rycList).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<android.view.View>(R.id.layoutItem).performClick()
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, detail.component!!.className)
        // The detail opens with gameId "2", the id of that row's game.
        assertEquals("2", detail.getStringExtra("gameId"))
    }
}
