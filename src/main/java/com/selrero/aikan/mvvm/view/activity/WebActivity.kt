/*
 * Opens the URL from the intent's "url" extra in a WebView with JavaScript on, pages fitted to the
 * screen width, zoom disabled and UTF-8 as the default text encoding.
 */
package com.selrero.aikan.mvvm.view.activity

import com.selrero.aikan.base.BaseNoRequestActivity
import com.selrero.aikan.databinding.ActivityWebBinding

class WebActivity: BaseNoRequestActivity<ActivityWebBinding>() {
    override fun initView() {

    }

    override fun initData() {
        val bundle = intent.extras
        // A missing bundle or key yields the text "null" rather than a Kotlin null.
        val url = bundle?.getString("url").toString()
        var webSetting = vb.webView.getSettings()
        webSetting.setJavaScriptEnabled(true)
        webSetting.setJavaScriptEnabled(true) //允许使用js
        webSetting.setUseWideViewPort(true)
        // Together with the wide viewport, this scales the page to fit the screen width.
        webSetting.setLoadWithOverviewMode(true)
        webSetting.setSupportZoom(false)
        //不显示WebView缩放按钮
        webSetting.setBuiltInZoomControls(false)
        webSetting.setDisplayZoomControls(false)
        webSetting.setDefaultTextEncodingName("utf-8")
        vb.webView.loadUrl(url)
    }

}
