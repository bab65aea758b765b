package com.ixsanor.android.apps

import android.os.Looper
import appserver.AppServer
import com.google.gson.JsonParser
import com.ixsanor.android.apps.utils.SpHelper
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

/**
 * The server stand-in, started once for the sandbox before anything reads AppUrl, which takes
 * its address from the system property appserver.url.
 */
object TestServer {
    val server: AppServer by lazy {
        AppServer.start(0).also { System.setProperty("appserver.url", it.baseUrl()) }
    }
    private val users = AtomicInteger()

    /** Posts a form to the server as the app does, and answers the parsed body. */
    fun post(name: String, vararg form: Pair<String, String>) =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + name)
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Registers a new user and stores the session as LoginActivity does; answers the user's name. */
    fun logInNewUser(password: String = "pass1234"): String {
        val name = "user" + users.incrementAndGet() + "_" + System.nanoTime() % 100000
        val token = post("register", "userid" to name, "pwd" to password)
            .getAsJsonObject("data").get("token").asString
        SpHelper.encode("token", token)
        SpHelper.encode("user_id", name)
        return name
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
