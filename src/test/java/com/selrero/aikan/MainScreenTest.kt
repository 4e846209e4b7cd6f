/*
 * Checks the main screen's tabs and three of its pages after logging in the default seeded user.
 * tab taps the nth tab button and idles so the page switch and any replies land. pages lists the
 * four fragments in tab order, each null until its tab first creates it. Assertions read page
 * visibility, the Home grid's rows and cover requests, the Weather page's labels and the Message
 * title.
 */
package com.selrero.aikan

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.selrero.aikan.mvvm.view.activity.MainActivity
import com.selrero.aikan.mvvm.view.activity.VideoInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Jobs 8, 9, 13, 14: the main screen's tabs and the Home, Weather and Message pages. */
class MainScreenTest : AppTestBase() {

    private fun main(): MainActivity { loginAs(); return launch(MainActivity::class.java).get() }

    private fun MainActivity.tab(n: Int) {
        tap(listOf(R.id.tab_rb1, R.id.tab_rb2, R.id.tab_rb3, R.id.tab_rb4)[n])
        idleBriefly()
    }

    private fun MainActivity.pages() = listOf(homeFragment, weatherFragment, messageFragment, meFragment)

    /** Job 8: Home first; each tab's page made once, then only shown or hidden; ad ratios loaded. */
    @Test
    fun tabsSwitchPagesAndRatiosLoad() {
        // The four ad ratio shares sum to 1.0. An unvisited page is null and counts as hidden.
        val a = main()
        waitUntil("ratios") { a.vm.ratioList.value != null }
        val r = a.vm.ratioList.value!!.data
        assertEquals(listOf(0.4, 0.3, 0.2, 0.1), listOf(r.youlianghui.bili, r.kuaishou.bili, r.baidu.bili, r.chuanshanjia.bili))
        assertEquals(listOf(true, false, false, false), a.pages().map { it != null && it.isVisible })
        for (n in 1..3) {
            a.tab(n)
            assertEquals((0..3).map { it == n }, a.pages().map { it != null && it.isVisible })
        }
        // Once all four pages exist, later tab switches must give back the same instances. The
        // fragment manager must hold exactly four app fragments, one per page.
        val made = a.pages()
        a.tab(0)
        assertEquals(listOf(true, false, false, false), a.pages().map { it!!.isVisible })
        a.tab(1)
        made.zip(a.pages()).forEach { (x, y) -> assertSame(x, y) }
        assertEquals(4, a.supportFragmentManager.fragments.count { it.javaClass.name.startsWith("com.selrero") })
    }

    /** Job 9: the category grid (icon for an empty file, Glide for a URL) and opening a category. */
    @Test
    fun homeGridShowsCategoriesAndOpensOne() {
        val a = main()
        val list = a.homeFragment!!.vb.videoList
        // The seeded grid has three categories laid out in two columns.
        waitUntil("grid") { list.childCount == 3 }
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        val items = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("搞笑", "美食", "旅行"), items.map { it.findViewById<TextView>(R.id.video_title_tv).text.toString() })
        // The first category has an empty cover file and shows the app icon. The other two load
        // their covers from the media host, which shows up as requests there.
        assertEquals(R.mipmap.app_icon, shadowOf(items[0].findViewById<ImageView>(R.id.cover_img).drawable).createdFromResId)
        waitUntil("covers") {
            server.requests.filter { it.host == "media.host.example" }.map { it.path }.toSet() == setOf("/class/food.png", "/class/travel.png")
        }
        // The second item carries category id 2 into VideoInfoActivity.
        items[1].performClick()
        val next = nextStarted(a)!!
        assertEquals(VideoInfoActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("classId", -1))
    }

    /** Job 13: today's weather on the Weather tab, the public IP looked up, and getPublicIP. */
    @Test
    fun weatherTabShowsTodayAndPublicIp() {
        val a = main()
        a.tab(1)
        waitUntil("weather") { a.text(R.id.city_tv) == "北京" }
        val today = LocalDate.now()
        val date = a.text(R.id.date_tv)
        // The date reads as today's ISO date, an HH:mm time and the weekday character at index
        // dayOfWeek.value - 1. Monday (1) picks index 0, and Sunday (7) picks index 6, the last
        // character.
        assertTrue(date, date.matches(Regex("$today \\d\\d:\\d\\d 星期${"一二三四五六日"[today.dayOfWeek.value - 1]}")))
        assertEquals("21℃ 晴", a.text(R.id.temperature_tv))
        assertEquals("天气预警 | 西南风 | 风力 2级", a.text(R.id.warn_tv))
        assertEquals("空气质量 | 56 | pm2.5 | 32", a.text(R.id.quality_tv))
        assertEquals("空气好，可以外出活动。", a.text(R.id.tips_tv1))
        assertEquals("各类人群可多参加户外活动。", a.text(R.id.tips_tv2))
        // Opening the Weather page also looks up the public IP.
        assertTrue(server.requests.any { it.host == "checkip.amazonaws.com" })
        val vm = a.weatherFragment!!.vm
        // Calling getPublicIP again fetches over https from a second host, and its result must
        // contain the loopback address.
        vm.getPublicIP()
        waitUntil("public ip") { vm.getPublicIPResult().value?.contains("127.0.0.1") == true }
        assertEquals("https", server.requests.last { it.host == "ip.chinaz.com" }.scheme)
    }

    /** Job 14: the Message tab's title. */
    @Test
    fun messageTabShowsTitle() {
        val a = main()
        a.tab(2)
        assertEquals("消息", a.messageFragment!!.vb.titleLayout.titleTv.text.toString())
    }
}
