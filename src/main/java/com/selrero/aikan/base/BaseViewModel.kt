/*
 * Gives ViewModels a suspend helper that sends an HTTP request through RxHttp and returns the raw
 * response text, reporting outcomes through LiveData instead of exceptions. onRequest checks
 * connectivity, sets the loading flag, picks a request builder by HttpMethod and passes the
 * captured error and body to onResult. onResult turns failures and non-200 codes into posts on
 * showError or goLogin and returns an empty string, so callers treat "" as nothing to process.
 */
package com.selrero.aikan.base

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSONObject
import com.selrero.aikan.mvvm.mode.BaseEntity
import com.selrero.aikan.utils.L
import com.xuexiang.xutil.net.NetworkUtils
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.wrapper.parse.SimpleParser

open class BaseViewModel : ViewModel() {

    var isShowLoading = MutableLiveData<Boolean>()//显示加载对话框
    var showError = MutableLiveData<String>()//显示弹窗
    /**
     * Posted with type true and the server msg when a response body reports code 500.
     */
    var goLogin = MutableLiveData<Map<String,Any?>>()

    /**
     * @Description: 发起网络请求并成功解析数据
     * @return: json
     */
    protected suspend fun onRequest(apiUrl: String, parameter: Map<String, Any?>?  = null, type:HttpMethod = HttpMethod.GET , isLoading:Boolean = false
    ): String {
        // With no connection no request is made; the caller gets "" and showError gets the
        // message.
        if ( !NetworkUtils.isHaveInternet()){
            showError.postValue("当前无网络,请检查后重试~")
            return ""
        }
        var errorInfo: Throwable? = null
        var result:String?  = null

        // Posted even when isLoading is false, but it is only reset to false at the end when
        // isLoading was true.
        isShowLoading.postValue(isLoading)
        when(type){
            HttpMethod.GET ->{
                // GET adds the parameters to the query. tryAwait yields null on failure and stores
                // the throwable in errorInfo.
                result = RxHttp.get(apiUrl)
                    .apply { if (parameter != null) addAll(parameter) }
                    .toParser(object : SimpleParser<String>() {})
                    .tryAwait { errorInfo = it }
            }
            HttpMethod.POST -> {
                // postJson, putJson and deleteJson send the parameters as a JSON body.
                result = RxHttp.postJson(apiUrl)
                    .apply { if (parameter != null) addAll(parameter) }
                    .toParser(object : SimpleParser<String>() {})
                    .tryAwait { errorInfo = it }
            }
            HttpMethod.PUT -> {
                L.d("请求参数",JSONObject.toJSONString(parameter).toString())
                result = RxHttp.putJson(apiUrl)
                    .apply { if (parameter != null) addAll(parameter) }
                    .toParser(object : SimpleParser<String>() {})
                    .tryAwait { errorInfo = it }
            }
            HttpMethod.DELETE -> {
                result = RxHttp.deleteJson(apiUrl)
                    .apply { if (parameter != null) addAll(parameter) }
                    .toParser(object : SimpleParser<String>() {})
                    .tryAwait { errorInfo = it }
            }
            else -> {
                // HEAD, OPTIONS, TRACE and CONNECT land here. result stays null, so onResult
                // returns "".
                showError.postValue("错误请求,请检查!")
            }
        }

        if(isLoading){
            isShowLoading.postValue(false)
        }
        return onResult(errorInfo,result)
    }

    private fun onResult(errorInfo:Throwable?, resultStr:String?):String{
        if (errorInfo != null) {
            if (errorInfo.message != null && !TextUtils.isEmpty(errorInfo.message)) {
                //请求错误
                showError.postValue(errorInfo.message)
            } else {
                //请求错误
                showError.postValue("请求错误, 稍后重试~")
            }
        } else {
            if (!TextUtils.isEmpty(resultStr)) {
                // A body is parsed as BaseEntity only when "code" occurs after index 0. For
                // example, {"code":500,"msg":"x"} finds it at index 2, posts goLogin and returns
                // "".
                if (resultStr!!.indexOf("code") > 0) {
                    //接口自带请求状态码,进行 请求返回状态 判断
                    var baseEntity = JSONObject.parseObject(resultStr,BaseEntity::class.java)
                    when (baseEntity.code){
                        200 -> {
                            //成功
                        }
                        500->{
                            goLogin.postValue(mutableMapOf<String,Any?>("type" to true,"msg" to baseEntity.msg))
                            return ""
                        }
                        else -> {
                            //其他状态 显示msg
                            showError.postValue(baseEntity.msg)
                            return ""
                        }
                    }
                }
                // Reached for code 200, or for a body without "code" after index 0, and returned
                // unchanged.
                return resultStr
            }
        }
        return ""
    }

    enum class HttpMethod(){
        GET,
        POST,
        HEAD,
        PUT,
        DELETE,
        OPTIONS,
        TRACE,
        CONNECT
    }

}
