/*
 * Shows a sign-in screen made of a horizontal row of day entries, a signed/unsigned image pair, a
 * day count and a points line. onCreate builds the view and fills the row, then signInit asks the
 * server for the current state while initData wires the click handlers. Tapping the unsigned image
 * posts a sign-in. On success it swaps the images and raises the shown count and points locally,
 * without fetching again. Both requests show loading until their flow completes, and errors are
 * passed to show().
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.ixsanor.android.apps.adapters.SigInAdapter
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.SigninActivityBinding
import com.ixsanor.android.apps.entitys.SigInBean
import com.ixsanor.android.apps.entitys.SigInInitBean
import com.ixsanor.android.apps.https.show
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.toAwaitResponse
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

class SigninActivity : BaseActivity() {
    /**
     * Set in onCreate; every later use goes through safe calls, so callbacks do nothing while it
     * is null.
     */
    var binding: SigninActivityBinding? = null
    private lateinit var signInAdapter: SigInAdapter
    private val listData: MutableList<SigInBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SigninActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        ImmersionBar.with(this).titleBar(binding?.title).transparentStatusBar().init()
        binding?.title?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                onBackPressed()
            }
        })
        // Seven fixed entries built here, not taken from any server reply.
        listData.add(SigInBean(true, "06-01"))
        listData.add(SigInBean(false, "06-02"))
        listData.add(SigInBean(true, "06-03"))
        listData.add(SigInBean(false, "06-04"))
        listData.add(SigInBean(false, "06-05"))
        listData.add(SigInBean(false, "06-06"))
        listData.add(SigInBean(true, "06-07"))

        signInAdapter = SigInAdapter()
        signInAdapter.setList(listData)
        binding?.rcySign?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding?.rcySign?.adapter = signInAdapter
        // signInit only launches a coroutine, so initData's listeners are in place before the
        // server reply arrives.
        signInit()
        initData()
    }

    fun signInit() {
        lifecycleScope.launch {
            // The reply is parsed as SigInInitBean. catch keeps failures away from collect, so the
            // views change only on a successful reply.
            RxHttp.postForm("get_dosign")
                .toAwait<SigInInitBean>()
                .toFlow()
                .onStart { showLoading() }
                .onCompletion { dismissLoadings() }
                .catch { it.show() }
                .collect {
                    binding?.run {
                        // Only a value of 1 shows the signed image; any other value leaves the
                        // unsigned image visible, and that is the one with the tap handler.
                        if (it.is_dosign == 1) {
                            imgYqd.visibility = View.VISIBLE
                            imgWqd.visibility = View.INVISIBLE
                        } else {
                            imgYqd.visibility = View.INVISIBLE
                            imgWqd.visibility = View.VISIBLE
                        }
                        // A null count shows "0", so the text always parses as an integer when a
                        // sign-in counts on from it in initData.
                        tvSignDays.text = it.qd_nume ?: "0"
                        // initData parses this text after the full-width colon, so the label and
                        // the number format must stay in step with it.
                        tvCode.text = "我的积分：${it.score}"
                    }
                }
        }
    }

    private fun initData() {
        binding?.run {
            layoutMoneyChanger.setOnClickListener {
                startActivity(MoneyChangerActivity::class.java)
            }
            imgWqd.setOnClickListener {
                lifecycleScope.launch {
                    // collect runs only when the sign-in call succeeds; failures end in catch and
                    // leave the views unchanged.
                    RxHttp.postForm("dosign")
                        .toAwaitResponse<String>()
                        .toFlow()
                        .onStart { showLoading() }
                        .onCompletion { dismissLoadings() }
                        .catch { it.show() }
                        .collect {
                            ToastUtils.showShort("签到成功")
                            imgYqd.visibility = View.VISIBLE
                            // An invisible view gets no taps, so the sign-in request cannot be
                            // sent again from this screen.
                            imgWqd.visibility = View.INVISIBLE
                            // Counts on from the shown numbers, the points after their label.
                            tvSignDays.text = "${tvSignDays.text.toString().toInt() + 1}"
                            // For example, "我的积分：10" becomes "我的积分：12".
                            tvCode.text = "我的积分：${tvCode.text.toString().substringAfter("：").toInt() + 2}"
                        }

                }

            }
        }
    }
}
