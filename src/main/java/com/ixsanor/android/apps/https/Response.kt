package com.ixsanor.android.apps.https

/**
 * The server's envelope {"status", "message", "data"}; ResponseParser reads data as T.
 */
data class Response<T>(
    val status: Int,
    val message: String?,
    val data: T?
)
