/*
 * Stand-in for XPopup's popup (com.lxj.xpopup.core), which no registry serves: it wraps an
 * android Dialog.
 */
package com.lxj.xpopup.core

import android.app.Dialog

class BasePopupView(private val dialog: Dialog) {
    fun show(): BasePopupView {
        dialog.show()
        return this
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /** Dismisses the popup, whether or not it has finished showing. */
    fun smartDismiss() {
        dismiss()
    }
}
