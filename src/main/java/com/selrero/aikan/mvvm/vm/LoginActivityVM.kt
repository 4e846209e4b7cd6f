/*
 * Supports login by looking up the caller's public IP and by submitting a zfb login request, each
 * in its own viewModelScope coroutine that posts a non-empty reply to its LiveData.
 */
package com.selrero.aikan.mvvm.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.selrero.aikan.base.BaseViewModel
import com.selrero.aikan.mvvm.mode.ZfbLoginResult
import com.selrero.aikan.net.Api
import kotlinx.coroutines.launch

class LoginActivityVM :BaseViewModel(){

    var zfbLoginResult = MutableLiveData<ZfbLoginResult>()
    var ipResult = MutableLiveData<String>()


    fun getIP() {
        viewModelScope.launch {
            // This external service answers in plain text rather than JSON, so the body is posted
            // as-is, without parsing or trimming.
            val jsonString = onRequest("https://checkip.amazonaws.com")
            if (!TextUtils.isEmpty(jsonString)) {
                ipResult.postValue(jsonString)
            }
        }
    }

    fun zfbLogin(parameter: MutableMap<String, Any>) {
        viewModelScope.launch {
            val jsonString = onRequest(Api.zfb_login, parameter,HttpMethod.POST)
            if (!TextUtils.isEmpty(jsonString)) {
                zfbLoginResult.postValue(JSONObject.parseObject(jsonString, ZfbLoginResult::class.java))
            }
        }
    }
}
