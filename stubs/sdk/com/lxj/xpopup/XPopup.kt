/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the loading and confirm popups
 * that the app shows, each an android Dialog.
 */
package com.lxj.xpopup

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import com.ixsanor.android.apps.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

object XPopup {
    class Builder(private val context: Context) {
        /** The given layout as a popup; its TextView tv_title shows the title. */
        fun asLoading(title: CharSequence?, bindLayoutId: Int): BasePopupView {
            val view = LayoutInflater.from(context).inflate(bindLayoutId, null)
            view.findViewById<TextView>(R.id.tv_title)?.text = title
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(view)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return BasePopupView(dialog)
        }

        /** Title, content and two buttons: 确定 calls confirmListener, 取消 cancelListener. */
        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?
        ): BasePopupView = BasePopupView(
            AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton("确定") { _, _ -> confirmListener?.onConfirm() }
                .setNegativeButton("取消") { _, _ -> cancelListener?.onCancel() }
                .create()
        )
    }
}
