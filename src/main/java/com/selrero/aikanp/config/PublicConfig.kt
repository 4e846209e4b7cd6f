/*
 * Holds shared constants that callers read as PublicConfig.X without creating an instance: a
 * request timeout, a debug switch, and several string keys.
 */
package com.selrero.aikanp.config

/**
 * <pre>
 * desc   : 公共配置数据
 *
</pre> *
 */
class PublicConfig {

    /**
     * Int times Long gives a Long, so time_out is 60000L milliseconds; every member is const, so
     * its value is fixed at compile time and inlined where it is used.
     */
    companion object {
        /**
         * 网络请求：http 请求的超时时间 1分钟
         */
        const val time_out = 1000 * 60.toLong()

        /**
         * 是否同意隐私保护协议参数
         */
        const val isAgree = "isAgree"

        /**
         * 调试状态，正式发版false，其余状态下为true
         */
        const val isDebug = true

        /**
         * 账号标识
         */
        const val account = "account"

        /**
         * UserKey
         */
        const val token = "TOKEN"

        /**
         * 手机标识，发送验证码或者登录
         */
        const val phone = "phone"

        /**
         * 用户ID标识
         */
        const val userId = "userid"

        /**
         * 广告服务器保存标识
         */
        const val AD_SERVICE = "AD_SERVICE"
    }

}
