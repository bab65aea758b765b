/*
 * Hosts five pages in a pager with a bottom tab bar, and switches pages through tabClick, which
 * first clears every tab's style with resetTabStyle and then marks the chosen tab. EventBus events
 * use the same path: a String index selects the game tab and sets the public flags, and a
 * GameHomeBean of type 1 selects the community tab. mCurrentTab holds the tab whose page is
 * showing, so tapping it again does nothing. One second after creation, a non-empty HumeSDK
 * channel is posted once to "Hume". A second back press within two seconds ends the process.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.hume.readapk.HumeSDK
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.apps.FragmentPagerAdapter
import com.ixsanor.android.apps.databinding.ActivityMainBinding
import com.ixsanor.android.apps.entitys.GameHomeBean
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.ui.fragment.CommunityFragment
import com.ixsanor.android.apps.ui.fragment.GameFragment
import com.ixsanor.android.apps.ui.fragment.HomeFragment
import com.ixsanor.android.apps.ui.fragment.MineFragment
import com.ixsanor.android.apps.ui.fragment.WelfareFragment
import com.ixsanor.android.apps.utils.SpHelper
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class MainActivity : BaseActivity() {
    /**
     * The tab view whose page is showing; initView sets it to relHome, and it is set back to null
     * when a token-gated tab sends the user to login.
     */
    private var mCurrentTab: View? = null
    /**
     * Time in milliseconds of the last back press that showed the toast; starting at 0 makes the
     * first press always show the toast.
     */
    private var mExitTime: Long = 0

    private var activityMainBinding: ActivityMainBinding? = null

    /**
     * Only EventMain writes isChange, isChangeNew and showIndex in this class.
     */
    var isChange = false
    var isChangeNew = false
    var showIndex = 0
    /**
     * EventMain sets it to true; the home, community and community-event paths clear it, as do the
     * welfare and mine paths when a token exists, while the game tab leaves it as it is.
     */
    var isLeaveGame= false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any event can arrive; onDestroy removes the registration.
        EventBus.getDefault().register(this)
        activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(activityMainBinding?.root)
        initView()

        // Runs once, 1000 ms after creation, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            val channel = HumeSDK.getChannel(this)
            if (!TextUtils.isEmpty(channel)) {
                // Tied to lifecycleScope, so the request is cancelled if the activity is destroyed
                // first.
                lifecycleScope.launch {
                    val map = HashMap<String, String>()
                    map["channel"] = channel

                    // Sends a single form field, channel, and parses the wrapped response as a
                    // String; the result is collected and dropped, and only errors are shown.
                    RxHttp.postForm("Hume")
                        .addAll(map)
                        .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
                        .toFlow()
                        .onStart {
                        }
                        .onCompletion {
                        }
                        .catch {
                            it.show()
                        }
                        .collect {

                        }
                }
            }
        }, 1000)
    }


    /**
     * index must be a decimal number, because toInt throws on anything else. For example, "6"
     * gives showIndex 6 and isChangeNew true, while "2" gives false. The flags are set even when
     * the game tab is already current and tabClick returns at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventMain(index: String) {
        isChange = true
        isLeaveGame = true
        showIndex = index.toInt()
        isChangeNew = when (index.toInt()) {
            5, 6, 7 -> true
            else -> false
        }
        activityMainBinding?.relGame?.let { tabClick(it) }
    }


    /**
     * Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun GameHomeBeans(bean:GameHomeBean){
        if(bean.type == 1){
            this.isLeaveGame = false
            activityMainBinding?.relCommunity?.let { tabClick(it) }
        }
    }


    /**
     * 初始化视图
     */
    private fun initView() {
        // The order of addFragment fixes the page indexes that tabClick uses: 0 home, 1 game, 2
        // welfare, 3 community and 4 mine.
        val adapter = FragmentPagerAdapter<Fragment>(this)
        adapter.addFragment(HomeFragment.newInstance())
        adapter.addFragment(GameFragment.newInstance())
        adapter.addFragment(WelfareFragment.newInstance())
        adapter.addFragment(CommunityFragment.newInstance())
        adapter.addFragment(MineFragment.newInstance())
        activityMainBinding?.viewPager?.adapter = adapter
        activityMainBinding?.viewPager?.setCurrentItem(0, false)
        // 缓存5个fragment
        activityMainBinding?.viewPager?.offscreenPageLimit = 5

        mCurrentTab = activityMainBinding?.relHome
    }


    /**
     * Also bound from outside this class, and called by both event handlers with the tab views
     * from the binding.
     */
    fun tabClick(view: View) {
        // A tap on the tab that is already current returns before any style change.
        if (mCurrentTab != null && mCurrentTab == view) {
            return
        }
        // All five tabs go back to color_949293 and their "_on" icons, and then only the chosen
        // branch applies color_222328 and its "_un" icon.
        resetTabStyle()
        mCurrentTab = view

        // This branch tests view and the later ones test mCurrentTab; both hold the same view
        // after the assignment above.
        if (view == activityMainBinding?.relHome) {
            activityMainBinding?.viewPager?.setCurrentItem(0, false)
            activityMainBinding?.tvHome?.setTextColor(
                getColor(R.color.color_222328)
            )
            activityMainBinding?.tvHome?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getDrawable(R.mipmap.ic_home_un),
                null,
                null
            )
            this.isLeaveGame = false
        } else if (mCurrentTab == activityMainBinding?.relGame) {
            // Unlike the other tabs, this branch leaves isLeaveGame as it is, so the value set by
            // EventMain remains.
            activityMainBinding?.viewPager?.setCurrentItem(1, false)
            activityMainBinding?.tvGame?.setTextColor(
                getColor(R.color.color_222328)
            )
            activityMainBinding?.tvGame?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getDrawable(R.mipmap.ic_game_un),
                null,
                null
            )
        } else if (mCurrentTab == activityMainBinding?.relWelfare) {
            // Without a saved token only LoginActivity starts; the pager stays on its page and
            // no tab is recorded as current, so the next tap on any tab shows its page.
            val token = SpHelper.decodeString("token")
            if (token.isNullOrBlank()) {
                mCurrentTab = null
                this.startActivity(LoginActivity::class.java)
            } else {
                activityMainBinding?.viewPager?.setCurrentItem(2, false)
                activityMainBinding?.contact?.setTextColor(
                    getColor(R.color.color_222328)
                )
                activityMainBinding?.contact?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    getDrawable(R.mipmap.ic_welfare_un),
                    null,
                    null
                )
                this.isLeaveGame = false
            }
        } else if (mCurrentTab == activityMainBinding?.relCommunity) {
            activityMainBinding?.viewPager?.setCurrentItem(3, false)
            activityMainBinding?.tvCommunity?.setTextColor(
                getColor(R.color.color_222328)
            )
            activityMainBinding?.tvCommunity?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getDrawable(R.mipmap.ic_community_un),
                null,
                null
            )
            this.isLeaveGame = false
        } else if (mCurrentTab == activityMainBinding?.relMine) {
            // The same login rule as the welfare tab: without a token only LoginActivity starts,
            // and mCurrentTab is cleared.
            val token = SpHelper.decodeString("token")
            if (token.isNullOrBlank()) {
                mCurrentTab = null
                this.startActivity(LoginActivity::class.java)
            } else {
                activityMainBinding?.viewPager?.setCurrentItem(4, false)
                activityMainBinding?.tvMine?.setTextColor(
                    getColor(R.color.color_222328)
                )
                activityMainBinding?.tvMine?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    getDrawable(R.mipmap.ic_me_un),
                    null,
                    null
                )
                this.isLeaveGame = false
            }
        }


    }

    /**
     * Gives all five tabs the unselected grey text and icon, whichever tab is current, so only one
     * tab looks selected after tabClick.
     */
    private fun resetTabStyle() {
        activityMainBinding?.tvHome?.setTextColor(
            ContextCompat.getColor(this, R.color.color_949293)
        )
        activityMainBinding?.tvHome?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.mipmap.ic_home_on),
            null,
            null
        )

        activityMainBinding?.tvGame?.setTextColor(
            ContextCompat.getColor(this, R.color.color_949293)
        )
        activityMainBinding?.tvGame?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.mipmap.ic_game_on),
            null,
            null
        )

        activityMainBinding?.contact?.setTextColor(
            ContextCompat.getColor(this, R.color.color_949293)
        )
        activityMainBinding?.contact?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.mipmap.ic_welfare_on),
            null,
            null
        )

        activityMainBinding?.tvCommunity?.setTextColor(
            ContextCompat.getColor(this, R.color.color_949293)
        )
        activityMainBinding?.tvCommunity?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.mipmap.ic_community_unn),
            null,
            null
        )

        activityMainBinding?.tvMine?.setTextColor(
            ContextCompat.getColor(this, R.color.color_949293)
        )
        activityMainBinding?.tvMine?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.mipmap.ic_me_on),
            null,
            null
        )
    }

    /**
     * Back presses are always consumed. With mExitTime at 10000, a press at 11500 (1500 ms later)
     * exits, while a press at 12500 shows the toast again and resets the clock.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showShort("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                // Ends the whole process at once, so onDestroy and the EventBus unregister below
                // do not run on this path.
                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked first, so unregister runs only for a subscriber that is still registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}
