package com.ixsanor.android.apps.utils

import com.tencent.mmkv.MMKV

/**
 * Key-value store of the app over MMKV's default instance. MMKV.initialize (AppsApplication)
 * must run before the first call.
 */
object SpHelper {

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()!!

    fun encode(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun decodeString(key: String): String? = mmkv.decodeString(key)

    fun decodeBoolean(key: String): Boolean = mmkv.decodeBool(key)

    /** 0 when the key is null or absent. */
    fun decodeLong(key: String?): Long = if (key == null) 0 else mmkv.decodeLong(key)

    fun removeValueForKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun clearAll() {
        mmkv.clearAll()
    }
}
