/*
 * Runs the video category screen under Robolectric as user 10001 and checks the feed requests it
 * sends, the titles its video view holds, its toasts, and the server's gold and ad counts after
 * view-model calls. Gestures go through drag into the refresh layout, and results come back
 * through offsets and held.
 */
package com.selrero.aikan

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.selrero.aikan.dialog.AdRewardsDialog
import com.selrero.aikan.mvvm.view.activity.VideoInfoActivity
import com.tencent.liteav.demo.vodcommon.entity.VideoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Jobs 10 and 11: the paged video feed and the reward calls its view model offers. */
class VideoFeedTest : AppTestBase() {
    private val feed = "/aikan/getbyfenlei"

    private fun open(classId: Int): VideoInfoActivity {
        loginAs(10001)
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity::class.java).putExtra("classId", classId)
        return launch(VideoInfoActivity::class.java, intent).get()
    }

    /**
     * Reads the video view's private videos field by reflection, so this breaks if that field is
     * renamed or retyped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun VideoInfoActivity.held() = vb.superShortVideo.let { v ->
        (v.javaClass.getDeclaredField("videos").apply { isAccessible = true }.get(v) as List<VideoModel>).map { it.title }
    }

    private fun VideoInfoActivity.drag(fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        // x stays at 100, so each drag is purely vertical and passes the checks in both the
        // refresh layout and the video view that vertical movement exceeds sideways movement.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to fromY, MotionEvent.ACTION_MOVE to (fromY + toY) / 2, MotionEvent.ACTION_UP to toY))
            vb.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
    }

    private fun offsets() = server.requests.filter { it.path == feed }.map { it.params["offset"] }

    /** Job 10: first page, next page at the last video, pull-down reload from offset 0. */
    @Test
    fun feedPagesAndRefreshes() {
        val a = open(1)
        waitForRequests(feed)
        assertEquals(mapOf("offset" to "0", "limit" to "2", "classId" to "1"), server.requests.first { it.path == feed }.params)
        assertEquals(listOf("搞笑一", "搞笑二"), a.held())
        a.drag(400f, 100f)
        waitForRequests(feed, 2)
        // The upward drag reaches the second and last video, which asks for the next page at
        // offset 2.
        assertEquals(listOf("0", "2"), offsets())
        assertEquals(listOf("搞笑一", "搞笑二", "搞笑三"), a.held())
        // The first downward drag only goes back to the first video, because the refresh layout
        // ignores a pull while its content can still scroll up. The second drag, made at the first
        // video, starts the refresh.
        a.drag(100f, 400f)
        a.drag(100f, 400f)
        waitForRequests(feed, 3)
        assertEquals(listOf("0", "2", "0"), offsets())
        assertEquals(listOf("搞笑一", "搞笑二"), a.held())
    }

    /** Job 10: an empty category closes the screen; an empty further page reports a load failure. */
    @Test
    fun emptyCategoryClosesAndEmptyPageFails() {
        val empty = open(3)
        waitForToast("暂无视频内容~")
        assertTrue(empty.isFinishing)
        val one = open(2)
        waitForToast("视频加载失败~")
        // Category 3 was asked at 0, then category 2 at 0, which gave one video. That video is
        // also the last, so the next page is asked for at once at offset 1, and its empty answer
        // shows the failure toast.
        assertEquals(listOf("0", "0", "1"), offsets())
        assertFalse(one.isFinishing)
    }

    /** Job 11: reward dialog and gold, ad count query, ad views counted up to the server's max. */
    @Test
    fun rewardsAndAdCounts() {
        val a = open(1)
        val me = mapOf("userid" to "10001")
        a.vm.augmentRedPackMoney(me)
        waitUntil { ShadowDialog.getLatestDialog() is AdRewardsDialog }
        assertEquals("+0.05元", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.reward_val_tv).text.toString())
        assertEquals(BigDecimal("3.55"), server.state.user(10001)!!.gold)
        a.vm.queryAdCount(me)
        waitUntil { a.vm.queryAdCountResult.value != null }
        assertEquals("0" to "5", a.vm.queryAdCountResult.value!!.let { it.cishu to it.max })
        a.vm.addAdWatchCount(me)
        waitUntil { a.vm.addAdCountResult.value != null }
        assertEquals(1, server.state.adViewsToday(10001))
        // The first call plus these five makes six attempts, but the count stops at the max of 5
        // queried above.
        repeat(5) { a.vm.addAdWatchCount(me) }
        waitForToast("今日观看次数已达上限")
        assertEquals(5, server.state.adViewsToday(10001))
    }
}
