/*
 * Shows the user's red-packet balance and withdrawable cash, and lets them convert the balance,
 * bind an Alipay account, withdraw, or open the withdrawal history. requestData reads the stored
 * user id from the default shared preferences and asks the view model for user info. The observers
 * set up in showData fill the two labels and keep the latest response in userInfo. Each successful
 * convert, bind, withdraw or review request shows a toast and reloads the user info, so the labels
 * and the bind flag stay current.
 */
package com.selrero.aikan.mvvm.view.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selrero.aikan.R
import com.selrero.aikan.base.BaseActivity
import com.selrero.aikan.databinding.ActivityGoldBinding
import com.selrero.aikan.dialog.AliPayBindDialog
import com.selrero.aikan.dialog.ConfirmDialog
import com.selrero.aikan.mvvm.mode.UserInfoEntity
import com.selrero.aikan.mvvm.vm.GoldActivityVM
import com.selrero.aikan.utils.T
import com.selrero.aikanp.config.PublicConfig
import com.xuexiang.xutil.data.SPUtils
import java.text.DecimalFormat
import kotlinx.coroutines.launch

class GoldActivity : BaseActivity<GoldActivityVM, ActivityGoldBinding>(), View.OnClickListener {
    /**
     * Latest user-info response, null until the first observer call. The click handlers stop early
     * while it is null: convert does so silently, and withdraw shows a warning.
     */
    var userInfo: UserInfoEntity? = null
    var confirmDialog: ConfirmDialog? = null
    /**
     * Set in requestData before the first load, then sent as "userid" in the user-info and convert
     * requests.
     */
    var userId = ""
    override fun initView() {
        vb.titleLayout.titleTv.text = "提现"
        vb.convertBtn.setOnClickListener(this)
        vb.withdrawBtn.setOnClickListener(this)
        vb.txRecordsBtn.setOnClickListener(this)

    }

    override fun requestData() {
        lifecycleScope.launch {
            // Runs inside the coroutine ahead of loadUserInfo, so the very first request already
            // carries the stored id.
            userId = SPUtils.get(SPUtils.getDefaultSharedPreferences(), PublicConfig.userId, "").toString()
            loadUserInfo()
        }
    }

    private fun loadUserInfo() {
        vm.getUserInfo(mutableMapOf("userid" to userId))
    }


    override fun showData() {
        // Both labels show two decimals, so a gold value of "3.456" displays as 3.46. A missing or
        // non-numeric value displays as 0.00.
        val df = DecimalFormat("0.00")
        vm.userInfoResult.observe(this) { response ->
            userInfo = response
            vb.goldTv.text = "我的红包 ${df.format((response?.data?.gold?.toDoubleOrNull() ?: 0.00))} 元"
            vb.amountTv.text = "${df.format(response?.data?.amount?.toDoubleOrNull() ?: 0.00)}元"
        }
        vm.convertGoldResult.observe(this) {
            T.s(this, "转换成功!")
            loadUserInfo()
        }
        vm.bindingZfbResult.observe(this) {
            T.s(this, "绑定成功!")
            loadUserInfo()
        }
        vm.executeWithdrawResult.observe(this) {
            T.s(this, "操作成功")
            loadUserInfo()
        }
        vm.checkWithdrawResult.observe(this) {
            T.s(this, "您的申请已提交,请耐心等待审核!")
            loadUserInfo()
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.convert_btn -> {
                userInfo ?: return
                userInfo?.data!!.gold.apply {
                    if (TextUtils.isEmpty(this)) {
                        T.w(this@GoldActivity, "暂无红包~")
                        return
                    }
                    // Balances below 1 are rejected here, so the truncated amount sent is at least
                    // 1.
                    if (this.toDouble() < 1.00) {
                        T.w(this@GoldActivity, "红包余额最少1元才可转换~")
                        return
                    }

                    confirmDialog = ConfirmDialog.Builder(this@GoldActivity)
                        .setTitle("提示")
                        .setTips("本次可转换将消耗${
                            this.toDouble().toInt()
                        }元,是否继续转换?")
                        .setCancelText("取消")
                        .setConfirmText("继续 ")
                        .setButtonListener {
                            // The dialog closes on either button; only the confirm button sends
                            // the convert request.
                            confirmDialog?.dismiss()
                            if (R.id.confirm_btn == it.id) {
                                vm.convertGold(
                                    mutableMapOf(
                                        "userid" to userId,
                                        "gold" to this.toDouble().toInt().toString()
                                    )
                                )
                            }
                        }.create()
                    confirmDialog?.show()
                }

            }
            R.id.withdraw_btn -> {
                userInfo ?: run {
                    T.w(this@GoldActivity, "操作失败,请退出后重试~")
                    return
                }

                // A bind value of 0 means no Alipay account is linked yet. The dialog collects a
                // name, account and phone, but only the name and account are sent, along with the
                // user id.
                if (userInfo!!.data.bind == 0) {
                    AliPayBindDialog(this@GoldActivity).apply {
                        show()
                        setDialogOnClickListener(object : AliPayBindDialog.DialogClickListener {
                            override fun setInfo(name: String, account: String, phone: String) {
                                vm.bindingZFB(
                                    mutableMapOf(
                                        "myzfb" to account,
                                        "myname" to name,
                                        "userid" to userInfo!!.data.userid
                                    )
                                )
                            }
                        })
                    }
                } else {
                    // The whole amount is withdrawn, and it must be at least 0.30. For example,
                    // "0.29" only shows the warning toast.
                    if (userInfo!!.data.amount.toDouble() >= 0.30) {
                        confirmDialog = ConfirmDialog.Builder(this@GoldActivity)
                            .setTitle("提示")
                            .setTips("是否将全部金额进行提现操作?")
                            .setCancelText("取消")
                            .setConfirmText("确定 ")
                            .setButtonListener {
                                confirmDialog?.dismiss()
                                if (R.id.confirm_btn == it.id) {

                                    withdraw(userInfo!!.data.amount.toDouble())
                                }
                            }.create()
                        confirmDialog?.show()
                    } else {
                        T.w(this@GoldActivity, "可提现金额不足,单笔提现金额最少0.3元")
                    }
                }
            }
            // Opens the withdrawal history screen without passing any extras.
            R.id.tx_records_btn -> {
                startActivity(Intent(this@GoldActivity, WithdrawalRecordActivity::class.java))
            }
        }
    }

    // Amounts above 0.3 are submitted for review; smaller ones use the direct withdraw request.
    fun withdraw(amount: Double) {
        // This click path only calls withdraw with amounts of 0.30 or more. So exactly 0.30 takes
        // the executeWithdraw branch, while 0.31 goes to checkWithdraw.
        if (amount > 0.30) {
            vm.checkWithdraw(
                mutableMapOf(
                    "money" to amount,
                    "myname" to userInfo!!.data.myname,
                    "myzfb" to userInfo!!.data.myzfb,
                    "userid" to userInfo!!.data.userid
                )
            )
        } else {
            vm.executeWithdraw(
                mutableMapOf(
                    "money" to amount,
                    "myname" to userInfo!!.data.myname,
                    "myzfb" to userInfo!!.data.myzfb,
                    "userid" to userInfo!!.data.userid
                )
            )
        }

    }


}
