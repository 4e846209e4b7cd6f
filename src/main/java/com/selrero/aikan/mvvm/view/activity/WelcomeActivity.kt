/*
 * Routes startup by the stored user id: an empty or missing id in the default preferences goes to
 * login, and any other id goes to MainActivity.
 */
package com.selrero.aikan.mvvm.view.activity

import android.content.Intent
import android.text.TextUtils
import com.selrero.aikan.base.BaseNoRequestActivity
import com.selrero.aikan.databinding.ActivityWelcomeBinding
import com.selrero.aikanp.config.PublicConfig
import com.xuexiang.xutil.data.SPUtils

class WelcomeActivity: BaseNoRequestActivity<ActivityWelcomeBinding>() {
    override fun initView() {

    }

    override fun initData() {
        if (TextUtils.isEmpty(SPUtils.get(SPUtils.getDefaultSharedPreferences(),PublicConfig.userId,"").toString())){
            goLogin("")
        }else{
            startActivity(Intent(this,MainActivity::class.java))
        }
        // Runs on both paths, so the welcome screen is never left on the back stack.
        finish()
    }

}
