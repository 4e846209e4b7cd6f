package com.selrero.aikan.standin

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.Feature
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/** A refusal the app server answers as {"code":code,"msg":msg}. */
class Refused(val code: Int, msg: String) : Exception(msg)

class User(
    val userid: Int, val username: String, var password: String,
    var name: String, var phone: String, var avatar: String,
    var gold: BigDecimal, var amount: BigDecimal,
    var zhifubao: String, var myzfb: String, var myname: String, var bind: Int,
)

/** state "0" = submitted for review (/aikan/tijiao), "1" = paid out (/aikan/alipay2). */
class Withdrawal(
    val seq: Int, val userid: Int, val name: String, val myzfb: String, val myname: String,
    val money: BigDecimal, val createTime: String, val wxBatchno: String, val state: String,
)

class Video(val fileId: String, val name: String, val mediaUrl: String, val coverUrl: String)
class Category(val classId: Int, val file: String, val name: String, val videos: List<Video>)

/**
 * The stand-in app server's data and rules, seeded from standin-data.json. Each operation takes
 * the request's parameters as text (JSON numbers and strings alike) and returns the reply's
 * "data" (or msg), or throws [Refused].
 */
class StandInState(private val seedJson: String) {
    private lateinit var seed: JSONObject
    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, Int>()          // token -> userid
    private val withdrawals = mutableListOf<Withdrawal>()
    private val adViews = mutableMapOf<Pair<Int, LocalDate>, Int>()
    lateinit var categories: List<Category>; private set
    lateinit var reward: BigDecimal; private set
    var maxAdViews = 0; private set

    init { reseed() }

    /** Back to the seed: users, categories and settings re-read; tokens, withdrawals, ad views dropped. */
    @Synchronized fun reseed() {
        seed = JSON.parseObject(seedJson, Feature.OrderedField)
        users.clear(); tokens.clear(); withdrawals.clear(); adViews.clear()
        for (u in seed.getJSONArray("users").map { it as JSONObject }) users += User(
            u.getIntValue("userid"), u.getString("username"), u.getString("password"),
            u.getString("name"), u.getString("phone"), u.getString("avatar") ?: "",
            money(u.getString("gold")), money(u.getString("amount")),
            u.getString("zhifubao") ?: "", u.getString("myzfb") ?: "", u.getString("myname") ?: "", u.getIntValue("bind"),
        )
        categories = seed.getJSONArray("categories").map { it as JSONObject }.map { c ->
            Category(c.getIntValue("classId"), c.getString("file") ?: "", c.getString("name"),
                c.getJSONArray("videos").map { it as JSONObject }.map {
                    Video(it.getString("fileId"), it.getString("name"), it.getString("mediaUrl"), it.getString("coverUrl"))
                })
        }
        reward = money(seed.getString("rewardPerVideo"))
        maxAdViews = seed.getIntValue("maxAdViewsPerDay")
    }

    // ---- read access for tests ----
    @Synchronized fun user(userid: Int): User? = users.find { it.userid == userid }
    @Synchronized fun userByName(username: String): User? = users.find { it.username == username }
    @Synchronized fun withdrawals(userid: Int): List<Withdrawal> = withdrawals.filter { it.userid == userid }.sortedByDescending { it.seq }
    @Synchronized fun adViewsToday(userid: Int): Int = adViews[userid to LocalDate.now()] ?: 0

    @Synchronized fun issueToken(userid: Int): String {
        requireNotNull(user(userid)) { "no user $userid in the stand-in data" }
        return randomHex(16).also { tokens[it] = userid }
    }

    @Synchronized fun userByToken(token: String?): User? = tokens[token]?.let { user(it) }

    // ---- app server operations ----
    @Synchronized fun login(username: String?, password: String?): User {
        if (username.isNullOrBlank() || password.isNullOrEmpty()) throw Refused(401, "请输入手机号和密码")
        val user = userByName(username.trim()) ?: throw Refused(401, "用户不存在")
        if (user.password != password) throw Refused(401, "密码错误")
        return user
    }

    fun record(u: User) = linkedMapOf(
        "amount" to text(u.amount), "gold" to text(u.gold), "name" to u.name, "phone" to u.phone,
        "userid" to u.userid, "avatar" to u.avatar, "myzfb" to u.myzfb, "zhifubao" to u.zhifubao,
        "myname" to u.myname, "bind" to u.bind,
    )

    /** Moves whole yuan from gold (红包) to amount (可提现余额). */
    @Synchronized fun convertGold(u: User, gold: String?): Map<String, Any> {
        val yuan = (gold?.trim()?.toBigDecimalOrNull() ?: throw Refused(400, "转换金额有误"))
            .setScale(0, RoundingMode.DOWN)
        if (yuan < BigDecimal.ONE) throw Refused(400, "红包余额最少1元才可转换")
        if (yuan > u.gold) throw Refused(400, "红包余额不足")
        u.gold = money(u.gold - yuan); u.amount = money(u.amount + yuan)
        return record(u)
    }

    @Synchronized fun bindAlipay(u: User, myzfb: String?, myname: String?): Map<String, Any> {
        if (myzfb.isNullOrBlank() || myname.isNullOrBlank()) throw Refused(400, "请填写支付宝账号和真实姓名")
        u.myzfb = myzfb.trim(); u.myname = myname.trim(); u.bind = 1
        return record(u)
    }

    @Synchronized fun withdraw(u: User, money: String?, myzfb: String?, myname: String?, paidOut: Boolean): Map<String, Any> {
        val sum = money?.trim()?.toBigDecimalOrNull()?.let(::money) ?: throw Refused(400, "提现金额有误")
        if (u.bind != 1) throw Refused(400, "请先绑定支付宝")
        if (sum < MIN_WITHDRAWAL) throw Refused(400, "单笔提现金额最少0.3元")
        if (sum > u.amount) throw Refused(400, "可提现余额不足")
        u.amount = money(u.amount - sum)
        val now = LocalDateTime.now()
        val w = Withdrawal(
            withdrawals.size + 1, u.userid, u.name,
            myzfb?.takeIf { it.isNotBlank() } ?: u.myzfb, myname?.takeIf { it.isNotBlank() } ?: u.myname,
            sum, now.format(TIME),
            if (paidOut) "WX" + now.format(BATCH) + (withdrawals.size + 1) else "",
            if (paidOut) "1" else "0",
        )
        withdrawals += w
        return withdrawalJson(w)
    }

    fun withdrawalJson(w: Withdrawal) = linkedMapOf(
        "userid" to w.userid.toString(), "name" to w.name, "myzfb" to w.myzfb, "myname" to w.myname,
        "money" to text(w.money), "createTime" to w.createTime, "wxBatchno" to w.wxBatchno, "state" to w.state,
    )

    fun categoryList() = categories.map { linkedMapOf("classId" to it.classId, "file" to it.file, "name" to it.name) }

    /** One page of a category's videos, shaped like VideoListEntity.DataBean. */
    fun videoPage(u: User, offset: String?, limit: String?, classId: String?): Map<String, Any> {
        val category = categories.find { it.classId.toString() == classId?.trim() }
        val all = category?.videos ?: emptyList()
        val from = (offset?.trim()?.toIntOrNull() ?: 0).coerceIn(0, all.size)
        val count = (limit?.trim()?.toIntOrNull() ?: 10).coerceAtLeast(0)
        val expires = System.currentTimeMillis() / 1000 + 3600
        return linkedMapOf(
            "requestId" to UUID.randomUUID().toString(),
            "totalCount" to all.size,
            "mediaInfoSet" to all.drop(from).take(count).map { v ->
                linkedMapOf(
                    "token" to playSign(v.fileId, u.userid, expires),
                    "meriaInfo" to linkedMapOf(
                        "fileId" to v.fileId,
                        "basicInfo" to linkedMapOf(
                            "name" to v.name, "mediaUrl" to v.mediaUrl, "coverUrl" to v.coverUrl,
                            "classId" to category!!.classId, "className" to category.name, "type" to "mp4",
                        ),
                    ),
                )
            },
        )
    }

    /** The reward for one watched video goes to the user's gold; returns the reward. */
    @Synchronized fun rewardVideo(u: User): BigDecimal {
        u.gold = money(u.gold + reward)
        return reward
    }

    @Synchronized fun addAdView(u: User): Int {
        val key = u.userid to LocalDate.now()
        val seen = adViews[key] ?: 0
        if (seen >= maxAdViews) throw Refused(400, "今日观看次数已达上限")
        return (seen + 1).also { adViews[key] = it }
    }

    fun adRatios(): JSONObject = seed.getJSONObject("adRatios")

    /** The seed's weather readings, dated now. */
    fun weather(): JSONObject {
        val now = LocalDateTime.now()
        val w = JSON.parseObject(seed.getJSONObject("weather").toJSONString(), Feature.OrderedField)
        w["date"] = now.toLocalDate().toString()
        w["week"] = WEEK[now.dayOfWeek.value - 1]
        w["update_time"] = now.format(DateTimeFormatter.ofPattern("HH:mm"))
        w.getJSONObject("aqi")?.apply {
            put("city", w["city"]); put("cityid", w["cityid"])
            put("update_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
        }
        return w
    }

    companion object {
        val MIN_WITHDRAWAL = BigDecimal("0.30")
        private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val BATCH = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
        private val WEEK = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")
        private val random = SecureRandom()

        fun money(v: String?): BigDecimal = money(BigDecimal(v?.trim()?.ifEmpty { null } ?: "0"))
        fun money(v: BigDecimal): BigDecimal = v.setScale(2, RoundingMode.HALF_UP)
        fun text(v: BigDecimal): String = money(v).toPlainString()
        fun randomHex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

        private fun playSign(fileId: String, userid: Int, expires: Long): String {
            val digest = MessageDigest.getInstance("SHA-256").digest("$fileId|$userid|$expires".toByteArray())
            return "$expires." + digest.take(12).joinToString("") { "%02x".format(it) }
        }
    }
}
