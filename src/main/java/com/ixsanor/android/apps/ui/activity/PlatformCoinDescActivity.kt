/*
 * Shows a paged list of coin entries: the activity binds its layout, attaches an adapter to the
 * shared datas list, then posts a request for page 1 with 20 items. Each load-more gesture
 * advances pageIndex and posts again. Page 1 results replace the list, and later pages are
 * appended to it. initData runs first so the adapter and load-more listener exist before any
 * result arrives.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsanor.android.apps.adapters.CoinListAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.PlatformCoinDescActivityBinding
import com.ixsanor.android.apps.entitys.CoinListBean
import com.ixsanor.android.apps.https.CallBack

class PlatformCoinDescActivity : BaseActivity(){
    private var binding: PlatformCoinDescActivityBinding? = null

    var mAdapter: CoinListAdapter? = null
    /**
     * The same list is handed to the adapter on every update, and both request callbacks change
     * it.
     */
    var datas = ArrayList<CoinListBean>()
    /**
     * Page numbers start at 1; a failed load of page 3 winds this back to 2.
     */
    var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlatformCoinDescActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        initData()
        initRequest()

    }


    private fun initRequest() {
        val map = HashMap<String, Any>()
        map.put("page", pageIndex)
        map.put("limit", 20)
        // Posted without the loading dialog; the list is filled page by page
        sendPost<List<CoinListBean>>("mycoin", map, false, object : CallBack<Any?>() {
            override fun onResult(bean: Any?) {
                // A null result leaves both the rows and the load-more indicator as they were.
                bean?.let {
                    binding?.refreshLayout?.finishLoadMore()
                    // Page 1 counts as a fresh load, so the old rows are dropped first.
                    if (pageIndex== 1) {
                        datas.clear()
                    }
                    @Suppress("UNCHECKED_CAST")
                    datas.addAll(it as List<CoinListBean>)
                    mAdapter?.setList(datas)
                }
            }
            override fun onFailed() {
                binding?.refreshLayout?.finishLoadMore(false)
                // the failed page is asked again by the next load-more
                if (pageIndex > 1) pageIndex--
            }
        })
    }

    private fun initData() {
        mAdapter = CoinListAdapter()
        mAdapter!!.setList(datas)
        binding?.let {
            it.rycList.layoutManager = LinearLayoutManager(this)
            it.rycList.adapter = mAdapter
            it.refreshLayout.setOnLoadMoreListener {
                pageIndex++
                initRequest()

            }
        }
    }

}
