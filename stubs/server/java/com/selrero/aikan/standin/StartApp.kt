/*
 * Starts the app as a user does, under Robolectric (the host here) with the stand-in server: the
 * launcher intent from the manifest opens WelcomeActivity, then the screen it hands on to opens,
 * and its name is printed. Not a test (surefire's name patterns skip it); the README runs it with
 *   mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.selrero.aikan.standin

import android.app.Activity
import android.os.Looper
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StandInServer.get()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(activityClass(launch.component!!.className), launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Launcher: ${welcome.javaClass.simpleName} (finishing: ${welcome.isFinishing})")
        val next = shadowOf(welcome).nextStartedActivity
        val screen = Robolectric.buildActivity(activityClass(next.component!!.className), next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Opened: ${screen.javaClass.simpleName}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<Activity>
}
