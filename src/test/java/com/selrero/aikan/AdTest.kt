package com.selrero.aikan

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.selrero.aikan.dialog.AdDialog
import com.selrero.aikan.mvvm.view.activity.VideoPlayActivity
import com.selrero.aikan.mvvm.vm.TestYLHActivityVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 12, 20 and 21: the ad dialog's buttons, the video play screen and the ad bidding call. */
class AdTest : AppTestBase() {
    /** Job 20: the play screen shows its layout. */
    @Test
    fun playScreenShowsLayout() {
        val a = launch(VideoPlayActivity::class.java).get()
        assertTrue(a.vb.root.isShown)
        assertFalse(a.isFinishing)
    }

    /** Job 12: each button calls its listener method; a repeat within 1 s is dropped. */
    @Test
    fun adDialogButtonsWithAntiShake() {
        val calls = mutableListOf<String>()
        val d = AdDialog(launch(VideoPlayActivity::class.java).get())
        d.setDialogOnClickListener(object : AdDialog.DialogClickListener {
            override fun clickCancel() { calls += "cancel" }
            override fun clickConfirm() { calls += "ok" }
        })
        d.show()
        fun tap(id: Int, waitMs: Long = 0): Int {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs))
            d.findViewById<View>(id).performClick()
            return calls.size
        }
        val ok = R.id.show_video_btn
        val close = R.id.close_btn
        assertEquals(listOf(1, 1, 1, 2, 3, 3, 4), listOf(tap(ok), tap(ok), tap(ok, 999), tap(ok, 1), tap(close), tap(close), tap(close, 1000)))
        assertEquals(listOf("ok", "ok", "cancel", "cancel"), calls)
    }

    /** Job 21: the bidding request is POSTed as JSON and the no-bid answer reaches biddingResult. */
    @Test
    fun serviceBiddingGetsNoBid() {
        val vm = ViewModelProvider(launch(VideoPlayActivity::class.java).get())[TestYLHActivityVM::class.java]
        vm.requestServiceBidding(mapOf("id" to "req-1"))
        waitUntil { vm.biddingResult.value != null }
        assertEquals(JSON.parseObject("""{"id":"req-1","ret":0,"msg":"no bid","seatbid":[]}"""), JSON.parseObject(vm.biddingResult.value))
        val r = server.requests.single()
        assertEquals(listOf("POST", "https", "mi.gdt.qq.com", "/server_bidding", "req-1"), listOf(r.method, r.scheme, r.host, r.path, r.params["id"]))
        assertTrue(r.headers["content-type"]!!.startsWith("application/json"))
    }
}
