/*
 * Shows the coupon log as a list that loads page by page. onCreate sets up the RecyclerView and a
 * load-more listener, then asks for page 1. Each request posts the current page number and a sign
 * built from the form map. The awaited response becomes a flow, and its list goes to a callback
 * that refills or extends the shared datas list and hands it to the adapter. Load-more raises
 * pageIndex before it requests, and a failed request lowers it again.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsanor.android.apps.adapters.CouponlogAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.CouponlogActivityBinding
import com.ixsanor.android.apps.entitys.CouponlogBean
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.utils.BuildVars
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

class CouponLogActivity : BaseActivity() {

    private var binding : CouponlogActivityBinding? = null
    /**
     * Shared by the load-more listener, the result callback and the error handler; 1 means the
     * first page, which the callback clears the list for.
     */
    private var pageIndex = 1
    private val datas = mutableListOf<CouponlogBean>()
    private var adapter: CouponlogAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponlogActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        initView()
        initData(true)

    }

    private fun initView(){
        adapter = CouponlogAdapter()
        binding?.let {
            it.rycList.layoutManager = LinearLayoutManager(this)
            it.rycList.adapter = adapter
            it.refreshLayout.setOnLoadMoreListener{
                // Raised before initData runs so the request reads the new page; on page 2, a
                // load-more asks for page 3.
                pageIndex++
                initData(false)
            }
        }
    }

    private fun initData(isShowLoading : Boolean){

        val map = mutableMapOf<String, Any>()
        map["page"] = pageIndex


        val back = object : CallBack<Any?>(){
            override fun onResult(bean: Any?) {
                binding?.refreshLayout?.finishLoadMore()
                // The first page replaces the list, later pages append to it
                if (pageIndex == 1){
                    datas.clear()
                }
                datas += (bean as List<CouponlogBean>)
                adapter?.setList(datas)
            }
        }

        // The sign is worked out from the map as it stands here, with page already set, so it is
        // put in after every other field.
        map["sign"] = BuildVars.getSigns(map)

        lifecycleScope.launch{
            RxHttp.postForm("couponlog")
                .addAll(map)
                .toAwaitResponse<List<CouponlogBean>>()
                .toFlow()
                .onStart {
                    // isShowLoading is true only for the first request from onCreate; load-more
                    // passes false and shows no dialog.
                    if (isShowLoading) showLoading()
                    back.onStart()
                }
                .onCompletion {
                    if (isShowLoading) dismissLoadings()
                }
                .catch {
                    e ->
                    e.show()
                    back.onFailed()
                    binding?.refreshLayout?.finishLoadMore(false)
                    // the failed page is asked again by the next load-more
                    if (pageIndex > 1) pageIndex--
                }
                .collect {
                    // Each collected value is one page's list; it passes through the callback's
                    // Any? type and is cast back to List<CouponlogBean> in onResult.
                    back.onResult(it)
                }
        }

    }

}
