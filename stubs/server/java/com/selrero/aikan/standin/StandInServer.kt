/*
 * STAND-IN for the app's own server (www.host.example) and for the outside hosts the app names
 * (v1.yiketianqi.com weather, checkip.amazonaws.com and ip.chinaz.com IP echo, mi.gdt.qq.com ad
 * bidding), for JVM tests only. None of these can be reached here, so this JDK-only server is
 * installed as the JVM-wide HTTP and HTTPS proxy and answers them all from in-memory state seeded
 * by standin-data.json (see StandInState). The app's OkHttp client and HttpURLConnection stay
 * unchanged: plain http arrives in absolute form ("GET http://media.host.example/class/food.png"),
 * https as "CONNECT host:port", after which the same socket becomes the TLS server with a
 * certificate made at run time that the JVM trusts through javax.net.ssl.trustStore.
 */
package com.selrero.aikan.standin

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import okhttp3.tls.HeldCertificate
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

class StandInServer private constructor(private val cert: HeldCertificate) {
    /** One request as it arrived; [query] is the raw query string ("" if none). */
    class Req(
        val method: String, val scheme: String, val host: String, val path: String, val query: String,
        val headers: Map<String, String>, val body: String, val peer: String,
    ) {
        /** Query parameters and the JSON body's fields, all as text (numbers too); JSON nulls left out. */
        val params: Map<String, String> by lazy {
            val fromQuery = query.split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val fromBody = if (body.isBlank()) emptyMap() else
                JSON.parseObject(body).filterValues { it != null }.mapValues { (_, v) -> if (v is BigDecimal) v.toPlainString() else v.toString() }
            fromQuery + fromBody
        }
        override fun toString() = "$method $scheme://$host$path${if (query.isEmpty()) "" else "?$query"} $body"
    }

    class Resp(val body: String, val status: Int = 200, val contentType: String = JSON_TYPE, val headers: Map<String, String> = emptyMap())

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    val port: Int get() = server.localPort
    val state = StandInState(StandInServer::class.java.getResource("/standin-data.json")!!.readText())
    val requests: MutableList<Req> = CopyOnWriteArrayList()

    /** While set, each request is logged and then answered only once this is counted down. */
    @Volatile var hold: CountDownLatch? = null

    /** Re-seeds the state (users, tokens, withdrawals, ad views), clears the request log and lets held replies go. */
    fun reset() { hold?.countDown(); hold = null; state.reseed(); requests.clear() }

    /** A valid `token` header value for a seeded user, as a login would give. */
    fun issueToken(userid: Int): String = state.issueToken(userid)

    // ------------------------------------------------------------------ routing

    private fun answer(req: Req): Resp = when (req.host) {
        APP_HOST -> appServer(req)
        "v1.yiketianqi.com" -> if (req.path == "/api") outside(JSON.toJSONString(state.weather())) else notFound(req)
        "checkip.amazonaws.com" -> if (req.path == "/") Resp(req.peer + "\n", contentType = "text/plain;charset=UTF-8") else notFound(req)
        "ip.chinaz.com" -> if (req.path == "/getip.aspx")
            outside("{ip:'${req.peer}',address:'${if (InetAddress.getByName(req.peer).isLoopbackAddress) "本机地址" else "局域网"}'}", "text/html;charset=UTF-8")
        else notFound(req)
        "mi.gdt.qq.com" -> if (req.path == "/server_bidding" && req.method == "POST") {
            val id = runCatching { JSON.parseObject(req.body)?.getString("id") }.getOrNull() ?: ""
            outside(JSON.toJSONString(linkedMapOf("id" to id, "ret" to 0, "msg" to "no bid", "seatbid" to emptyList<Any>())))
        } else notFound(req)
        else -> notFound(req)
    }

    /** Outside hosts' replies must not contain "code": the app would take them for its server's {code,msg}. */
    private fun outside(body: String, contentType: String = JSON_TYPE): Resp {
        check("code" !in body) { "outside-host reply contains \"code\": $body" }
        return Resp(body, contentType = contentType)
    }

    private fun notFound(req: Req) = Resp("stand-in: no route for ${req.method} ${req.host}${req.path}", 404, "text/plain;charset=UTF-8")

    private fun appServer(req: Req): Resp {
        val method = APP_ROUTES[req.path] ?: return notFound(req)
        if (req.method != method) return Resp("stand-in: ${req.path} takes $method, not ${req.method}", 405, "text/plain;charset=UTF-8")
        val p = try { req.params } catch (e: Exception) { return Resp("stand-in: bad request body: $e", 400, "text/plain;charset=UTF-8") }
        var headers = emptyMap<String, String>()
        val reply: Map<String, Any?> = try {
            if (req.path == "/aikan/login") {
                val user = state.login(p["username"], p["password"])
                headers = mapOf("Set-Cookie" to "JSESSIONID=${StandInState.randomHex(12)}; Path=/; HttpOnly")
                ok("登录成功", linkedMapOf("userid" to user.userid.toString(), "token" to state.issueToken(user.userid)))
            } else {
                val user = state.userByToken(req.headers["token"]) ?: throw Refused(500, "登录已过期,请重新登录")
                p["userid"]?.takeIf { it.isNotBlank() }?.let {
                    if (it.trim().toBigDecimalOrNull()?.compareTo(BigDecimal(user.userid)) != 0) throw Refused(403, "无权操作其他用户的数据")
                }
                when (req.path) {
                    "/aikan/record" -> ok("ok", state.record(user))
                    "/aikan/zhuanhuan" -> ok("转换成功", state.convertGold(user, p["gold"]))
                    "/aikan/bangding" -> ok("绑定成功", state.bindAlipay(user, p["myzfb"], p["myname"]))
                    "/aikan/tijiao" -> ok("提交成功,请等待审核", state.withdraw(user, p["money"], p["myzfb"], p["myname"], paidOut = false))
                    "/aikan/alipay2" -> ok("提现成功", state.withdraw(user, p["money"], p["myzfb"], p["myname"], paidOut = true))
                    "/aikan/getByuserid" -> ok("ok", state.withdrawals(user.userid).map(state::withdrawalJson))
                    "/tengxun/list" -> ok("ok", state.categoryList())
                    "/aikan/getbyfenlei" -> ok("ok", state.videoPage(user, p["offset"], p["limit"], p["classId"]))
                    "/aikan/uprecord" -> ok(StandInState.text(state.rewardVideo(user)), linkedMapOf("gold" to StandInState.text(user.gold)))
                    "/shipin/getaikancishu" -> adCount(state.adViewsToday(user.userid))
                    "/shipin/addaikan" -> adCount(state.addAdView(user))
                    "/bili/list" -> ok("ok", state.adRatios())
                    else -> error("route ${req.path} listed but not handled")
                }
            }
        } catch (r: Refused) {
            linkedMapOf("code" to r.code, "msg" to r.message)
        }
        return Resp(JSON.toJSONString(reply), headers = headers)
    }

    private fun ok(msg: String, data: Any?): Map<String, Any?> = linkedMapOf("code" to 200, "msg" to msg, "data" to data)
    private fun adCount(views: Int): Map<String, Any?> =
        linkedMapOf("code" to 200, "msg" to "ok", "cishu" to views.toString(), "max" to state.maxAdViews.toString(), "result" to "ok")

    // ------------------------------------------------------------------ transport (proxy + TLS)

    /**
     * Made at the first CONNECT, inside a test, so that the DEFAULT provider is Robolectric's
     * Conscrypt: SunJSSE set up before Conscrypt came first, or asked for by name, breaks for the
     * whole JVM once Conscrypt is first.
     */
    private val tls: SSLContext by lazy {
        val pw = "changeit".toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply {
            load(null, null); setKeyEntry("stand-in", cert.keyPair.private, pw, arrayOf(cert.certificate))
        }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, pw) }
        SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    init {
        thread(isDaemon = true, name = "stand-in-accept") {
            while (true) {
                val s = try { server.accept() } catch (e: IOException) { break }
                thread(isDaemon = true, name = "stand-in-conn") {
                    try { s.use { serve(it, null) } } catch (e: IOException) { /* client went away */ }
                }
            }
        }
    }

    private fun serve(sock: Socket, tunnelHost: String?) {
        val inp = sock.getInputStream()
        val out = sock.getOutputStream()
        while (true) { // keep-alive: one request after another until the client closes
            val (method, target) = (readLine(inp) ?: return).split(" ")
            val headers = generateSequence { readLine(inp)?.ifEmpty { null } }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            if (method == "CONNECT") {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); out.flush()
                val host = target.substringBefore(':')
                val ssl = tls.socketFactory.createSocket(sock, host, sock.port, true) as SSLSocket
                ssl.useClientMode = false
                return ssl.use { serve(it, host) }
            }
            // absolute form through the proxy; origin form inside a tunnel or when called directly
            val url = URI(when {
                tunnelHost != null -> "https://$tunnelHost$target"
                target.startsWith("/") -> "http://${headers["host"]}$target"
                else -> target
            })
            val body = String(inp.readNBytes(headers["content-length"]?.toInt() ?: 0), Charsets.UTF_8)
            val req = Req(method, url.scheme, url.host, url.rawPath.ifEmpty { "/" }, url.rawQuery ?: "", headers, body,
                sock.inetAddress.hostAddress)
            requests += req
            hold?.await()
            val r = try { answer(req) } catch (e: Throwable) { Resp("stand-in failed: $e", 500, "text/plain;charset=UTF-8") }
            val bytes = r.body.toByteArray(Charsets.UTF_8)
            val head = StringBuilder("HTTP/1.1 ${r.status} ${if (r.status < 400) "OK" else "Error"}\r\n")
                .append("Content-Type: ${r.contentType}\r\nContent-Length: ${bytes.size}\r\n")
            r.headers.forEach { (k, v) -> head.append("$k: $v\r\n") }
            out.write(head.append("\r\n").toString().toByteArray(Charsets.UTF_8) + bytes); out.flush()
        }
    }

    /** One CRLF line, byte by byte: no read-ahead, since TLS bytes follow CONNECT on the same stream. */
    private fun readLine(inp: InputStream): String? {
        val b = java.io.ByteArrayOutputStream()
        while (true) {
            val c = inp.read()
            if (c == -1) return if (b.size() == 0) null else b.toString(Charsets.UTF_8)
            if (c == '\n'.code) return b.toString(Charsets.UTF_8).removeSuffix("\r")
            b.write(c)
        }
    }

    companion object {
        const val APP_HOST = "www.host.example"
        const val JSON_TYPE = "application/json;charset=UTF-8"
        private val TLS_HOSTS = listOf("v1.yiketianqi.com", "mi.gdt.qq.com", APP_HOST, "checkip.amazonaws.com", "ip.chinaz.com")
        private val APP_ROUTES = mapOf(
            "/aikan/login" to "POST", "/aikan/record" to "GET", "/aikan/zhuanhuan" to "PUT", "/aikan/bangding" to "PUT",
            "/aikan/tijiao" to "POST", "/aikan/alipay2" to "POST", "/aikan/getByuserid" to "GET", "/tengxun/list" to "GET",
            "/aikan/getbyfenlei" to "GET", "/aikan/uprecord" to "PUT", "/shipin/getaikancishu" to "GET",
            "/shipin/addaikan" to "GET", "/bili/list" to "GET",
        )
        /** Holds the certificate's PEM so that a copy of this class in another class loader reuses it. */
        private const val CERT_PROPERTY = "com.selrero.aikan.standin.certificate"

        private val instance: StandInServer by lazy { start() }

        /**
         * The JVM-wide stand-in, started on first use. It sets http(s).proxyHost/Port and
         * javax.net.ssl.trustStore for the JVM's life, so call it BEFORE the app builds its
         * OkHttpClient (e.g. in @BeforeClass): the client copies the trust anchors when built.
         */
        @JvmStatic fun get(): StandInServer = instance

        private fun start(): StandInServer {
            // One certificate per JVM: clients built earlier keep the anchors they copied.
            val cert = System.getProperty(CERT_PROPERTY)?.let { HeldCertificate.decode(it) }
                ?: HeldCertificate.Builder().commonName("stand-in").apply { TLS_HOSTS.forEach { addSubjectAlternativeName(it) } }
                    .build().also { System.setProperty(CERT_PROPERTY, it.certificatePem() + it.privateKeyPkcs8Pem()) }
            val trust = File.createTempFile("stand-in-trust", ".p12").apply { deleteOnExit() }
            trust.outputStream().use { os ->
                KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("stand-in", cert.certificate) }
                    .store(os, "changeit".toCharArray())
            }
            return StandInServer(cert).apply {
                for (scheme in listOf("http", "https")) {
                    System.setProperty("$scheme.proxyHost", "127.0.0.1")
                    System.setProperty("$scheme.proxyPort", port.toString())
                }
                System.setProperty("javax.net.ssl.trustStore", trust.path)
                System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            }
        }
    }
}
