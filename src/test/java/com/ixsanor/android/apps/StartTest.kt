/*
 * Runs the first start end to end. It checks that the Robolectric application is AppsApplication
 * with its instance and mWxApi set, then agrees to the consent dialog so isLoginOn is stored. It
 * waits for WelcomeActivity to start MainActivity, then builds MainActivity from that same intent
 * and checks its pager and its five tab buttons.
 */
package com.ixsanor.android.apps

import android.content.Intent
import android.view.View
import com.ixsanor.android.apps.apps.AppsApplication
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.WelcomeActivity
import com.ixsanor.android.apps.utils.SpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() {
        // Evaluated only for its effect: reading it initializes the TestServer object.
        TestServer.server
    }

    @Test
    fun firstRunAgreesThenOpensTheMainScreenWithItsFiveTabs() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppsApplication)
        assertSame(app, AppsApplication.getInstance())
        assertNotNull(AppsApplication.mWxApi)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgree).performClick()
        assertTrue(SpHelper.decodeBoolean("isLoginOn"))

        var next: Intent? = null
        // nextStartedActivity consumes the intent it returns, so the intent is kept in next from
        // the read that found it.
        waitUntil("MainActivity") { next = shadowOf(welcome).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(welcome.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        // Five pages in the adapter, one for each of the five tab buttons checked below.
        assertEquals(5, pager.adapter!!.count)
        for (tab in intArrayOf(R.id.rel_home, R.id.rel_game, R.id.rel_welfare, R.id.rel_community, R.id.rel_mine)) {
            assertEquals(View.VISIBLE, main.findViewById<View>(tab).visibility)
        }
    }
}
