/*
 * The app's host here: these machines run no Android device, so Robolectric hosts the app. The
 * README's start command runs this: it starts the app-server stand-in (stubs/server) on this
 * machine, points the app at it with the system property appserver.url, launches the manifest's
 * launcher activity and prints what each screen shows, from the splash to the main screen.
 */
package host

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appserver.AppServer
import com.ixsanor.android.apps.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        val server = AppServer.start(Integer.getInteger("appserver.port", 0))
        System.setProperty("appserver.url", server.baseUrl())
        println("app server stand-in at ${server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(activity.javaClass.simpleName, activity.window.decorView)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            show("first-run dialog", dialog.window!!.decorView)
            println("  [agree]")
            dialog.findViewById<View>(R.id.tvAgree).performClick()
        }
        while (true) {
            val next = waitFor { shadowOf(activity).nextStartedActivity } ?: break
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            waitFor { null }
            show(activity.javaClass.simpleName, activity.window.decorView)
        }
        server.stop()
    }

    /** Runs the main looper for up to three seconds, until [found] answers something. */
    private fun <T> waitFor(found: () -> T?): T? {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun show(screen: String, root: View) {
        println("== $screen")
        texts(root).distinct().forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace('\n', ' '))
        else -> emptyList()
    }
}
