package com.selrero.aikan.mvvm.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.selrero.aikan.base.BaseViewModel
import com.selrero.aikan.mvvm.mode.UserInfoEntity
import com.selrero.aikan.net.Api
import kotlinx.coroutines.launch

class MeFragmentVM : BaseViewModel() {
    var userInfoResult = MutableLiveData<UserInfoEntity>()

    /**
     * 获取用户信息
     */
    fun getUserInfo(parameter: Map<String, Any>) {
        viewModelScope.launch {
            // isLoading is set to true here. A null or empty reply posts nothing, so
            // userInfoResult observers get no callback.
            val strResult = onRequest(
                Api.user_info,
                parameter,
                isLoading = true
            )
            if (!TextUtils.isEmpty(strResult)) userInfoResult.postValue(
                JSONObject.parseObject(strResult, UserInfoEntity::class.java)
            )
        }
    }
}
