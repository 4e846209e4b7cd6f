/*
 * Loads the video category list: getVideoCategoryList launches a coroutine, requests
 * Api.video_category_list with no parameters, and posts the fastjson-parsed entity to
 * videoCategoryList only when the body is non-empty.
 */
package com.selrero.aikan.mvvm.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.selrero.aikan.base.BaseViewModel
import com.selrero.aikan.mvvm.mode.VideoCategoryEntity
import com.selrero.aikan.net.Api
import kotlinx.coroutines.launch

class HomeFragmentVM : BaseViewModel(){
    var videoCategoryList = MutableLiveData<VideoCategoryEntity>()

    fun getVideoCategoryList() {
        viewModelScope.launch {
            val jsonString = onRequest(Api.video_category_list)
            if(!TextUtils.isEmpty(jsonString)){
                videoCategoryList.postValue(JSONObject.parseObject(jsonString, VideoCategoryEntity::class.java))
            }
        }
    }
}
