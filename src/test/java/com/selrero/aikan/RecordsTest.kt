/*
 * Checks the withdrawal records screen for a user with two records and for one with none, reading
 * the rows the RecyclerView lays out or else the empty view.
 */
package com.selrero.aikan

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrero.aikan.mvvm.view.activity.WithdrawalRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 17: the withdrawal records of the user the token names, or the empty view. */
class RecordsTest : AppTestBase() {

    @Test
    fun recordsShowTimeAmountAndState() {
        val user = server.state.user(10002)!!
        // Seeding 1.00 first gives the two withdrawals of 0.30 (paid out) and 0.50 (pending) an
        // amount to draw on.
        user.amount = java.math.BigDecimal("1.00")
        server.state.withdraw(user, "0.30", user.myzfb, user.myname, paidOut = true)
        server.state.withdraw(user, "0.50", user.myzfb, user.myname, paidOut = false)
        loginAs(10002)
        val records = launch(WithdrawalRecordActivity::class.java).get()
        val list = records.findViewById<RecyclerView>(R.id.record_listview)!!
        waitUntil("rows") { list.adapter!!.itemCount == 2 }
        // The list is measured and laid out by hand so its rows exist as child views to read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id)!!
        // The later 0.50 pending withdrawal is row 0 and the paid 0.30 one is row 1. Completed and
        // pending states use different text colours. The time is the server's createTime shown
        // unchanged.
        assertEquals(listOf("0.50", "待审核"), listOf(row(0, R.id.amount_tv).text, row(0, R.id.status_tv).text).map { it.toString() })
        assertEquals(listOf("0.30", "已完成"), listOf(row(1, R.id.amount_tv).text, row(1, R.id.status_tv).text).map { it.toString() })
        assertEquals(records.getColor(R.color.color_1673f1), row(1, R.id.status_tv).currentTextColor)
        assertEquals(records.getColor(R.color.color_666666), row(0, R.id.status_tv).currentTextColor)
        assertEquals(server.state.withdrawals(10002)[0].createTime, row(0, R.id.time_tv).text.toString())
        assertEquals(View.GONE, records.findViewById<View>(R.id.empty_view)!!.visibility)
    }

    @Test
    fun noRecordsShowEmptyView() {
        loginAs(10001)
        val records = launch(WithdrawalRecordActivity::class.java).get()
        // User 10001 has no withdrawals, so the empty view becomes visible and the list is hidden.
        waitUntil("empty view") { records.findViewById<View>(R.id.empty_view)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, records.findViewById<View>(R.id.record_listview)!!.visibility)
    }
}
