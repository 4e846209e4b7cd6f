/*
 * A view model that fetches the current weather and the public IP address, each in its own
 * viewModelScope coroutine, and publishes each parsed result through a LiveData that the UI
 * observes. Both fetches call the inherited onRequest and post only when the response text is
 * non-empty, so a failed or empty reply keeps the last value. The setters swap the LiveData
 * objects themselves, so observers of the old instance stop getting updates.
 */
package com.selrero.aikan.mvvm.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.selrero.aikan.base.BaseViewModel
import com.selrero.aikan.mvvm.mode.WeatherEntity
import com.selrero.aikan.net.Api
import kotlinx.coroutines.launch

class WeatherFragmentVM: BaseViewModel() {
    //天气数据
    private var weatherResult: MutableLiveData<WeatherEntity> = MutableLiveData()
    //获取公网IP
    private var  publicIPResult: MutableLiveData<String> = MutableLiveData()

    fun getWeatherResult(): MutableLiveData<WeatherEntity> {
        return weatherResult
    }

    fun setWeatherResult(weatherResult: MutableLiveData<WeatherEntity>) {
        this.weatherResult = weatherResult
    }

    fun getPublicIPResult(): MutableLiveData<String> {
        return publicIPResult
    }

    fun setPublicIPResult(publicIPResult: MutableLiveData<String>) {
        this.publicIPResult = publicIPResult
    }

    /**
     * 获取当前的天气
     */
    fun getWeatherInfo(){
        viewModelScope.launch {
            val result = onRequest(Api.weather, null)
            if (!TextUtils.isEmpty(result)) {
                // postValue can be called from any thread, and when several posts come quickly,
                // observers get only the latest.
                weatherResult.postValue(JSONObject.parseObject(result, WeatherEntity::class.java))
            }
        }
    }

    /**
     * 获取公网IP
     */
    fun getPublicIP(){
        viewModelScope.launch {
            val result = onRequest("https://ip.chinaz.com/getip.aspx", null)
            if (!TextUtils.isEmpty(result)) {
                publicIPResult.postValue(JSONObject.parseObject(result, String::class.java))
            }
        }
    }

}
