/*
 * Shows the user's score screen: onCreate fills the header and sets up the list in initData, then
 * getScore posts the "myscore" form request and pushes the parsed ScoreBean list into the adapter.
 * initData must run before getScore so the collected results reach an adapter that is not null.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsanor.android.apps.adapters.ScoreAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.MyIntegralActivityBinding
import com.ixsanor.android.apps.entitys.ScoreBean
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

class MyIntegralActivity : BaseActivity() {
    private var binding: MyIntegralActivityBinding? = null
    var mAdapter: ScoreAdapter? = null
    /**
     * Backing list shared with the adapter; getScore clears and refills it in place instead of
     * replacing it.
     */
    var datas = ArrayList<ScoreBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyIntegralActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        initData()
        getScore()
    }

    private fun initData() {
        binding?.let {
            // If the launching intent has no "scoreInit" extra, getStringExtra returns null and
            // the text view shows nothing.
            it.tvScoreInit.text = intent.getStringExtra("scoreInit")
            it.tvMoneyChangeer.setOnClickListener { startActivity(MoneyChangerActivity::class.java) }
            mAdapter = ScoreAdapter().apply {
                setList(datas)
            }
            it.rycScore.layoutManager = LinearLayoutManager(this)
            it.rycScore.adapter = mAdapter
        }
    }

    private fun getScore() {
        lifecycleScope.launch {
            // The response is parsed into a List<ScoreBean>. Loading is shown on start and hidden
            // on completion, whether the request succeeds or fails, and catch routes any error to
            // show(), so collect only runs with a parsed list. lifecycleScope cancels the request
            // if the activity is destroyed.
            RxHttp.postForm("myscore")
                    .toAwait(BaseRxHttp.wrapResponseParser<List<ScoreBean>>(typeOf<List<ScoreBean>>().javaType))
                    .toFlow()
                    .onStart { showLoading() }
                    .onCompletion { dismissLoadings() }
                    .catch { it.show() }
                    .collect {
                        // Clearing first means a repeated call replaces the rows instead of
                        // appending duplicates.
                        datas.clear()
                        datas.addAll(it)
                        mAdapter?.setList(datas)
                    }
        }
    }
}
