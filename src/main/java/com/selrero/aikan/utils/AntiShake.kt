package com.selrero.aikan.utils

import android.os.SystemClock

/**
 * Drops repeated clicks: check is true for a second click on the same view within the window.
 */
object AntiShake {
    private const val WINDOW_MILLIS = 1000L
    private var lastId: Int? = null
    private var lastTime = 0L

    @JvmStatic
    fun check(viewId: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (viewId == lastId && now - lastTime < WINDOW_MILLIS) {
            return true
        }
        lastId = viewId
        lastTime = now
        return false
    }
}
