/*
 * Drives the gold screen against the test server through AppTestBase: each test logs in a seeded
 * user, launches GoldActivity, taps its buttons, and then checks the screen text or latest toast
 * against the server's stored state. open waits for the user info reply before returning.
 * confirmLatestDialog presses confirm on whichever dialog was shown last, so it must follow the
 * tap that opened that dialog. User 10001 starts with 3.50 in red packets and no bound account.
 * Withdrawing for user 10002 goes straight to a confirm dialog.
 */
package com.selrero.aikan

import android.app.Dialog
import android.widget.EditText
import com.selrero.aikan.mvvm.mode.UserInfoEntity
import com.selrero.aikan.mvvm.view.activity.GoldActivity
import com.selrero.aikan.mvvm.view.activity.WithdrawalRecordActivity
import com.xuexiang.xutil.data.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Job 16: the gold screen converts red packets and withdraws to a bound account. */
class GoldTest : AppTestBase() {

    /**
     * A withdraw tap made before user info arrives takes the screen's no-info path, so this waits
     * for userInfo before handing the activity back.
     */
    private fun open(userid: Int): GoldActivity {
        loginAs(userid)
        val gold = launch(GoldActivity::class.java).get()
        waitUntil("user info") { gold.userInfo != null }
        return gold
    }

    private fun confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.confirm_btn)!!.performClick()
    }

    /**
     * Worked case: 3.50 in red packets converts only the whole 3 yuan. The dialog names 3, the
     * gold label drops to 0.50, and both the amount label and the server's stored amount become
     * 3.00.
     */
    @Test
    fun convertMovesWholeYuanFromGoldToAmount() {
        val gold = open(10001)
        assertEquals("我的红包 3.50 元", gold.text(R.id.gold_tv))
        assertEquals("0.00元", gold.text(R.id.amount_tv))
        gold.tap(R.id.convert_btn)
        assertEquals("本次可转换将消耗3元,是否继续转换?", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tips_tv)!!.text)
        confirmLatestDialog()
        waitForToast("转换成功!")
        waitUntil("reload") { gold.text(R.id.amount_tv) == "3.00元" }
        assertEquals("我的红包 0.50 元", gold.text(R.id.gold_tv))
        assertEquals(BigDecimal("3.00"), server.state.user(10001)!!.amount)
    }

    /**
     * This pushes user info with empty gold and amount strings straight into the view model's
     * LiveData. The screen must show them as 0.00, and convert must warn instead of opening its
     * dialog.
     */
    @Test
    fun emptyGoldShowsZeroAndConvertWarns() {
        val gold = open(10001)
        gold.vm.userInfoResult.value = UserInfoEntity().apply { data = UserInfoEntity.DataBean().apply { this.gold = ""; amount = "" } }
        assertEquals(listOf("我的红包 0.00 元", "0.00元"), listOf(gold.text(R.id.gold_tv), gold.text(R.id.amount_tv)))
        gold.tap(R.id.convert_btn)
        assertEquals("暂无红包~", lastToast())
    }

    /**
     * User 10002 holds less than one yuan in red packets, so convert only warns and no conversion
     * request reaches the server.
     */
    @Test
    fun convertUnderOneYuanOnlyWarns() {
        val gold = open(10002)
        gold.tap(R.id.convert_btn)
        assertEquals("红包余额最少1元才可转换~", lastToast())
        assertEquals(0, server.requests.count { it.path == "/aikan/zhuanhuan" })
    }

    /**
     * loginAs issues a token for 10002, and then the stored userid is changed to 10001. After the
     * record reply for that mismatch, userInfo stays unset, so withdraw shows the retry warning.
     */
    @Test
    fun withdrawWithoutUserInfoWarns() {
        loginAs(10002)
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "userid", "10001")
        val gold = launch(GoldActivity::class.java).get()
        waitForRequests("/aikan/record")
        gold.tap(R.id.withdraw_btn)
        assertEquals("操作失败,请退出后重试~", lastToast())
    }

    /**
     * 10001 has no bound account, so withdraw opens the bind dialog. Its confirm checks account,
     * phone and name in that order and warns about the first empty one. The server records bind =
     * 1 with the account and name only once all three are filled.
     */
    @Test
    fun unboundUserBindsThroughDialogCheckingFieldsInOrder() {
        val gold = open(10001)
        gold.tap(R.id.withdraw_btn)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        fun field(id: Int) = dialog.findViewById<EditText>(id)!!
        val confirm = dialog.findViewById<android.view.View>(R.id.confirm_btn)!!
        confirm.performClick()
        assertEquals("请填写您的支付宝账号", lastToast())
        field(R.id.account_et).setText("zs@example.com")
        confirm.performClick()
        assertEquals("请填写您的手机号", lastToast())
        field(R.id.phone_et).setText("13800000000")
        confirm.performClick()
        assertEquals("请填写您的真实姓名", lastToast())
        field(R.id.name_et).setText("张三")
        confirm.performClick()
        waitForToast("绑定成功!")
        val user = server.state.user(10001)!!
        assertEquals(listOf(1, "zs@example.com", "张三"), listOf(user.bind, user.myzfb, user.myname))
    }

    /**
     * 10002's amount equals the 0.3 minimum. The withdrawal is paid at once (state "1") and the
     * reload shows 0.00, so a second tap only warns about the minimum.
     */
    @Test
    fun withdrawExactMinimumIsPaidThenUnderMinimumRefused() {
        val gold = open(10002)
        gold.tap(R.id.withdraw_btn)
        confirmLatestDialog()
        waitForToast("操作成功")
        assertEquals(listOf("1"), server.state.withdrawals(10002).map { it.state })
        waitUntil("reload") { gold.text(R.id.amount_tv) == "0.00元" }
        gold.tap(R.id.withdraw_btn)
        assertEquals("可提现金额不足,单笔提现金额最少0.3元", lastToast())
    }

    /**
     * Raising the amount to 1.20, above the minimum, makes the withdrawal wait for review (state
     * "0"). The whole 1.20 is taken, so the stored amount drops to 0.00.
     */
    @Test
    fun withdrawOverMinimumIsSubmittedForReview() {
        server.state.user(10002)!!.amount = BigDecimal("1.20")
        val gold = open(10002)
        gold.tap(R.id.withdraw_btn)
        confirmLatestDialog()
        waitForToast("您的申请已提交,请耐心等待审核!")
        assertEquals(listOf("0"), server.state.withdrawals(10002).map { it.state })
        assertEquals(BigDecimal("0.00"), server.state.user(10002)!!.amount)
    }

    @Test
    fun recordsButtonOpensRecords() {
        val gold = open(10002)
        gold.tap(R.id.tx_records_btn)
        assertEquals(WithdrawalRecordActivity::class.java.name, nextStarted(gold)!!.component!!.className)
    }
}
