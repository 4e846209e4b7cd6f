package com.selrero.aikan.net

class BaserUrl {
    companion object {
        @JvmField
        var baseUrl = "https://www.host.example:83/"
    }
}
