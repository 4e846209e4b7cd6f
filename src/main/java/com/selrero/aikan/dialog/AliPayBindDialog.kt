/*
 * Collects an Alipay account, phone number and real name, prefilling the first two from values
 * saved in the default preferences. On confirm it checks that all three fields are filled, then
 * hands them to a callback registered through setDialogOnClickListener.
 */
package com.selrero.aikan.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.selrero.aikan.R
import com.selrero.aikan.databinding.DialogAliPayLayoutBinding
import com.selrero.aikan.utils.T
import com.selrero.aikanp.config.PublicConfig
import com.xuexiang.xutil.data.SPUtils

class AliPayBindDialog(val activity: Activity) : BaseDialog(activity), View.OnClickListener {

    var mBinding: DialogAliPayLayoutBinding? = null
    private var mClickListener: DialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogAliPayLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        setCanceledOnTouchOutside(false)
        mBinding!!.cancelBtn.setOnClickListener(this)
        mBinding!!.confirmBtn.setOnClickListener(this)
        // A missing key falls back to "", which the isEmpty checks below treat as "leave the field
        // blank".
        val phone = SPUtils.get(SPUtils.getDefaultSharedPreferences(), PublicConfig.phone, "").toString()
        val account = SPUtils.get(SPUtils.getDefaultSharedPreferences(), PublicConfig.account, "").toString()
        if(!TextUtils.isEmpty(phone)){
            mBinding!!.phoneEt.setText(phone)
        }
        if(!TextUtils.isEmpty(account)){
            mBinding!!.accountEt.setText(account)
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.cancel_btn -> {
                dismiss()
            }
            // Fields are checked in the order account, phone, name. At the first empty one a
            // warning is shown and the method returns, so the dialog stays open.
            R.id.confirm_btn -> {
                val account = mBinding!!.accountEt.text.toString()
                if(TextUtils.isEmpty(account)){
                    T.w(activity, "请填写您的支付宝账号")
                    return
                }
                val phone = mBinding!!.phoneEt.text.toString()
                if(TextUtils.isEmpty(phone)){
                    T.w(activity, "请填写您的手机号")
                    return
                }
                val name = mBinding!!.nameEt.text.toString()
                if(TextUtils.isEmpty(name)){
                    T.w(activity, "请填写您的真实姓名")
                    return
                }
                // The dialog closes before the callback runs. If no listener was registered, the
                // entered values are silently dropped.
                dismiss()
                mClickListener?.setInfo(name, account, phone)
            }
        }
    }

    interface DialogClickListener{
        fun setInfo(name: String, account: String, phone: String)
    }

    /**
     * Call this before the user confirms, or the entered data is never delivered.
     */
    fun setDialogOnClickListener(clickListener: DialogClickListener){
        this.mClickListener = clickListener
    }
}
