/*
 * Fetches the withdrawal records in a viewModelScope coroutine, parses the reply into
 * WithRecordEntity and posts it to a LiveData for the screen to observe.
 */
package com.selrero.aikan.mvvm.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.selrero.aikan.base.BaseViewModel
import com.selrero.aikan.mvvm.mode.WithRecordEntity
import com.selrero.aikan.net.Api
import kotlinx.coroutines.launch

class WithdrawalRecordActivityVM: BaseViewModel() {

    private var recordList: MutableLiveData<WithRecordEntity> = MutableLiveData()

    fun getRecordList(): MutableLiveData<WithRecordEntity> {
        return recordList
    }

    fun setRecordList(recordList: MutableLiveData<WithRecordEntity>) {
        this.recordList = recordList
    }

    /**
     * 获取提现记录
     */
    fun getWithRecord(){
        viewModelScope.launch {
            val resultStr = onRequest(Api.withdrawal_record)
            // TextUtils.isEmpty is true for both null and "", so either case skips the post and
            // leaves the last records shown.
            if (!TextUtils.isEmpty(resultStr)) {
                recordList.postValue(JSONObject.parseObject(resultStr, WithRecordEntity::class.java))
            }
        }
    }

}
