package com.ixsanor.android.apps

import android.os.Looper
import appserver.AppServer
import org.robolectric.Shadows.shadowOf

/**
 * The server stand-in, started once for the sandbox before anything reads AppUrl, which takes
 * its address from the system property appserver.url.
 */
object TestServer {
    val server: AppServer by lazy {
        AppServer.start(0).also { System.setProperty("appserver.url", it.baseUrl()) }
    }
}

/** Runs the main looper until [done] holds, while the network and timer threads do their work. */
fun waitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}
