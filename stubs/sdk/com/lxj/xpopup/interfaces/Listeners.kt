/*
 * Stand-in for XPopup's listeners (com.lxj.xpopup.interfaces), which no registry serves.
 */
package com.lxj.xpopup.interfaces

fun interface OnConfirmListener {
    fun onConfirm()
}

fun interface OnCancelListener {
    fun onCancel()
}
