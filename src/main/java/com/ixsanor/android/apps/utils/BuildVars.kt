package com.ixsanor.android.apps.utils

import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.EncryptUtils
import com.ixsanor.android.apps.apps.AppsApplication
import org.json.JSONObject

/**
 * The channel's values, read from META-INF/gamechannel.json ({"pid", "puid", "key"}), and the
 * user's state kept in SpHelper.
 */
class BuildVars {
    companion object {
        private val channel: JSONObject by lazy {
            try {
                JSONObject(DisposeUtils().str)
            } catch (e: Exception) {
                JSONObject()
            }
        }

        /** 渠道id */
        val pid: String
            get() = channel.optString("pid")

        /** 推广者id */
        val puid: String
            get() = channel.optString("puid")

        /** "" when logged out */
        val token: String
            get() = SpHelper.decodeString("token") ?: ""

        val isBindPhone: Boolean
            get() = !SpHelper.decodeString("bind_phone").isNullOrEmpty()

        /** Whether the installed app is a debuggable build. */
        fun isDebug(): Boolean =
            ((AppsApplication.getInstance()?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        /**
         * MD5 (lower-case hex) of the values joined in the given order, followed by the channel's
         * key; a null value counts as "".
         */
        fun getSign(vararg params: Any?): String {
            val text = params.joinToString("") { it?.toString() ?: "" } + channel.optString("key")
            return EncryptUtils.encryptMD5ToString(text).lowercase()
        }

        /** getSign over the map's values, ordered by key. */
        fun getSigns(params: Map<String, Any?>): String =
            getSign(*params.toSortedMap().values.toTypedArray())

        /** 13812345678 -> 138****5678 */
        fun mobilePhone(phone: String): String =
            phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
    }
}
