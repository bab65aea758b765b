/*
 * Runs the real-name check: the form's two trimmed fields are checked for emptiness, then posted,
 * and a success flips the screen from the form to the done state. The starting state comes from
 * the isAdult extra, which defaults to the form.
 */
package com.ixsanor.android.apps.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.AuthenticationActivityBinding
import com.ixsanor.android.apps.entitys.BindCardBean
import com.ixsanor.android.apps.https.AppUrl
import com.ixsanor.android.apps.https.show
import com.ixsanor.android.apps.utils.SpHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 实名认证: a real name and an ID number go to bind_idcard. A verified account ("isAdult") shows
 * the done state (tvRename) instead of the form (layoutUn).
 */
class AuthenticationActivity : BaseActivity() {
    private var binding: AuthenticationActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthenticationActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        showAdult(intent.getBooleanExtra("isAdult", false))
        binding?.run {
            imgClearReal.setOnClickListener { editRealname.setText("") }
            imgClearIdcard.setOnClickListener { editIdcard.setText("") }
            tvSubmit.setOnClickListener {
                val realname = editRealname.text.toString().trim()
                val idcard = editIdcard.text.toString().trim()
                // Name is checked before ID, so with both empty only the name prompt shows; input
                // of only spaces counts as empty after trim.
                if (realname.isEmpty()) {
                    ToastUtils.showShort("请输入真实姓名")
                } else if (idcard.isEmpty()) {
                    ToastUtils.showShort("请输入身份证号")
                } else {
                    bindIdcard(realname, idcard)
                }
            }
        }
    }

    private fun showAdult(isAdult: Boolean) {
        // The form and the done text are shown one at a time, never both.
        binding?.layoutUn?.visibility = if (isAdult) View.GONE else View.VISIBLE
        binding?.tvRename?.visibility = if (isAdult) View.VISIBLE else View.GONE
    }

    private fun bindIdcard(realname: String, idcard: String) {
        val map = hashMapOf<String, Any?>()
        map["realname"] = realname
        map["idcard"] = idcard
        // lifecycleScope ties the request to the activity, so it is cancelled if the screen is
        // destroyed first.
        lifecycleScope.launch {
            // onCompletion closes the loading dialog whether the request succeeds or fails; catch
            // shows the error and ends the flow, so collect runs only on success.
            RxHttp.postForm(AppUrl.bind_idcard)
                .addAll(map)
                .toAwaitResponse<BindCardBean>()
                .toFlow()
                .onStart { showLoading() }
                .onCompletion { dismissLoadings() }
                .catch { it.show() }
                .collect {
                    // Stored as MineFragment stores get_user's adult.
                    SpHelper.encode("bind_adult", "1")
                    ToastUtils.showShort("实名认证成功")
                    // The screen switches in place to the done state without being reopened.
                    showAdult(true)
                }
        }
    }
}
