/*
 * Makes one blocking HTTP request, so on Android it must not be called from the main thread.
 */
package com.selrero.aikan.utils

import java.net.HttpURLConnection
import java.net.URL

/**
 * The public IP address as the IP-echo host sees it, fetched synchronously.
 */
object IpUtils {
    @JvmStatic
    fun getPublicIPAddress(): String {
        return try {
            val connection = URL("http://checkip.amazonaws.com").openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            try {
                // Only the first line is read and trimmed. An empty body gives an empty string,
                // and so does any failure, including the 10-second connect or read timeout.
                connection.inputStream.bufferedReader().use { it.readLine()?.trim() ?: "" }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            ""
        }
    }
}
