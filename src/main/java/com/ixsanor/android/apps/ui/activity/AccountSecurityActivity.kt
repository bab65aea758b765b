/*
 * Builds the account-security menu in code: three tappable rows added to the centre container of
 * the privacy-agreement layout, each starting an Intent prepared in onCreate.
 */
package com.ixsanor.android.apps.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.apps.BaseActivity
import com.ixsanor.android.apps.databinding.PrivacyAgreementActivityBinding
import com.ixsanor.android.apps.utils.SpHelper

/**
 * 账号安全: the account's screens, one row each: phone, real name, password.
 */
class AccountSecurityActivity : BaseActivity() {
    private var binding: PrivacyAgreementActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyAgreementActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleBar(binding?.title)
        binding?.title?.setTitle("账号安全")
        addRow("手机认证", Intent(this, PhoneAuthenticationActivity::class.java))
        // isAdult is read once here from bind_adult, which AuthenticationActivity sets to "1"
        // after a successful check; a row built before that keeps the old value.
        addRow("实名认证", Intent(this, AuthenticationActivity::class.java)
            .putExtra("isAdult", SpHelper.decodeString("bind_adult") == "1"))
        addRow("修改密码", Intent(this, ForgetPasswordActivity::class.java))
    }

    private fun addRow(text: String, intent: Intent) {
        val density = resources.displayMetrics.density
        val row = TextView(this)
        row.text = text
        row.textSize = 15f
        row.setTextColor(ContextCompat.getColor(this, R.color.color_222328))
        row.gravity = Gravity.CENTER_VERTICAL
        // Sizes are given in dp and turned into pixels; at density 3, a 50 dp row is 150 px high
        // with 48 px of side padding.
        row.minHeight = (50 * density).toInt()
        row.setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
        // The same Intent object is started on every tap.
        row.setOnClickListener { startActivity(intent) }
        binding?.layoutCenter?.addView(row)
    }
}
