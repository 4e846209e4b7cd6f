/*
 * Sets up process-wide state at startup: MultiDex is installed when the base context attaches,
 * then onCreate records this instance and initializes XUI (with debug on), XUtil and
 * RxHttpManager.
 */
package com.selrero.aikan.config

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.selrero.aikan.net.net.RxHttpManager
import com.xuexiang.xui.XUI
import com.xuexiang.xutil.XUtil

class MyApplication : Application() {
    var mContext: Context? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        mContext = applicationContext
        // The companion instance stays null until onCreate reaches this line, so callers must
        // null-check it.
        instance = this
        XUI.init(this)
        XUI.debug(true)
        XUtil.init(this)
        RxHttpManager().init(this)
    }

    companion object {
        var instance: MyApplication? = null
    }
}
