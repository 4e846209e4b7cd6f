package com.selrero.aikan.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.selrero.aikan.config.AppManager
import com.selrero.aikan.mvvm.view.activity.LoginActivity
import com.selrero.aikan.utils.T
import com.xuexiang.xutil.data.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * An activity without a view model: VB comes from the type argument, then initView and initData
 * run.
 */
abstract class BaseNoRequestActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var vb: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = GenericParadigmUtil.parseGenericParadigm(
            javaClass,
            arrayListOf(GenericParadigmUtil.Pathfinder(0, 0))
        ).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(vb.root)
        AppManager.getInstance()?.addActivity(this)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    /**
     * As BaseActivity.goLogin: warns with [msg] if given, clears the stored preferences, opens
     * the login screen and finishes every activity.
     */
    fun goLogin(msg: String) {
        lifecycleScope.launch {
            if (!TextUtils.isEmpty(msg)) {
                T.w(this@BaseNoRequestActivity, msg)
                delay(500L)
            }
            SPUtils.clear(SPUtils.getDefaultSharedPreferences())
            startActivity(Intent(this@BaseNoRequestActivity, LoginActivity::class.java))
            AppManager.getInstance()?.finishAllActivity()
        }
    }
}
