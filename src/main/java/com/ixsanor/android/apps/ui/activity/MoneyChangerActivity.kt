/*
 * Shows a paged list of exchangeable items fetched from the "shop" endpoint, filtered by a kind
 * picked in a radio group, and lets the user request one item. initData wires the adapter, filter
 * toggle, radio group and load-more listener, then loads the first page. requestData and its
 * callback share pageIndex, kind and datas, and the list is cleared only when page 1 arrives.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.adapters.MoneyChangerAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.MoneyChangerActivityBinding
import com.ixsanor.android.apps.entitys.MoneyChangeBean
import com.ixsanor.android.apps.https.CallBack

class MoneyChangerActivity : BaseActivity() {
    private var binding: MoneyChangerActivityBinding? = null

    /**
     * Filter sent as "kind"; it is set from the checked RadioButton's tag, read as an Int.
     */
    var kind: Int = 0
    var mAdapter: MoneyChangerAdapter? = null
    /**
     * Backing list for the adapter; pages are appended here and it is cleared only when a page-1
     * response comes back.
     */
    var datas = ArrayList<MoneyChangeBean>()
    /**
     * 1-based page number sent as "page".
     */
    var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MoneyChangerActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        initData()
    }

    private fun initData() {
        binding?.apply {
            mAdapter = MoneyChangerAdapter()
            mAdapter?.setList(datas)
            rycList.layoutManager = LinearLayoutManager(this@MoneyChangerActivity)
            rycList.adapter = mAdapter
            mAdapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btnMoneyChanger) {
                    // position indexes datas, which matches the adapter rows because setList is
                    // only ever given datas.
                    getGoods(datas[position].id)
                }
            }
            tvKind.setOnClickListener {
                if (groupChange.visibility == View.GONE) {
                    groupChange.visibility = View.VISIBLE
                } else {
                    groupChange.visibility = View.GONE
                }
            }
            groupChange.setOnCheckedChangeListener { group, checkedId ->
                kind = group.findViewById<RadioButton>(checkedId).tag.toString().toInt()
                // A new kind restarts at page 1, so the previous kind's rows are cleared when the
                // response arrives.
                pageIndex = 1
                requestData()
            }
            refreshLayout.setOnLoadMoreListener {
                // The page is advanced before the request; onFailed steps it back, so a failed
                // page 3 leaves pageIndex at 2.
                pageIndex += 1
                requestData()
            }
        }
        requestData()
    }

    private fun requestData() {

        val map = hashMapOf<String, Any?>()
        map["kind"] = kind
        map["jifen"] = 0
        map["page"] = pageIndex
        sendPost("shop", map, true, object : CallBack<List<MoneyChangeBean>>() {
            override fun onResult(bean: List<MoneyChangeBean>?) {
                if (bean != null) {
                    // For example, a page-1 result replaces the list, while a page-3 result is
                    // added after the rows already shown.
                    if (pageIndex == 1) {
                        datas.clear()
                    }
                    binding?.refreshLayout?.finishLoadMore()
                    datas.addAll(bean)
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

    private fun getGoods(goodid: String?) {
        val map = hashMapOf<String, Any?>()
        map["goodid"] = goodid
        // Posts the item's id; only a successful result shows a short toast.
        sendPost("set_goods", map, true, object : CallBack<String>() {
            override fun onResult(bean: String?) {
                ToastUtils.showShort("领取成功")
            }
        })
    }
}
