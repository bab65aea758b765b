/*
 * Puts plain text on the system clipboard, replacing whatever clip it held.
 */
package com.ixsanor.android.apps.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object RxClipboardTool {

    /** 复制文本到剪贴板 */
    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label "text" only describes the clip; pasting reads the text itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
