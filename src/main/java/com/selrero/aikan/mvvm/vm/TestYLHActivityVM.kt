/*
 * Sends a server bidding request as a POST with the caller's parameters, and exposes the reply
 * through biddingResult only when the reply is not empty.
 */
package com.selrero.aikan.mvvm.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.selrero.aikan.base.BaseViewModel
import kotlinx.coroutines.launch

class TestYLHActivityVM : BaseViewModel() {
    var biddingResult = MutableLiveData<String>()

    /**
     * 请求服务端竞价
     */
    fun requestServiceBidding(parameter: Map<String, Any>) {
        // The coroutine lives in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val strResult = onRequest(
                "https://mi.gdt.qq.com/server_bidding",
                parameter,
                HttpMethod.POST
            )
            if (!TextUtils.isEmpty(strResult)) biddingResult.postValue(
                JSONObject.parseObject(strResult, String::class.java)
            )
        }
    }
}
