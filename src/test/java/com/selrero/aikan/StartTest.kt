/*
 * Checks where the launcher screen goes with and without a stored user, and that the app's
 * requests send the stored TOKEN in a token header.
 */
package com.selrero.aikan

import com.selrero.aikan.mvvm.view.activity.LoginActivity
import com.selrero.aikan.mvvm.view.activity.MainActivity
import com.selrero.aikan.mvvm.view.activity.WelcomeActivity
import com.xuexiang.xutil.data.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 1: the launcher screen hands on to login or main, and the app's client carries the stored token. */
class StartTest : AppTestBase() {

    @Test
    fun withoutStoredUserLoginOpens() {
        // With nothing stored, WelcomeActivity starts LoginActivity and finishes itself.
        val welcome = launch(WelcomeActivity::class.java).get()
        assertEquals(LoginActivity::class.java.name, nextStarted(welcome)!!.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun withStoredUserMainOpensAndRequestsCarryToken() {
        // With a stored user, WelcomeActivity starts MainActivity instead. MainActivity's
        // /bili/list request must then carry the stored token unchanged.
        loginAs(10001)
        val welcome = launch(WelcomeActivity::class.java).get()
        assertEquals(MainActivity::class.java.name, nextStarted(welcome)!!.component!!.className)
        assertTrue(welcome.isFinishing)
        launch(MainActivity::class.java)
        waitForRequests("/bili/list")
        val token = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "TOKEN", "")
        assertEquals(token, server.requests.first { it.path == "/bili/list" }.headers["token"])
    }
}
