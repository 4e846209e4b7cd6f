/*
 * Backs a gold and withdrawal screen: each public method launches a coroutine in viewModelScope,
 * sends its map to one Api endpoint through the inherited onRequest, and posts the parsed reply to
 * its own LiveData for the view to observe. The methods share nothing beyond these holders, so the
 * code sets no call order, and a coroutine still pending when the ViewModel is cleared is
 * cancelled and posts nothing.
 */
package com.selrero.aikan.mvvm.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.selrero.aikan.base.BaseViewModel
import com.selrero.aikan.mvvm.mode.UserInfoEntity
import com.selrero.aikan.net.Api
import kotlinx.coroutines.launch

class GoldActivityVM : BaseViewModel() {

    /**
     * Stays unset until getUserInfo receives a non-empty reply.
     */
    var userInfoResult = MutableLiveData<UserInfoEntity>()
    /**
     * These four hold the reply read by fastjson as a plain String rather than mapped to an
     * entity, so observers must interpret its content themselves.
     */
    var convertGoldResult = MutableLiveData<String>()
    var bindingZfbResult = MutableLiveData<String>()
    var executeWithdrawResult = MutableLiveData<String>()
    var checkWithdrawResult = MutableLiveData<String>()

    fun getUserInfo(parameter: MutableMap<String, Any>) {
        viewModelScope.launch {
            // A null or empty body posts nothing, so observers keep their previous value.
            val jsonString = onRequest(Api.user_info, parameter)
            if (!TextUtils.isEmpty(jsonString)) {
                userInfoResult.postValue(JSONObject.parseObject(jsonString, UserInfoEntity::class.java))
            }
        }
    }

    fun executeWithdraw(parameter: MutableMap<String, Any>) {
        viewModelScope.launch {
            // The two withdrawal calls go out as POST, while convertGold and bindingZFB below use
            // PUT.
            val jsonString = onRequest(Api.execute_withdraw, parameter, HttpMethod.POST)
            if (!TextUtils.isEmpty(jsonString)) {
                executeWithdrawResult.postValue(JSONObject.parseObject(jsonString, String::class.java))
            }
        }
    }

    fun checkWithdraw(parameter: MutableMap<String, Any>) {
        viewModelScope.launch {
            val jsonString = onRequest(Api.check_withdraw, parameter, HttpMethod.POST)
            if (!TextUtils.isEmpty(jsonString)) {
                checkWithdrawResult.postValue(JSONObject.parseObject(jsonString, String::class.java))
            }
        }
    }

    fun convertGold(parameter: MutableMap<String, Any>) {
        viewModelScope.launch {
            val jsonString = onRequest(Api.convert_gold, parameter, HttpMethod.PUT)
            if (!TextUtils.isEmpty(jsonString)) {
                convertGoldResult.postValue(JSONObject.parseObject(jsonString, String::class.java))
            }
        }
    }

    fun bindingZFB(parameter: MutableMap<String, Any>) {
        viewModelScope.launch {
            val jsonString = onRequest(Api.binding_zfb, parameter, HttpMethod.PUT)
            if (!TextUtils.isEmpty(jsonString)) {
                bindingZfbResult.postValue(JSONObject.parseObject(jsonString, String::class.java))
            }
        }
    }
}
