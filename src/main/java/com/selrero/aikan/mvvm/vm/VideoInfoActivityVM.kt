/*
 * Runs the video info screen's network calls: loading the video list, adding to the red packet
 * balance, and reading and raising the ad watch count. Each public method launches one coroutine
 * in viewModelScope and sends its request with the given parameters. It then parses the reply and
 * posts it to that method's own LiveData field. A null or empty reply posts nothing, so observers
 * of that field get no update. The calls are independent and can overlap.
 */
package com.selrero.aikan.mvvm.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.selrero.aikan.base.BaseViewModel
import com.selrero.aikan.mvvm.mode.AdCountEntity
import com.selrero.aikan.mvvm.mode.BaseEntity
import com.selrero.aikan.mvvm.mode.VideoListEntity
import com.selrero.aikan.net.Api
import kotlinx.coroutines.launch

class VideoInfoActivityVM : BaseViewModel() {

    //视频列表信息
    var videoList = MutableLiveData<VideoListEntity>()

    //增加红包余额结果
    var augmentRedPack = MutableLiveData<BaseEntity>()

    //查询广告总次数
    var queryAdCountResult = MutableLiveData<AdCountEntity>()

    //增加观看次数
    var addAdCountResult = MutableLiveData<String>()

    /**
     * 获取视频列表
     */
    fun getVideoList(parameter: Map<String, Any>) {
        viewModelScope.launch {
            val strResult = onRequest(Api.video_list, parameter)
            // postValue hands the value to the main thread. If two list requests finish before
            // that runs, observers see only the later result.
            if (!TextUtils.isEmpty(strResult)) videoList.postValue(
                JSONObject.parseObject(strResult, VideoListEntity::class.java)
            )
        }
    }

    /**
     * 增加红包余额
     */
    fun augmentRedPackMoney(parameter: Map<String, Any>) {
        viewModelScope.launch {
            val strResult = onRequest(
                Api.augment_redpack_money,
                parameter,
                HttpMethod.PUT
            )
            if (!TextUtils.isEmpty(strResult)) augmentRedPack.postValue(
                JSONObject.parseObject(strResult, BaseEntity::class.java)
            )
        }
    }

    /**
     * 查询广告观看次数
     */
    fun queryAdCount(parameter: Map<String, Any>) {
        viewModelScope.launch {
            val strResult = onRequest(
                Api.query_ad_count,
                parameter,
                HttpMethod.GET
            )
            if (!TextUtils.isEmpty(strResult)) queryAdCountResult.postValue(
                JSONObject.parseObject(strResult,AdCountEntity::class.java))
        }
    }

    /**
     * 增加广告观看次数
     */
    fun addAdWatchCount(parameter: Map<String, Any>) {
        viewModelScope.launch {
            // The count increase is sent as GET, like queryAdCount. To read the new total, call
            // queryAdCount after addAdCountResult fires, because separate coroutines give no order
            // between the two requests.
            val strResult = onRequest(
                Api.add_ad_count,
                parameter,
                HttpMethod.GET
            )
            if (!TextUtils.isEmpty(strResult)) addAdCountResult.postValue(
                JSONObject.parseObject(strResult,String::class.java))
        }
    }

}
