/*
 * Builds every listed screen and inflates every layout under Robolectric, in one test with three
 * passes. First each activity is set up with the extras its callers pass, checked to be RESUMED
 * when it has a lifecycle, and its ViewBinding field type is bound again on its content. Then the
 * main screen opened in that pass has its five tabs clicked and the home and game pagers paged
 * through. The five tab fragments and their ten child pages must each have a view and report
 * isLoaded. Last every R.layout entry is inflated, through its generated binding class where one
 * is found. The finally block tears down every activity that was built.
 */
package com.ixsanor.android.apps

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.ixsanor.android.apps.apps.BaseFragment
import com.ixsanor.android.apps.douyinapi.DouYinEntryActivity
import com.ixsanor.android.apps.ui.activity.*
import com.ixsanor.android.apps.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before
    fun setUp() {
        // Read only so the server's initialisation runs before any screen is built.
        TestServer.server
    }

    @Test
    fun everyScreenOpensWithItsBoundViewsAndLayouts() {
        // Logged in, so screens that need a user open their own content rather than sending it to
        // login.
        TestServer.logInNewUser()
        val app = RuntimeEnvironment.getApplication()
        fun screen(activity: Class<out Activity>) = Intent(app, activity)
        // Each activity of the manifest with the extras its callers pass. zxing-lite's
        // CaptureActivity is left out: it is the library's own camera screen and needs a camera.
        val screens = listOf(
            screen(WelcomeActivity::class.java),
            screen(MainActivity::class.java),
            screen(LoginActivity::class.java),
            screen(RegisterActivity::class.java),
            screen(ForgetPasswordActivity::class.java),
            screen(SettingLoginPwdActivity::class.java).putExtra("phone", "13800000000").putExtra("code", "123456"),
            screen(PhoneAuthenticationActivity::class.java),
            screen(OneClickLoginActivity::class.java),
            screen(AuthenticationActivity::class.java).putExtra("isAdult", false),
            screen(SettingActivity::class.java),
            screen(PrivacyAgreementActivity::class.java),
            screen(AccountSecurityActivity::class.java).putExtra("types", 1),
            screen(WebActivity::class.java).putExtra("title", "开服表").putExtra("url", TestServer.server.baseUrl() + "about"),
            screen(PlayGameActivity::class.java).putExtra("playUrl", TestServer.server.baseUrl() + "about")
                .putExtra("show_type", 1).putExtra("cookies", ""),
            screen(GameDetailActivity::class.java).putExtra("gameId", "1"),
            screen(SearchActivity::class.java),
            screen(DownloadedActivity::class.java),
            screen(MyGameActivity::class.java),
            screen(MyIntegralActivity::class.java).putExtra("scoreInit", "50"),
            screen(SigninActivity::class.java),
            screen(MoneyChangerActivity::class.java),
            screen(CiftCennterActivity::class.java),
            screen(CouponLogActivity::class.java),
            screen(PlatformCoinActivity::class.java),
            screen(PlatformCoinDescActivity::class.java),
            screen(ScanEmpowerActivity::class.java).putExtra("url", TestServer.server.scanUrl()),
            // These two finish once the SDK hands them a result; opened bare they only must not fail.
            screen(WXEntryActivity::class.java),
            screen(DouYinEntryActivity::class.java),
        )
        // Collects every controller so finally can destroy each one, even after a failed assert.
        val opened = ArrayList<ActivityController<out Activity>>()
        try {
            for (intent in screens) {
                val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                // also records the controller before setup, so an activity whose setup throws is
                // still torn down.
                val activity = Robolectric.buildActivity(screen, intent).also { opened += it }.setup().get()
                if (activity is LifecycleOwner) {
                    // The screen's simple name is the message, so a failure names the screen.
                    assertEquals(screen.simpleName, Lifecycle.State.RESUMED, activity.lifecycle.currentState)
                }
                // The binding the screen keeps binds again on the shown content, so each of its views is there.
                val binding = screen.declaredFields.firstOrNull { ViewBinding::class.java.isAssignableFrom(it.type) }
                    ?: continue
                // Child 0 of android.R.id.content is the root set as content. The binding field is
                // found only among the fields the class itself declares, and the class's static
                // bind(View) throws when a view with a required id is missing; a screen with no
                // such field skips to the next one.
                val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                assertNotNull(screen.simpleName, binding.type.getMethod("bind", View::class.java).invoke(null, content))
            }

            // The five tabs and the pages of home and game, each shown so its lazy loading runs.
            val main = opened[1].get() as FragmentActivity
            // opened[1] is MainActivity because it is second in the list. Only the home and game
            // tabs have a pager in this map; other tabs continue after their click.
            val pagers = mapOf(R.id.rel_home to R.id.homePager, R.id.rel_game to R.id.gamePager)
            for (tab in intArrayOf(R.id.rel_home, R.id.rel_game, R.id.rel_welfare, R.id.rel_community, R.id.rel_mine)) {
                main.findViewById<View>(tab).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                val pager = main.findViewById<ViewPager>(pagers[tab] ?: continue)
                for (page in 0 until pager.adapter!!.count) {
                    // Switches without a smooth scroll so each page is selected at once and shown
                    // when the looper idles.
                    pager.setCurrentItem(page, false)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            val tabs = main.supportFragmentManager.fragments.filterIsInstance<BaseFragment<*>>()
            val pages = tabs.flatMap { it.childFragmentManager.fragments.filterIsInstance<BaseFragment<*>>() }
            assertEquals(5, tabs.size)
            // Five tab fragments and ten pages in total, from the child managers of the tabs.
            assertEquals(10, pages.size)
            for (fragment in tabs + pages) assertTrue("$fragment shown", fragment.view != null && fragment.isLoaded)

            // Every layout, item rows and the ones nothing inflates included, through its binding where it has one.
            val inflater = LayoutInflater.from(main)
            // Each field of R.layout is one layout id.
            for (layout in R.layout::class.java.fields) {
                // Builds the binding class name from the layout name, so "item_game_list" gives
                // "ItemGameList".
                val name = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
                // null when no binding class has that name; the layout is then inflated directly.
                val bindingClass = runCatching { Class.forName("com.ixsanor.android.apps.databinding.${name}Binding") }.getOrNull()
                val parent = FrameLayout(main)
                // Inflates into parent without attaching, so parent's layout params apply but the
                // view stays detached.
                if (bindingClass == null) assertNotNull(layout.name, inflater.inflate(layout.getInt(null), parent, false))
                else bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, parent, false)
            }
        } finally {
            // Pause, stop and destroy each opened activity in that order.
            opened.forEach { it.pause().stop().destroy() }
        }
    }
}
