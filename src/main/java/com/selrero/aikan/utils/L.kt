package com.selrero.aikan.utils

import android.util.Log
import com.selrero.aikanp.config.PublicConfig

/**
 * Debug log, written only while PublicConfig.isDebug is set.
 */
object L {
    @JvmStatic
    fun d(tag: String, msg: String?) {
        if (PublicConfig.isDebug) Log.d(tag, msg.toString())
    }
}
