package com.ixsanor.android.apps

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import appserver.AppServer
import androidx.core.content.FileProvider
import com.google.gson.JsonParser
import com.ixsanor.android.apps.utils.SpHelper
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttpPlugins
import java.io.IOException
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

/** Runs [block] with each request failing as on a lost connection, then connects again. */
fun <T> offline(block: () -> T): T {
    val client = RxHttpPlugins.getOkHttpClient()
    RxHttpPlugins.init(client.newBuilder().addInterceptor { throw IOException("offline") }.build())
    try { return block() } finally { RxHttpPlugins.init(client) }
}

/** The device's download service moving the download of game on: bytes of total, then status. */
fun downloadProgress(game: String, bytes: Long, total: Long = 200, status: Int = DownloadManager.STATUS_RUNNING) {
    val app = RuntimeEnvironment.getApplication()
    val dm = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val id = SpHelper.decodeLong(game)
    shadowOf(shadowOf(dm).getRequest(id)).apply { totalSize = total; bytesSoFar = bytes; this.status = status }
    if (status != DownloadManager.STATUS_RUNNING) {
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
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

/** The text of the latest toast, which utilcode's ToastUtils shows in a view of its own. */
fun latestToast(): String? = ShadowToast.getLatestToast()?.let {
    ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/**
 * FileProvider keeps the roots it first read; each test here has files dirs of its own, so a test
 * that installs a download lets it read them again.
 */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)

/** Taps the view id and, when [expectToast] is given, waits for that toast. */
fun Activity.tap(id: Int, expectToast: String? = null) {
    ShadowToast.reset()
    findViewById<View>(id).performClick()
    if (expectToast != null) waitUntil("toast $expectToast") { latestToast() == expectToast }
}

/** The texts of view and the views inside it. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
