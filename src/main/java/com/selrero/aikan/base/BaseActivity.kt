/*
 * Shared Activity base: onCreate resolves the subclass's ViewModel and ViewBinding classes by
 * reflection, locks portrait, applies the status bar and back button when the layout has them, and
 * sets the content view. It then registers with AppManager, observes BaseViewModel loading, error
 * and login events, and calls initView, requestData and showData in that order.
 */
package com.selrero.aikan.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.selrero.aikan.R
import com.selrero.aikan.config.AppManager
import com.selrero.aikan.dialog.LoadingDialog
import com.selrero.aikan.mvvm.view.activity.LoginActivity
import com.selrero.aikan.utils.L
import com.selrero.aikan.utils.T
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xutil.data.SPUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * VB must be a generated binding with a static inflate(LayoutInflater), and VM must extend
 * BaseViewModel, or onCreate fails at the reflective call or at the cast in init.
 */
abstract class BaseActivity<VM : ViewModel, VB : ViewBinding>() : AppCompatActivity() {

    lateinit var vm: VM

    lateinit var vb: VB

    lateinit var mContext: FragmentActivity
    lateinit var thisActivity: Activity

    var loading: LoadingDialog? = null

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initResources()
        thisActivity = this
        // ViewModelProvider keeps the instance in this activity's ViewModelStore, so it survives
        // configuration changes; the class from GenericParadigmUtil is cast unchecked.
        vm = ViewModelProvider(this).get(
            GenericParadigmUtil.parseGenericParadigm(
                javaClass,
                arrayListOf(GenericParadigmUtil.Pathfinder(0, 0))
            ) as Class<VM>
        )
        // The null receiver works because inflate is static on generated bindings; a class without
        // it throws NoSuchMethodException.
        vb = GenericParadigmUtil.parseGenericParadigm(
            javaClass,
            arrayListOf(GenericParadigmUtil.Pathfinder(0, 1))
        ).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        mContext = this
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    var immersionTarget: View? = vb.root.findViewById(R.id.myView)
                    // If title_layout is absent, this chained lookup throws and the outer catch
                    // skips both the status bar and the back button setup.
                    if (immersionTarget == null) {
                        immersionTarget = vb.root.findViewById<LinearLayout>(R.id.title_layout)
                            .findViewById(R.id.myView)
                    }
                    if (immersionTarget != null) {
                        ImmersionBar.with(this)
                            .statusBarColor(R.color.color_a10_a000000)
                            .titleBar(immersionTarget)
                            .statusBarDarkFont(true)
                            .navigationBarDarkIcon(true)
                            .keyboardEnable(true).init()
                    }
                    // The back button is only wired once the status bar setup above went through
                    try {
                        val backIcon = vb.root.findViewById<ImageView>(R.id.back_icon)
                        backIcon?.setOnClickListener { finish() }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

        }
        setContentView(vb.root)
        AppManager.getInstance()?.addActivity(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Observers are registered before the subclass hooks, so events raised by requestData are
        // handled; LiveData delivers them once the activity starts.
        init()
        initView()
        requestData()
        showData()

    }

    abstract fun initView()

    abstract fun requestData()

    abstract fun showData()

    fun goLogin(msg: String){
        lifecycleScope.launch {
            // An empty message skips both the toast and the 500 ms pause.
            if (!TextUtils.isEmpty(msg)) {
                T.w(thisActivity, msg)
                delay(500L)
            }
            if (thisActivity is LoginActivity) {
                return@launch
            }
            // Preferences are cleared before login starts, then AppManager is asked to finish the
            // tracked activities.
            SPUtils.clear(SPUtils.getDefaultSharedPreferences())
            startActivity(Intent(thisActivity, LoginActivity::class.java))
            AppManager.getInstance()?.finishAllActivity()
        }
    }

    private fun init() {
        (vm as BaseViewModel).isShowLoading.observe(this) {
            if (it) {
                // The dialog is built once, and show is skipped while it is visible, so repeated
                // true values do not stack dialogs.
                if (loading == null) {
                    loading = LoadingDialog(this)
                }
                if (loading != null && !loading!!.isShowing) {
                    loading!!.show()
                }
            } else {
                loading?.dismiss()
            }
        }
        (vm as BaseViewModel).showError.observe(this) {
            T.e(this, it)
        }
        (vm as BaseViewModel).goLogin.observe(this) {map->
            var needLogin = map["type"] as Boolean
            // A missing "type" key makes the Boolean cast above throw; a missing "msg" becomes the
            // text "null".
            var msg = map["msg"].toString()
            if (needLogin){
                goLogin(msg)
            }
        }
    }


    /**
     * 此方法用于初始化App的资源
     *
     * @return Resources：Resources
     */
    open fun initResources(): Resources {
        val resources = super.getResources()
        val newConfig = Configuration()
        // setToDefaults resets values such as font scale to 1.0, so the system font size does not
        // resize text.
        newConfig.setToDefaults()
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        return resources
    }


    override fun onResume() {
        super.onResume()
        L.d("页面路径====Activity", javaClass.getName())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the destroyed activity's window.
        if (loading != null) {
            loading!!.dismiss()
        }
    }

}
