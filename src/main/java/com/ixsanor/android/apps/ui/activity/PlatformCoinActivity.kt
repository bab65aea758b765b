/*
 * Shows the user's coin balance and a link to its history, both built in code into the layout's
 * centre container. The balance view is kept in a field because it starts empty and is filled by
 * getCoin's request, which runs once from onCreate.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.PlatformCoinActivityBinding
import com.ixsanor.android.apps.entitys.MineBean
import com.ixsanor.android.apps.https.AppUrl
import com.ixsanor.android.apps.https.show
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 平台币: the user's coins (get_user) and the link to their changes (PlatformCoinDescActivity).
 */
class PlatformCoinActivity : BaseActivity() {
    private var binding: PlatformCoinActivityBinding? = null
    private var tvCoin: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlatformCoinActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        val density = resources.displayMetrics.density
        tvCoin = TextView(this).apply {
            textSize = 28f
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(this@PlatformCoinActivity, R.color.common_accent_color))
            // The vertical padding is 32 dp; at density 2.75 that is 88 px above and below.
            setPadding(0, (32 * density).toInt(), 0, (32 * density).toInt())
        }
        val tvDesc = TextView(this).apply {
            text = "平台币明细"
            textSize = 15f
            gravity = Gravity.CENTER
            minHeight = (50 * density).toInt()
            setTextColor(ContextCompat.getColor(this@PlatformCoinActivity, R.color.color_222328))
            setOnClickListener { startActivity(PlatformCoinDescActivity::class.java) }
        }
        // Added in this order, the balance sits above the history link.
        binding?.layoutCenter?.addView(tvCoin)
        binding?.layoutCenter?.addView(tvDesc)
        getCoin()
    }

    private fun getCoin() {
        // The request is tied to the activity's lifecycle and cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            // Loading shows for the whole request; on failure catch reports the error and the
            // balance stays empty, since collect runs only on success.
            RxHttp.postForm(AppUrl.get_user)
                .toAwaitResponse<MineBean>()
                .toFlow()
                .onStart { showLoading() }
                .onCompletion { dismissLoadings() }
                .catch { it.show() }
                .collect { tvCoin?.text = it.coin }
        }
    }
}
