/*
 * Shows the user's games one page at a time. Each request posts the current page number to the
 * mygame endpoint, and the parsed list goes into datas, which backs the adapter. onCreate starts
 * the first request before initData builds the adapter and the load-more listener, so the result
 * callback reaches the adapter through a null-safe call. pageIndex and datas are shared by the
 * request, the load-more listener and the play-button handler.
 */
package com.ixsanor.android.apps.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.adapters.MineGameAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.MyGameActivityBinding
import com.ixsanor.android.apps.entitys.MineGameBean
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.https.show
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

class MyGameActivity :BaseActivity(){
    /**
     * Null until onCreate inflates it, so later uses go through null-safe calls.
     */
    private var binding :MyGameActivityBinding?=null

    var mAdapter: MineGameAdapter? = null
    var datas:ArrayList<MineGameBean> = ArrayList()
    /**
     * One-based page number; while it is 1, the next result replaces the list instead of being
     * appended.
     */
    var pageIndex = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=MyGameActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setTitleBar(binding?.title)
        initRequest()
        initData()
    }

    private fun initData(){
        mAdapter= MineGameAdapter()
        mAdapter!!.setList(datas)
        binding?.let {
            it.rycList.layoutManager= LinearLayoutManager(this)
            it.rycList.adapter = mAdapter
            // Each load-more moves to the next page before requesting, for example from 1 to 2;
            // the catch block steps it back if that request fails.
            it.refreshLayout.setOnLoadMoreListener {
                pageIndex++
                initRequest()
            }
            mAdapter?.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.btnPlay) {
                    val intent = Intent(this, PlayGameActivity::class.java)
                    val bundle = Bundle()
                    // position indexes datas directly, which lines up because the adapter was
                    // handed the same list.
                    bundle.putString("playUrl", datas.get(position).play_url)
                    bundle.putInt("show_type", datas.get(position).show_type)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    fun initRequest(){
        val params: MutableMap<String, Any?> = HashMap()
        params["page"] = pageIndex
        var isShowLoading:Boolean? =true
        // Maps the flow's stages onto the CallBack hooks: onStart when it begins, onFailed on
        // error and onResult with each parsed page.
        var back = object: CallBack<Any?>() {
            override fun onResult(bean: Any?) {
                binding?.refreshLayout?.finishLoadMore()
                // Clearing on page 1 keeps a fresh load from duplicating items.
                if (pageIndex == 1) {
                    datas.clear()
                }
                datas.addAll(bean as List<MineGameBean>)
                mAdapter?.setList(datas)
                // The empty-state view is shown only when the whole list is still empty after a
                // result.
                if(datas.size==0){
                    binding?.tvZanwu?.visibility=View.VISIBLE
                }
            }
        }
        lifecycleScope.launch {
            RxHttp.postForm("mygame")
                .addAll(params)
                // parsed with the response wrapper parser for the list type
                .toAwait(BaseRxHttp.wrapResponseParser<List<MineGameBean>>(typeOf<List<MineGameBean>>().javaType))
                .toFlow()
                .onStart {
                    // isShowLoading is set to true and never changed, so the loading dialog shows
                    // on every request, load-more included.
                    if(isShowLoading!=false){
                        showLoading()
                    }
                    back.onStart()
                }
                .onCompletion {
                    // onCompletion runs after success and after failure, so the dialog is
                    // dismissed either way.
                    if(isShowLoading!=false)
                        dismissLoadings()
                }
                .catch {
                    it.show()
                    back.onFailed()
                    // Tells the refresh layout that this load did not succeed.
                    binding?.refreshLayout?.finishLoadMore(false)
                    // the failed page is asked again by the next load-more
                    if (pageIndex > 1) pageIndex--
                }
                .collect {
                    // Each emission is one parsed page of games.
                    back.onResult(it)
                }
        }
    }

}
