package com.selrero.aikan

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.selrero.aikan.mvvm.view.activity.GoldActivity
import com.selrero.aikan.mvvm.view.activity.LoginActivity
import com.selrero.aikan.mvvm.view.activity.MainActivity
import com.xuexiang.xutil.data.SPUtils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration


/** Jobs 18-19: replies with code 500 end the session, other codes are shown, and nothing is sent offline. */
class SessionTest : AppTestBase() {
    private fun store(key: String, v: String) = SPUtils.put(SPUtils.getDefaultSharedPreferences(), key, v)

    /** Job 18: a stale token's 500 warns, clears preferences, opens login and finishes every screen. */
    @Test
    fun code500LogsOut() {
        store("userid", "10001")
        store("TOKEN", "stale")
        store("isAgree", "x")
        val main = launch(MainActivity::class.java).get()
        val gold = launch(GoldActivity::class.java).get()
        waitForRequests("/aikan/record")
        waitForToast("登录已过期,请重新登录")
        assertEquals(WARN, toastColor())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(SPUtils.getDefaultSharedPreferences().all.isEmpty())
        assertEquals(LoginActivity::class.java.name, nextStarted(gold)!!.component!!.className)
        assertTrue(main.isFinishing && gold.isFinishing)
    }

    /** Job 18: any other non-200 code shows its msg as an error and keeps the session. */
    @Test
    fun otherCodeShowsMsg() {
        loginAs(10001)
        store("userid", "10002")
        val gold = launch(GoldActivity::class.java).get()
        waitForToast("无权操作其他用户的数据")
        assertEquals(ERR, toastColor())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(gold.isFinishing)
        assertNull(nextStarted(gold))
        assertEquals("10002", pref("userid"))
    }

    /** Job 19: without a connection a request only toasts the no-network message. */
    @Test
    fun noNetwork() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        loginAs(10001)
        launch(GoldActivity::class.java)
        waitForToast("当前无网络,请检查后重试~")
        idleBriefly()
        assertTrue(server.requests.isEmpty())
    }
}
