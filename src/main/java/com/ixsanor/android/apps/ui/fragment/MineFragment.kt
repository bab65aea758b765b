/*
 * Shows the user's account page: a profile summary, a six-column grid of liked games, and buttons
 * that open other activities. The view is inflated in onCreateView and wired in onViewCreated.
 * Each onFragmentResume reloads the profile and the contact links, while the liked games load only
 * on the first resume. Network callbacks write scoreInit, isAdult and contactLinks, which click
 * handlers read later, so a tap before a response arrives passes an empty score, false, or does
 * nothing.
 */
package com.ixsanor.android.apps.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.ixsanor.android.apps.adapters.YouLikeAdapter
import com.ixsanor.android.apps.apps.BaseFragment
import com.ixsanor.android.apps.databinding.MineFragmentBinding
import com.ixsanor.android.apps.entitys.LikeBean
import com.ixsanor.android.apps.entitys.LikeBeans
import com.ixsanor.android.apps.entitys.MineBean
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.ui.activity.AuthenticationActivity
import com.ixsanor.android.apps.ui.activity.CouponLogActivity
import com.ixsanor.android.apps.ui.activity.DownloadedActivity
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.MyGameActivity
import com.ixsanor.android.apps.ui.activity.MyIntegralActivity
import com.ixsanor.android.apps.ui.activity.PhoneAuthenticationActivity
import com.ixsanor.android.apps.ui.activity.PlatformCoinActivity
import com.ixsanor.android.apps.ui.activity.SettingActivity
import com.ixsanor.android.apps.utils.BuildVars
import com.ixsanor.android.apps.utils.SpHelper

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

class MineFragment : BaseFragment<MainActivity>() {

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
    /**
     * Set in onCreateView and always read through safe calls, so a missing view skips UI work
     * instead of crashing.
     */
    private var binding:MineFragmentBinding?=null
    var likeAdapter: YouLikeAdapter?=null
    /**
     * The adapter is given this same list instance, and the item click handler indexes it by
     * position; getLikeGames refills it in place.
     */
    var datas= arrayListOf<LikeBean>()
    /**
     * Holds the score from get_user and is forwarded to MyIntegralActivity; it stays empty until
     * the first profile response.
     */
    var scoreInit=""
    /**
     * Comes from the index/getqq request; while it is null the two customer service buttons do
     * nothing.
     */
    private var contactLinks:LikeBeans?=null
    var isAdult:Boolean=false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=MineFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        likeAdapter= YouLikeAdapter()
        // datas is normally still empty here, because getLikeGames fills it only after the first
        // resume.
        likeAdapter!!.setList(datas)
        likeAdapter!!.setOnItemClickListener { adapter, view, position ->
            var intent=Intent(context,GameDetailActivity::class.java)
            // position maps directly into datas because the adapter was given that list.
            intent.putExtra("gameId",datas[position].id)
            startActivity(intent)
        }
        binding?.let {
            it.rycList.layoutManager=GridLayoutManager(context,6)
            it.rycList.adapter=likeAdapter
            it.llIntegral.setOnClickListener {
                var intent=Intent(context,MyIntegralActivity::class.java)
                intent.putExtra("scoreInit",scoreInit)
                startActivity(intent)
            }
            it.llPlatform.setOnClickListener {
                startActivity(PlatformCoinActivity::class.java)
            }
            it.tvKefu.setOnClickListener {
                // Both the links object and the qq field must be non-null. The exception from
                // startActivity, for example when no app handles the URI, is caught and its
                // message shown.
                if (contactLinks !=null){
                    if (contactLinks!!.qq!=null){
                        try {
                            startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(contactLinks?.qq)
                                )
                            )
                        }catch (e:Exception){
                            "未安装QQ或启动失败".show()
                            e.printStackTrace()
                        }

                    }

                }

            }
            // Same guard as the QQ button, but for the wx link.
            it.tvKefu1.setOnClickListener {
                if (contactLinks !=null){
                    if (contactLinks!!.wx!=null){
                        try {
                            startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(contactLinks?.wx )
                                )
                            )
                        }catch (e:Exception){
                            "未安装微信或启动失败".show()
                            e.printStackTrace()
                        }

                    }

                }

            }

            it.tvJuan.setOnClickListener {
                startActivity(CouponLogActivity::class.java)

            }

            it.tvDonwload.setOnClickListener {
                startActivity(DownloadedActivity::class.java)

            }
            it.tvRealnames.setOnClickListener {
                var intent=Intent(context, AuthenticationActivity::class.java)
                // Passes the last loaded verification state, which is false until get_user has
                // answered.
                intent.putExtra("isAdult",isAdult)
               startActivity(intent)

            }
            it.tvPhoneAuthentication.setOnClickListener {
               startActivity(PhoneAuthenticationActivity::class.java)
            }
            it.tvMyGame.setOnClickListener {
                startActivity(MyGameActivity::class.java)
            }
            it.imgSetting.setOnClickListener {
                startActivity(SettingActivity::class.java)

            }
        }
    }


    /**
     * Status bar styling is reapplied on every resume, while the liked-games request is sent only
     * when first is true.
     */
    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        ImmersionBar.with(this).transparentStatusBar().init()
        if (first) {
            //网络请求
            getLikeGames()
        }
        initView()

    }

    /**
     * Launches two independent coroutines, so the profile and the contact-link requests run
     * concurrently and can finish in either order.
     */
    private fun initView(){
        lifecycleScope.launch {
            // The awaited response is wrapped in a flow so the catch operator can report failures
            // with show().
            val mine=RxHttp.postForm("get_user").toAwaitResponse<MineBean>().toFlow()
            mine
                .onStart {

                }.onCompletion {

                }.catch {
                    it.show()
                }
                .collect{ user ->
                binding?.let {
                    it.tvUsername.text=user.nicheng
                    it.tvUsers.text="账号："+user.username
                    // Only adult == 1 counts as verified. For example, 0 sets the unverified label
                    // and makes isAdult false.
                    it.tvRealName.text=if (user.adult==1) "实名：已实名" else "实名：未实名"
                    // An empty mobile string means no bound phone; any other value counts as
                    // bound.
                    it.tvMobile.text=if (user.mobile=="") "手机：未绑定" else "手机：已绑定"
                    it.tvScore.text=user.score
                    it.tvCoin.text=user.coin
                    scoreInit=user.score
                    isAdult=user.adult==1
                    // Caches the profile in SpHelper. The mobile is stored under two keys, and
                    // adult is stored as text, so 1 becomes "1".
                    SpHelper.encode("user_id",user.username)
                    SpHelper.encode("bind_phone",user.mobile)
                    SpHelper.encode("user_phone",user.mobile)
                    SpHelper.encode("bind_adult",user.adult.toString())
                }

                }
        }

        lifecycleScope.launch {
            // The pid from BuildVars is appended as a query parameter.
            RxHttp.get("index/getqq?pid="+BuildVars.pid).toAwaitResponse<LikeBeans>().toFlow().onStart {

            }.onCompletion {

            }.catch {
                it.show()
            }.collect{
                // Each resume replaces the previous links with the latest response.
                contactLinks=it
            }
        }
    }
    /**
     * Shows a loading indicator on start and dismisses it on completion, which runs after success
     * or failure; errors are reported with show().
     */
    fun getLikeGames(){
        lifecycleScope.launch {
            val likeGames=RxHttp.postForm("mylike")
                .toAwaitResponse<List<LikeBean>>()
                .toFlow()
            likeGames.onStart {
                showLoading()
            }.onCompletion {
                dismissLoadings()
            }.catch {
                it.show()
            }
                .collect{
                    // Clearing first replaces the contents instead of appending, and the adapter
                    // keeps the same list instance.
                    datas.clear()
                    datas.addAll(it)
                    likeAdapter?.setList(datas)
                }
        }
    }
}
