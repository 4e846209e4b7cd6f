/*
 * Holds the request endpoints as compile-time constants in a companion object, so callers use them
 * as Api.name without making an instance. Most are slash-prefixed paths that need a host in front
 * of them. The two agreement pages and the weather endpoint are full URLs and are used as they
 * are.
 */
package com.selrero.aikan.net

class Api {
    companion object {
        const val zfb_login = "/aikan/login"

        //广告看完之后,增加用户看视频次数
        const val add_ad_count = "/shipin/addaikan"

        //广告比例
        const val ad_ratio = "/bili/list"

        const val execute_withdraw = "/aikan/alipay2"

        const val check_withdraw = "/aikan/tijiao"

        const val user_info = "/aikan/record"

        const val convert_gold = "/aikan/zhuanhuan"

        const val augment_redpack_money = "/aikan/uprecord"

        const val video_category_list = "/tengxun/list"

        const val video_list = "/aikan/getbyfenlei"

        //提现记录
        const val withdrawal_record = "/aikan/getByuserid"

        /**
         * Absolute http page addresses, unlike the slash-prefixed API paths above.
         */
        const val private_agreement = "http://www.host.example/aikan_yszc.html"

        const val user_privacy = "http://www.host.example/aikan_user.html"

        //天气
        const val weather = "https://v1.yiketianqi.com/api?unescape=1&version=v61&appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET"

        //绑定支付宝账号
        const val binding_zfb = "/aikan/bangding"

        //获取用户剩余看视频次数
        const val query_ad_count = "/shipin/getaikancishu"
    }

}
