/*
 * Profile screen: each onResume asks the view model for the stored user's info, and the observer
 * set in showData draws the avatar, name and gold balance and saves the phone and payout account
 * to shared preferences. One click handler serves every row; logout goes through a confirm dialog
 * that wipes preferences, closes all activities and calls goLogin, while the customer-service row
 * tries to open an external app through an intent.
 */
package com.selrero.aikan.mvvm.view.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.selrero.aikan.R
import com.selrero.aikan.base.BaseFragment
import com.selrero.aikan.config.AppManager
import com.selrero.aikan.databinding.FragmentMeLayoutBinding
import com.selrero.aikan.dialog.ConfirmDialog
import com.selrero.aikan.mvvm.mode.UserInfoEntity
import com.selrero.aikan.mvvm.view.activity.GoldActivity
import com.selrero.aikan.mvvm.vm.MeFragmentVM
import com.selrero.aikan.utils.T
import com.selrero.aikanp.config.PublicConfig
import com.xuexiang.xutil.data.SPUtils
import java.text.DecimalFormat
import kotlinx.coroutines.launch

class MeFragment : BaseFragment<MeFragmentVM, FragmentMeLayoutBinding>(),View.OnClickListener{

    override fun initView() {
        vb.titleLayout.titleTv.text="我的"

        vb.outloginBtn.setOnClickListener(this)
        vb.videoLayout.setOnClickListener(this)
        vb.singleLayout.setOnClickListener(this)
        vb.goldLayout.setOnClickListener(this)
        vb.footmarkLayout.setOnClickListener(this)
        vb.serviceLayout.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen fetches the profile again; the user id
        // falls back to an empty string when none is saved.
        lifecycleScope.launch {
            val userid= SPUtils.get(SPUtils.getDefaultSharedPreferences(),PublicConfig.userId,"")
            vm.getUserInfo(mutableMapOf("userid" to userid))
        }
    }
    override fun requestData() {
    }

    override fun showData() {
        vm.userInfoResult.observe(this){
            if(it!=null){
                val data=it.data
                if(data!=null){

                    Glide.with(requireActivity()).load(data.avatar).into(vb.profileImage)
                    // Without a name only the id is shown; otherwise both are shown, so name Ann
                    // and id 42 give Ann(42).
                    if(TextUtils.isEmpty(data.name)) {
                        vb.userName.text="${data.userid}"
                    }else{
                        vb.userName.text=data.name+"("+data.userid+")"
                    }
                    SPUtils.put(SPUtils.getDefaultSharedPreferences(),PublicConfig.phone,data.phone)
                    SPUtils.put(SPUtils.getDefaultSharedPreferences(),PublicConfig.account,data.zhifubao)
                    val gold=data.gold
                    // An empty balance shows 0; otherwise it is parsed and shown with two
                    // decimals, so 12.5 becomes 12.50.
                    if(TextUtils.isEmpty(gold)){
                        vb.amountTv.text="0"
                    }else{
                        val df = DecimalFormat("0.00")
                        vb.amountTv.text=df.format(gold.toDouble())
                    }
                }
            }
        }
    }


    /**
     * Kept as a field so the button listener, built before the dialog exists, can dismiss it.
     */
    var confirmDialog:ConfirmDialog?=null
    override fun onClick(v: View) {
        when(v.id){
            R.id.outlogin_btn->{
                confirmDialog= ConfirmDialog.Builder(requireActivity()).setTitle("提示").setTips("是否退出登录?")
                    .setCancelText("取消").setConfirmText(
                        "确认 "
                    ).setButtonListener { v ->
                        if(confirmDialog!=null){
                            confirmDialog!!.dismiss()
                        }
                        if (v.id == R.id.confirm_btn) {
                            // Clears every key in the default preferences, including the user id
                            // read in onResume, before all activities are finished and the login
                            // flow starts.
                            SPUtils.clear(SPUtils.getDefaultSharedPreferences())
                            AppManager.getInstance()?.finishAllActivity();
                            goLogin("")
                        }
                    }.create()
                confirmDialog?.show()
            }

            R.id.footmark_layout,R.id.single_layout,R.id.video_layout->{
                T.w(requireActivity(),"功能维护中...")
            }
            R.id.gold_layout->{
                startActivity(Intent(requireActivity(),GoldActivity::class.java));
            }
            R.id.service_layout->{
                joinQQGroup();
            }
        }
    }

    /****************
     * 发起手Q客户端申请加群流程
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    fun joinQQGroup(): Boolean {
        val key="YOUR_QQ_GROUP_KEY"
        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        // Returns false when startActivity throws, for example when no installed app handles this
        // URI scheme.
        return try {
            startActivity(intent)
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }
}
