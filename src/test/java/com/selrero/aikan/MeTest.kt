/*
 * Checks the Me tab: loading the user's record on each resume, the menu rows, the service row's
 * external intent and logout. me launches MainActivity, switches to the fourth tab and waits until
 * a user name shows, so callers must log in first. showsUserOnEveryResume uses the server's hold
 * latch to stop replies until the loading dialog has been seen, and must count the latch down
 * itself or the user never loads.
 */
package com.selrero.aikan

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import com.selrero.aikan.dialog.LoadingDialog
import com.selrero.aikan.mvvm.view.activity.GoldActivity
import com.selrero.aikan.mvvm.view.activity.LoginActivity
import com.selrero.aikan.mvvm.view.activity.MainActivity
import com.xuexiang.xutil.data.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch

/** Job 15: the Me tab. */
class MeTest : AppTestBase() {

    private fun me() = launch(MainActivity::class.java).also {
        it.get().tap(R.id.tab_rb4)
        waitUntil("user") { it.get().text(R.id.user_name).isNotEmpty() }
    }


    /** Job 15: the user's record loads with a loading dialog on every resume; a nameless user shows the id. */
    @Test
    fun showsUserOnEveryResume() {
        loginAs(10001)
        // Replies are held until the dialog is checked: a fast reply's loading=false could
        // replace the pending loading=true before it is shown.
        server.hold = CountDownLatch(1)
        // The controller is kept so the test can pause and resume the activity later.
        val c = launch(MainActivity::class.java)
        val a = c.get()
        a.tap(R.id.tab_rb4)
        waitForRequests("/aikan/record")
        // The record request has reached the server but its reply is held, so the loading dialog
        // must already be among the shown dialogs.
        assertTrue(ShadowDialog.getShownDialogs().any { it is LoadingDialog })
        server.hold!!.countDown()
        waitUntil("user") { a.text(R.id.user_name).isNotEmpty() }
        // A named user shows the name followed by the id in brackets. The record request carries
        // the stored userid, and the reply saves the phone and an empty account to preferences.
        assertEquals("张三(10001)", a.text(R.id.user_name))
        assertEquals("3.50", a.text(R.id.amount_tv))
        assertEquals("10001", server.requests.single { it.path == "/aikan/record" }.params["userid"])
        waitUntil("loading closed") { !a.meFragment!!.loading!!.isShowing }
        assertEquals("13800000000", pref("phone"))
        assertEquals("", pref("account"))
        // After the name is cleared on the server, a pause and resume must send a second record
        // request, and then the label shows only the id.
        server.state.user(10001)!!.name = ""
        c.pause().resume()
        waitForRequests("/aikan/record", 2)
        waitUntil("id only") { a.text(R.id.user_name) == "10001" }
    }

    /** Job 15: the plain rows toast, gold opens GoldActivity, the service row reports whether QQ opened. */
    @Test
    fun rowsToastOpenGoldAndTryQq() {
        loginAs()
        val a = me().get()
        listOf(R.id.footmark_layout, R.id.single_layout, R.id.video_layout).forEach {
            // Resetting toasts first stops one row's check from passing on the previous row's
            // toast.
            ShadowToast.reset()
            a.tap(it)
            assertEquals("功能维护中...", lastToast())
        }
        a.tap(R.id.gold_layout)
        assertEquals(GoldActivity::class.java.name, nextStarted(a)!!.component!!.className)
        // With activity checks on, starting an intent no installed activity handles fails instead
        // of being recorded. The service tap therefore starts nothing, and joinQQGroup returns
        // false.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        a.tap(R.id.service_layout)
        assertNull(nextStarted(a))
        val me = a.meFragment!!
        assertFalse(me.joinQQGroup())
        val qq = ComponentName("com.tencent.mobileqq", "Qq")
        // Registering an activity whose filter takes the mqqopensdkapi scheme lets the same call
        // start it and return true.
        shadowOf(a.packageManager).addActivityIfNotPresent(qq)
        shadowOf(a.packageManager).addIntentFilterForActivity(qq, IntentFilter().apply {
            addDataScheme("mqqopensdkapi"); addCategory(Intent.CATEGORY_DEFAULT)
        })
        assertTrue(me.joinQQGroup())
        assertEquals("mqqopensdkapi", nextStarted(a)!!.data!!.scheme)
    }

    /** Job 15: logout asks first; cancel keeps the session, confirm clears it, closes all and opens login. */
    @Test
    fun logoutAsksThenClearsAndOpensLogin() {
        loginAs()
        // A second screen is opened first so the test can check that logout finishes every screen,
        // not only the one it runs in.
        val other = launch(GoldActivity::class.java).get()
        val a = me().get()
        fun ask() = a.tap(R.id.outlogin_btn).let { ShadowDialog.getLatestDialog() }
        var d = ask()
        assertEquals("提示", d.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals("是否退出登录?", d.findViewById<TextView>(R.id.tips_tv).text.toString())
        // Cancel closes the dialog and leaves the stored userid, the screen and the started
        // activities as they were.
        d.findViewById<View>(R.id.cancel_btn).performClick()
        assertFalse(d.isShowing)
        assertFalse(a.isFinishing)
        assertEquals("10001", pref("userid"))
        assertNull(nextStarted(a))
        d = ask()
        // Confirm empties all preferences, finishes both screens and starts LoginActivity. The
        // brief idle lets that work reach the main looper first.
        d.findViewById<View>(R.id.confirm_btn).performClick()
        idleBriefly()
        assertTrue(SPUtils.getDefaultSharedPreferences().all.isEmpty())
        assertTrue(a.isFinishing && other.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextStarted(a)!!.component!!.className)
    }
}
