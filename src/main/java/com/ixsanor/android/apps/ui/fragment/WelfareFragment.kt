/*
 * Shows the user's nickname, account and adult status plus a six-column grid of liked games on a
 * MainActivity tab, and opens other activities on tap. The view is inflated in onCreateView, then
 * wired to the adapter and click handlers in onViewCreated. Only on the first resume are the
 * "get_user" and "mylike" requests sent. Both run in lifecycleScope and write into the binding and
 * the shared datas list, which the adapter and the item click handler both read.
 */
package com.ixsanor.android.apps.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixsanor.android.apps.adapters.YouLikeAdapter
import com.ixsanor.android.apps.apps.BaseFragment
import com.ixsanor.android.apps.databinding.WelfareFragmentBinding
import com.ixsanor.android.apps.entitys.LikeBean
import com.ixsanor.android.apps.entitys.MineBean
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.ui.activity.AuthenticationActivity
import com.ixsanor.android.apps.ui.activity.CiftCennterActivity
import com.ixsanor.android.apps.ui.activity.GameDetailActivity
import com.ixsanor.android.apps.ui.activity.MainActivity
import com.ixsanor.android.apps.ui.activity.MoneyChangerActivity
import com.ixsanor.android.apps.ui.activity.PlatformCoinActivity
import com.ixsanor.android.apps.ui.activity.SigninActivity

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import rxhttp.toAwaitResponse
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

class WelfareFragment : BaseFragment<MainActivity>() {
    /**
     * Null until onCreateView inflates it; every later use goes through ?. so a response handled
     * without a view changes nothing.
     */
    private var binding:WelfareFragmentBinding?=null
    var isAdult = false
    var likeAdapter: YouLikeAdapter? = null
    /**
     * Backing list for the grid; the click handler indexes it by adapter position, so it must hold
     * what the adapter shows.
     */
    var datas: ArrayList<LikeBean> = ArrayList()
    companion object {
        fun newInstance(): WelfareFragment {
            return WelfareFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WelfareFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        likeAdapter = YouLikeAdapter().apply {
            setList(datas)
        }
        // Reads the tapped game from datas by position and passes its id to GameDetailActivity as
        // "gameId".
        likeAdapter?.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("gameId", datas[position].id)
            startActivity(intent)
        }
        binding?.apply {
            rycList.layoutManager = GridLayoutManager(context, 6)
            rycList.adapter = likeAdapter
            tvPlatform.setOnClickListener { startActivity(PlatformCoinActivity::class.java) }
            rlayoutQuan.setOnClickListener { ToastUtils.showShort("功能开发中") }
            rlayoutScroe.setOnClickListener { startActivity(MoneyChangerActivity::class.java) }
            rlayoutCift.setOnClickListener { startActivity(CiftCennterActivity::class.java) }
            ralSignIn.setOnClickListener { startActivity(SigninActivity::class.java) }
            rlayoutRename.setOnClickListener { startActivity(AuthenticationActivity::class.java) }
        }
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        ImmersionBar.with(this).transparentStatusBar().init()
        // Requests run only on the first resume, so coming back to the tab keeps the data already
        // loaded instead of fetching again.
        if (first) {
            initRequest()
            getLikeGames()
        }
    }
    /**
     * Shows a loading indicator from start until the flow completes, on success or failure; errors
     * go to show() instead of escaping the coroutine.
     */
    fun initRequest() {
        lifecycleScope.launch {
            RxHttp.postForm("get_user")
                .toAwaitResponse<MineBean>()
                .toFlow()
                .onStart { showLoading() }
                .onCompletion { dismissLoadings() }
                .catch { e -> e.show() }
                .collect {
                    binding?.apply {
                        tvUsername.text = it.nicheng
                        tvUsers.text = "账号："+it.username
                        // Only adult == 1 counts as adult and hides the rename row; 0 or any other
                        // value leaves it visible so AuthenticationActivity can be opened.
                        isAdult = it.adult == 1
                        if (isAdult) {
                            rlayoutRename.visibility = View.GONE
                        } else {
                            rlayoutRename.visibility = View.VISIBLE
                        }
                    }
                }
        }
    }

    /**
     * Fetches liked games without a loading indicator, since its onStart and onCompletion blocks
     * are empty.
     */
    fun getLikeGames(){
        lifecycleScope.launch {
            RxHttp.postForm("mylike")
                .toAwaitResponse<List<LikeBean>>()
                .toFlow()
                .onStart { }
                .onCompletion { }
                .catch { e -> e.show() }
                .collect {
                    // Clears and refills the same list instance the click handler reads, then
                    // passes it to the adapter so positions and data stay in step.
                    datas.clear()
                    datas.addAll(it)
                    likeAdapter?.setList(datas)
                }
        }
    }


}
