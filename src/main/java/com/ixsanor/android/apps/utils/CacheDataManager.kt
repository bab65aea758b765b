/*
 * Measures and empties the app's internal and external cache folders together.
 */
package com.ixsanor.android.apps.utils

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils

/**
 * The app's cache folders: the internal cache and the external one.
 */
object CacheDataManager {

    fun getTotalCacheSize(context: Context): String {
        // A negative length counts as zero, and the sum is formatted with two decimals, e.g. 1536
        // bytes as 1.50KB.
        val size = cacheDirs(context).sumOf { com.blankj.utilcode.util.FileUtils.getLength(it).coerceAtLeast(0) }
        return ConvertUtils.byte2FitMemorySize(size, 2)
    }

    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { com.blankj.utilcode.util.FileUtils.deleteAllInDir(it) }
    }

    /**
     * externalCacheDir may be null without external storage; listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
