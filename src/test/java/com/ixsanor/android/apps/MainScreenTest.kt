/*
 * Drives MainActivity under Robolectric and checks four behaviours. Tab clicks move the ViewPager,
 * and while logged out the welfare and mine tabs start LoginActivity instead. Strings and a
 * GameHomeBean posted on the default EventBus change the page and the activity's showIndex,
 * isChangeNew and isLeaveGame. Back presses warn first and exit on a press within two seconds. A
 * channel set in the hume.channel system property reaches the test server's log. setUp builds a
 * fresh activity for each test and tearDown destroys it, while TestServer and the EventBus default
 * instance are shared across tests.
 */
package com.ixsanor.android.apps

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ixsanor.android.apps.entitys.GameHomeBean
import com.ixsanor.android.apps.ui.activity.LoginActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import java.security.Permission
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** MainActivity: its tabs, the EventBus moves, back to exit and the channel report. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Keeps the controller, not just the activity, so tearDown can end the lifecycle that setUp
     * started.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Getters rather than stored values, so each use looks the activity and the pager up again
     * through the controller.
     */
    private val main get() = controller.get()
    private val pager get() = main.findViewById<ViewPager>(R.id.view_pager)

    @Before
    fun setUp() {
        // The value is discarded; it is read only so that its initialisation runs before the
        // activity is built.
        TestServer.server
        // setup() runs create, start, postCreate, resume and visible, so the tabs and the pager
        // exist before a test begins.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
    }

    @Test
    fun tabsSwitchThePagerAndWelfareAndMineAskForALoginFirst() {
        // Logged out, each of the two tabs only starts LoginActivity and leaves the pager on page
        // 0.
        for (tab in intArrayOf(R.id.rel_welfare, R.id.rel_mine)) {
            main.findViewById<View>(tab).performClick()
            // nextStartedActivity removes the intent it returns, so each pass of the loop checks
            // only the start made by its own click.
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            assertEquals(0, pager.currentItem)
        }
        TestServer.logInNewUser()
        // mine, tapped last while logged out, opens at once
        for ((tab, page) in listOf(R.id.rel_mine to 4, R.id.rel_welfare to 2, R.id.rel_game to 1,
                R.id.rel_community to 3, R.id.rel_home to 0)) {
            // Each pair maps a tab to the pager index it must select: mine 4, welfare 2, game 1,
            // community 3, home 0.
            main.findViewById<View>(tab).performClick()
            assertEquals(page, pager.currentItem)
        }
        // Once logged in, no tab click starts another screen, so nothing is left in the queue of
        // started activities.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun eventsMoveToTheGameTabWithItsFlagsOrToTheCommunityTab() {
        // The string "6" moves the pager to page 1, stores 6 as showIndex and sets both flags.
        EventBus.getDefault().post("6")
        // Runs whatever the post left queued on the main looper before the asserts read the
        // activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals(6, main.showIndex)
        assertTrue(main.isChangeNew && main.isLeaveGame)

        // A second string changes showIndex to 3 and clears isChangeNew, while isLeaveGame is left
        // unchecked here.
        EventBus.getDefault().post("3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, main.showIndex)
        assertFalse(main.isChangeNew)

        // A GameHomeBean moves the pager to page 3 and clears isLeaveGame.
        EventBus.getDefault().post(GameHomeBean(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.currentItem)
        assertFalse(main.isLeaveGame)
    }

    @Test
    fun backAsksFirstAndExitsWhenPressedAgainWithinTwoSeconds() {
        // System.exit would end the test run: a security manager (Java 17) records it instead
        val exits = ArrayList<Int>()
        System.setSecurityManager(object : SecurityManager() {
            // Allowing every other permission check lets the rest of the test run normally while
            // the manager is installed.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                // Throwing stops System.exit from ending the JVM, so the exit reaches the test as
                // the SecurityException the third press expects.
                throw SecurityException("exit $status")
            }
        })
        // Returns onKeyDown's result, which is true when the activity consumes the back key.
        val back = { main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        try {
            assertTrue(back())
            assertEquals("再按一次退出程序", latestToast())
            // Waiting 2100 ms takes the next press past the two-second window, so it only warns
            // again: one more toast and no exit.
            Thread.sleep(2100)
            val shown = ShadowToast.shownToastCount()
            assertTrue(back())
            assertEquals(shown + 1, ShadowToast.shownToastCount())
            assertEquals(listOf<Int>(), exits)

            // Pressed at once after the second press, within the window, the key reaches
            // System.exit(0), which the manager records as 0 and turns into the exception.
            assertThrows(SecurityException::class.java) { back() }
            assertEquals(listOf(0), exits)
        } finally {
            // Removes the manager even if an assert failed, so later tests can exit normally.
            System.setSecurityManager(null)
        }
    }

    @Test
    fun aChannelFromHumeIsReportedASecondAfterTheStart() {
        // System.nanoTime modulo 100000 gives a channel name that an entry already in the shared
        // server log is unlikely to match.
        val channel = "channel_" + System.nanoTime() % 100000
        System.setProperty("hume.channel", channel)
        try {
            // Moves the main looper's clock on by one second so the delayed report runs, then
            // polls the server's log for it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            waitUntil("the channel report") { "channel $channel" in TestServer.server.log() }
        } finally {
            // Clears the property so later tests do not see the channel.
            System.clearProperty("hume.channel")
        }
    }
}
