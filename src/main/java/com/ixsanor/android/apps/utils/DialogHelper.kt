/*
 * Builds XPopup dialogs on the given context and shows each one straight away; the returned popup
 * view is the caller's handle for dismissing it later, as with the loading dialog once its work
 * ends.
 */
package com.ixsanor.android.apps.utils

import android.content.Context
import com.ixsanor.android.apps.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

object DialogHelper {

    /** 加载中弹窗, on common_loading_dialog with the title under the spinner */
    fun showLoadingDialog(context: Context, title: String): BasePopupView =
        XPopup.Builder(context).asLoading(title, R.layout.common_loading_dialog).show()

    /** 确认弹窗: 确定 calls onConfirm, 取消 onCancel */
    fun showNoCancelDialog(
        context: Context,
        title: String,
        content: String,
        onConfirm: OnConfirmListener,
        onCancel: OnCancelListener
    ): BasePopupView = XPopup.Builder(context).asConfirm(title, content, onConfirm, onCancel).show()
}
