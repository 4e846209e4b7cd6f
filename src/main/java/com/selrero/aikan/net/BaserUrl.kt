package com.selrero.aikan.net

class BaserUrl {
    companion object {
        @JvmField
        var baseUrl = "http://www.host.example:83/"
    }
}
