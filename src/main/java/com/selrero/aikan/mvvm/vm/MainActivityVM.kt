/*
 * Fetches the ad ratio settings and hands them to observers: getAdRatioInfo runs the request in
 * viewModelScope, parses the reply into AdRatioListEntity and posts it to ratioList.
 */
package com.selrero.aikan.mvvm.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.selrero.aikan.base.BaseViewModel
import com.selrero.aikan.mvvm.mode.AdRatioListEntity
import com.selrero.aikan.net.Api
import kotlinx.coroutines.launch

class MainActivityVM : BaseViewModel() {
    var ratioList = MutableLiveData<AdRatioListEntity>()

    /**
     * 获取广告比例
     */
    fun getAdRatioInfo() {
        viewModelScope.launch {
            val strResult = onRequest(Api.ad_ratio)
            // A null or empty reply posts nothing, so observers keep the last ratioList value.
            if (!TextUtils.isEmpty(strResult)) ratioList.postValue(
                JSONObject.parseObject(
                    strResult, AdRatioListEntity::class.java
                )
            )
        }
    }
}
