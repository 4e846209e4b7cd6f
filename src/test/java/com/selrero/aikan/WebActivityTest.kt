/*
 * Checks that WebActivity passes the URL from its "url" extra to its web view, read back through
 * Robolectric's shadow of that WebView.
 */
package com.selrero.aikan

import android.content.Intent
import android.webkit.WebView
import com.selrero.aikan.mvvm.view.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7: WebActivity loads its "url" extra. */
class WebActivityTest : AppTestBase() {
    @Test
    fun loadsUrlExtra() {
        val url = "http://www.agreements.example/aikan_user.html"
        val web = launch(WebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", url)).get()
        // lastLoadedUrl records the argument of the latest loadUrl call; no page is fetched under
        // Robolectric.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
