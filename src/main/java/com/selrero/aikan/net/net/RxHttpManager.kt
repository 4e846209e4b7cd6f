/*
 * Sets up the global RxHttp client: an OkHttp client with a file-backed cookie store and one
 * timeout shared by connect, read and write. A hook adds the stored token as a header to each
 * request. Call init before any RxHttp request so these settings apply.
 */
package com.selrero.aikan.net.net

import android.app.Application
import com.selrero.aikanp.config.PublicConfig
import com.xuexiang.xutil.data.SPUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cookie.CookieStore

class RxHttpManager {
    fun init(context: Application?) {
        /*获取SDCard 上面的Cookie 缓存目录*/
        val cookieDir = File(context!!.externalCacheDir, "RxHttpCookie")

        //创建一个OkHttpClient并设置Cookie
        val okHttpClient = OkHttpClient.Builder()
            .cookieJar(CookieStore(cookieDir))//设置Cookie缓存目录和策略
            .connectTimeout(PublicConfig.time_out, TimeUnit.MILLISECONDS)
            .readTimeout(PublicConfig.time_out, TimeUnit.MILLISECONDS)
            .writeTimeout(PublicConfig.time_out, TimeUnit.MILLISECONDS)
            .build()
        /*以下设置的所有参数是全局参数,同样的参数可以在请求中再设置一次,覆盖全局参数*/
        RxHttpPlugins.init(okHttpClient)
            .setDebug(true)
            .setOnParamAssembly {
                //添加全局请求头
                it?.addHeader("token",SPUtils.getString(SPUtils.getDefaultSharedPreferences(), PublicConfig.token,""))
                // Returns the same param object so the added header stays on the request.
                return@setOnParamAssembly it
            }
    }
}
