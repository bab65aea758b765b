/*
 * Shows a paged, searchable list of gifts and lets the user claim a card from any item. initView
 * wires the adapter, load-more and the Enter key on the search box; each of these ends in
 * initData, which posts "get_gift" and feeds the result into datas. datas and pageIndex are shared
 * state: the listeners change pageIndex before calling initData, and the result handler reads it
 * to decide whether to replace or append. The item button calls getCard, which posts
 * "get_gift_card" and copies the returned card text to the clipboard.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.adapters.CiftCennterAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.CiftCennterActivityBinding
import com.ixsanor.android.apps.entitys.CiftBean
import com.ixsanor.android.apps.entitys.ReNewBeans
import com.ixsanor.android.apps.https.CallBack
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.utils.RxClipboardTool
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * GiftCenter 礼品中心
 */
class CiftCennterActivity : BaseActivity() {
    /**
     * Nullable, so every use goes through ?. or a null check.
     */
    private var binding: CiftCennterActivityBinding? = null
    var mAdapter: CiftCennterAdapter? = null
    /**
     * The one list object held by the adapter. initData fills it, and the item click handler reads
     * it by position.
     */
    var datas = ArrayList<CiftBean>()
    /**
     * Page number sent as "page". Load-more raises it, a search resets it to 1, and a failed fetch
     * above page 1 lowers it.
     */
    var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CiftCennterActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        initView()
        // initView runs first, so mAdapter already exists when the first result calls setList.
        // Only this first load shows the loading dialog.
        initData(true)
    }

    fun initView() {
        mAdapter = CiftCennterAdapter()
        mAdapter!!.setList(datas)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.getId() == R.id.btnPlay) {
                // Position indexes datas directly. This works because the adapter was given this
                // same list in setList.
                getCard(datas[position].gid, datas[position].id)
            }
        }
        if (binding != null) {
            binding!!.rycList.setLayoutManager(LinearLayoutManager(this))
            binding!!.rycList.setAdapter(mAdapter)
            binding!!.refreshLayout.setOnLoadMoreListener {
                // Raised before the fetch, so after page 1 a scroll requests page 2, and that
                // result is appended because pageIndex is no longer 1.
                pageIndex++
                initData(false)
            }
            // Checking for ACTION_DOWN keeps the matching key-up event from sending a second
            // request.
            binding!!.etSearch.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    val imm = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
                    }
                    // Resetting to page 1 makes onResult clear the old rows, so only matches for
                    // the new keyword are shown.
                    pageIndex = 1
                    initData(false)
                    // Returning true consumes the Enter key, so the view does not handle it
                    // further.
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    /**
     * Loads the current page of gifts, filtered by the search text when it is not empty.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun initData(isShowLoading: Boolean) {
        val params = HashMap<String, Any>()
        params["page"] = pageIndex
        // gid is always sent empty. keyword is added only for non-empty text, so an empty box
        // fetches the list without a filter.
        params["gid"] = ""
        val text = binding?.etSearch?.text?.toString()
        if (!TextUtils.isEmpty(text)) {
            params["keyword"] = binding?.etSearch?.text.toString()
        }
        val callBack: CallBack<List<CiftBean?>?> = object : CallBack<List<CiftBean?>?>() {
            override fun onResult(bean: List<CiftBean?>?) {
                binding?.refreshLayout?.finishLoadMore()
                // Page 1 replaces the contents, and later pages are added after them.
                if (pageIndex == 1) {
                    datas.clear()
                }
                datas.addAll(bean as List<CiftBean>)
                mAdapter?.setList(datas)
            }
        }
        lifecycleScope.launch {
            // The response is parsed into List<CiftBean> through the javaType of typeOf. Wrapping
            // the await in a flow lets onStart, onCompletion and catch handle loading and errors.
            RxHttp.postForm("get_gift")
                .addAll(params)
                .toAwait(BaseRxHttp.wrapResponseParser<List<CiftBean>>(typeOf<List<CiftBean>>().javaType))
                .toFlow()
                .onStart {
                    if (isShowLoading) {
                        showLoading()
                    }
                    callBack.onStart()
                }
                .onCompletion {
                    // onCompletion runs on both success and failure, so the dialog is dismissed
                    // either way.
                    if (isShowLoading) {
                        dismissLoadings()
                    }
                }
                .catch { throwable: Throwable ->
                    throwable.show()
                    callBack.onFailed()
                    // Passing false marks the load-more as failed in the refresh layout.
                    binding?.refreshLayout?.finishLoadMore(false)
                    // the failed page is asked again by the next load-more
                    if (pageIndex > 1) pageIndex--
                }.collect { t -> callBack.onResult(t) }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun getCard(gid: String, cardid: String) {
        val params = HashMap<String, Any>()
        params["gid"] = gid
        params["cardid"] = cardid
        // Fixed at true, so every claim shows the loading dialog.
        val isShowLoading = true
        val callBack: CallBack<ReNewBeans?> = object : CallBack<ReNewBeans?>() {
            override fun onResult(bean: ReNewBeans?) {
                // Copies the card field of the response. The toast says the gift was claimed and
                // copied to the clipboard.
                RxClipboardTool.copyText(this@CiftCennterActivity, bean?.card)
                ToastUtils.showShort("领取成功 并且已经复制到剪切板")
            }
        }
        lifecycleScope.launch {
            RxHttp.postForm("get_gift_card")
                .addAll(params)
                .toAwait(BaseRxHttp.wrapResponseParser<ReNewBeans>(typeOf<ReNewBeans>().javaType))
                .toFlow()
                .onStart {
                    if (isShowLoading) {
                        showLoading()
                    }
                    callBack.onStart()
                }
                .onCompletion {
                    if (isShowLoading) {
                        dismissLoadings()
                    }
                }
                .catch { throwable: Throwable ->
                    throwable.show()
                    // On failure the error is shown and nothing is copied.
                    callBack.onFailed()
                }.collect { t -> callBack.onResult(t) }

        }
    }
}
