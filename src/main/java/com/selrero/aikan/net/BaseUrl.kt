/*
 * Keeps the request base address in a mutable field that Java reads as BaseUrl.baseUrl.
 */
package com.selrero.aikan.net

class BaseUrl {
    companion object {
        @JvmField
        var baseUrl = "https://www.host.example:83/"
    }
}
