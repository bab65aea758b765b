/*
 * Stand-in for ByteDance's channel reader (com.bytedance.hume.readapk), ad attribution that is not
 * rebuilt: the channel is the system property hume.channel when it is set, else "".
 */
package com.bytedance.hume.readapk

import android.content.Context

object HumeSDK {
    fun getChannel(context: Context): String = System.getProperty("hume.channel") ?: ""
}
