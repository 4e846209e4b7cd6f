/*
 * Exercises the login screen against the test server: the agreement dialog shown until consent is
 * stored, the permission request that follows consent, the phone-and-password login and the
 * auth-scheme login. Tests that skip the dialog store isAgree first through agreed. webUrl
 * consumes the next started intent and checks that it targets WebActivity, so each link tap must
 * be read back before the next. Results are checked through toasts and their colours, stored
 * preferences, the requests the server logged and which activity starts next.
 */
package com.selrero.aikan

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.selrero.aikan.mvvm.view.activity.LoginActivity
import com.selrero.aikan.mvvm.view.activity.MainActivity
import com.selrero.aikan.mvvm.view.activity.WebActivity
import com.xuexiang.xutil.data.SPUtils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog


/** Jobs 2-6: the login screen, its agreement dialog, permissions and both login paths. */
class LoginTest : AppTestBase() {
    private fun agreed(): LoginActivity {
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "isAgree", true)
        return launch(LoginActivity::class.java).get()
    }

    private fun LoginActivity.webUrl(): String {
        val i = nextStarted(this)!!
        assertEquals(WebActivity::class.java.name, i.component!!.className)
        return i.getStringExtra("url")!!
    }

    /** Job 2: cancel closes login; the red links open WebActivity; confirm stores consent, asks permissions, and the dialog is gone for good. */
    @Test
    fun agreementDialog() {
        // The first launch has no stored consent, so the dialog shows. Its cancel button finishes
        // the screen and closes the dialog.
        val first = launch(LoginActivity::class.java).get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel_btn).performClick()
        assertTrue(first.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val login = launch(LoginActivity::class.java).get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<TextView>(R.id.agr_tv).text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Each bracketed title is six characters long including its brackets, so a span starting
        // at index a must end at a + 6.
        assertEquals(2, spans.size)
        assertEquals(listOf("《用户协议》", "《隐私政策》").map { text.indexOf(it).let { a -> a to a + 6 } },
            spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })
        // Each link must also carry a red colour span over the same range, and clicking it must
        // start WebActivity with its own page.
        val urls = spans.map { s ->
            assertEquals(Color.RED, text.getSpans(text.getSpanStart(s), text.getSpanEnd(s), ForegroundColorSpan::class.java).single().foregroundColor)
            s.onClick(login.window.decorView)
            login.webUrl()
        }
        assertEquals(listOf("http://www.app-docs.example/user.html", "http://www.app-docs.example/yszc.html"), urls)
        // Before confirming, no permission has been requested.
        assertNull(shadowOf(login).lastRequestedPermission)

        dialog.findViewById<TextView>(R.id.confirm_btn).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(login.isFinishing)
        assertEquals("true", pref("isAgree"))
        // Confirming stores consent and only then asks for permissions, with request code 1024,
        // the code the result handler acts on.
        assertEquals(1024, shadowOf(login).lastRequestedPermission.requestCode)

        // A third launch now finds consent stored. The shown-dialog count stays at the two earlier
        // dialogs, so no new one appeared.
        launch(LoginActivity::class.java)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    /** Job 3: the three warnings before any request; a wrong password shows the server's msg; the seeded user logs in. */
    @Test
    fun loginByPhone() {
        val login = agreed()
        // The taps run with nothing agreed. Login warns first. The policy row then ticks the box
        // without a toast, so its entry repeats the same warning. Login then warns about the empty
        // phone; after the phone is filled, the next tap warns about the password.
        val warnings = listOf(R.id.login_btn, R.id.policy_layout, R.id.login_btn).map { login.tap(it); lastToast() }
        login.findViewById<TextView>(R.id.phone_et).text = "13800000000"
        login.tap(R.id.login_btn)
        assertEquals(listOf("请勾选同意<用户协议>和<隐私政策>", "请勾选同意<用户协议>和<隐私政策>", "请输入手机号", "请输入密码"),
            warnings + lastToast())
        // Local input warnings use the warning colour, and no login request has reached the
        // server.
        assertEquals(WARN, toastColor())
        assertTrue(server.requests.none { it.path == "/aikan/login" })

        login.findViewById<TextView>(R.id.password_et).text = "wrong"
        login.tap(R.id.login_btn)
        // The server's message for a wrong password shows in the error colour, the screen stays
        // open, and neither userid nor TOKEN is stored.
        waitForToast("密码错误")
        assertEquals(ERR, toastColor())
        assertFalse(login.isFinishing)
        assertEquals(listOf(null, null), listOf(pref("userid"), pref("TOKEN")))

        login.findViewById<TextView>(R.id.password_et).text = "aikan123"
        login.tap(R.id.login_btn)
        waitForToast("登录成功")
        // The successful request goes over https with only username and password. The stored token
        // maps back to user 10001 on the server, then MainActivity starts and login finishes.
        assertEquals("https" to mapOf("username" to "13800000000", "password" to "aikan123"), server.requests.last().let { it.scheme to it.params })
        assertEquals("10001", pref("userid"))
        assertEquals(10001, server.state.userByToken(pref("TOKEN"))!!.userid)
        assertEquals(MainActivity::class.java.name, nextStarted(login)!!.component!!.className)
        assertTrue(login.isFinishing)
    }

    /** Job 4: the two links open WebActivity with their URLs; the policy row flips the checkbox. */
    @Test
    fun loginLinksAndCheckbox() {
        val login = agreed()
        login.tap(R.id.policy_tv)
        assertEquals("http://www.agreements.example/aikan_yszc.html", login.webUrl())
        login.tap(R.id.user_tv)
        assertEquals("http://www.agreements.example/aikan_user.html", login.webUrl())
        val cb = login.findViewById<android.widget.CheckBox>(R.id.policy_cb)
        // The policy row toggles the checkbox on each tap rather than only setting it.
        login.tap(R.id.policy_layout)
        assertTrue(cb.isChecked)
        login.tap(R.id.policy_layout)
        assertFalse(cb.isChecked)
    }

    /** Job 5: with consent stored the permissions are asked (code 1024); a grant does nothing, a denial warns and opens the app's settings. */
    @Test
    fun permissions() {
        // With consent already stored, the permission request happens at launch without any
        // dialog.
        val login = agreed()
        val req = shadowOf(login).lastRequestedPermission
        assertEquals(1024, req.requestCode)
        assertEquals(listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_COARSE_LOCATION"), req.requestedPermissions.toList())
        val n = req.requestedPermissions.size
        // Clearing started activities lets the later null check see only what the permission
        // results start.
        shadowOf(login).clearNextStartedActivities()
        // All granted under 1024, and all denied under another code, are both ignored: nothing
        // starts and no toast shows.
        login.onRequestPermissionsResult(1024, req.requestedPermissions, IntArray(n) { PERMISSION_GRANTED })
        login.onRequestPermissionsResult(7, req.requestedPermissions, IntArray(n) { PERMISSION_DENIED })
        assertNull(nextStarted(login))
        assertNull(lastToast())

        // One denial among three under 1024 is enough. The warning toast shows and the app details
        // settings page opens with a package URI for this app.
        login.onRequestPermissionsResult(1024, req.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED))
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", lastToast())
        assertEquals(WARN, toastColor())
        val settings = nextStarted(login)!!
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:com.selrero.aikan", settings.dataString)
    }

    /** Job 6: the Alipay path sends the auth extras plus the IP fetched on start; the server's refusal is shown. */
    @Test
    fun alipayLogin() {
        val login = agreed()
        // The screen looks up its public IP on start. The test waits until currIP is set, and that
        // lookup must be the only request so far.
        waitUntil("ip") { login.currIP.isNotEmpty() }
        assertEquals("https" to "checkip.amazonaws.com", server.requests.single().let { it.scheme to it.host })
        // The auth-scheme login posts only the fetched ip. The server refuses it and its message
        // shows in the error colour, with nothing stored and the screen left open.
        login.openAuthScheme()
        waitForToast("请输入手机号和密码")
        assertEquals(ERR, toastColor())
        val req = server.requests.single { it.path == "/aikan/login" }
        assertEquals("POST" to mapOf("ip" to "127.0.0.1"), req.method to req.params)
        assertFalse(login.isFinishing)
        assertEquals(null, pref("userid"))
    }
}
