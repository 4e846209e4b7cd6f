package com.selrero.aikan

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selrero.aikan.standin.StandInServer
import com.xuexiang.xutil.data.SPUtils
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The app as MyApplication joins it, talking to the stand-in server: the server starts before the
 * first application builds its OkHttp client, and its state is re-seeded before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        /** Backgrounds utils.T gives a warning and an error toast. */
        const val WARN = 0xCCE67E22.toInt()
        const val ERR = 0xCCD32F2F.toInt()

        @BeforeClass @JvmStatic
        fun startServer() {
            StandInServer.get()
        }
    }

    val server: StandInServer get() = StandInServer.get()

    @Before
    fun resetServer() {
        server.reset()
    }

    /** Stores what a login stores for a seeded user: userid and a valid TOKEN. */
    fun loginAs(userid: Int = 10001) {
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "userid", userid.toString())
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "TOKEN", server.issueToken(userid))
    }

    /** Runs the main looper until [done] holds (the app's requests answer on other threads). */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    /** Waits until the server has answered [count] requests to [path] and the app has handled them. */
    fun waitForRequests(path: String, count: Int = 1) {
        waitUntil("$count x $path") { server.requests.count { it.path == path } >= count }
        idleBriefly()
    }

    /** Lets replies already on their way reach the main looper. */
    fun idleBriefly() {
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    fun waitForToast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun toastColor() = (ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_txt).background as ColorDrawable).color

    /** A stored preference as text, null when absent. */
    fun pref(key: String): String? = SPUtils.getDefaultSharedPreferences().all[key]?.toString()

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(type, intent).setup()

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()
}
