// Stand-in for the app maker's HTTP services (passport, vipUser, member, remote config, ad config,
// update check, agreement pages, the legacy kernel's user and goods commands: NetProc), which
// can't be had here. Requests are decoded as the app's
// ParamEncryptionInterceptor sends them (`enData`: DES with util.crypto.DesCipher as the file has
// it). Accounts, codes, tokens and orders live in memory; the data files beside this folder hold the
// products, the config answers, the update description and the pages. Payment is not taken: every
// order stays unpaid, so nobody becomes a member.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import util.crypto.DesCipher
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger

class StandInServer(private val dataDir: File = defaultDataDir()) {

    class Account(var mobile: String, val userNo: String) {
        var password: String? = null
        var userName: String = "user" + mobile.takeLast(4)
        val paidUntil: MutableList<Date> = mutableListOf()
        /** The account's store subscriptions by query ("ali", "hw", "mi"); none unless a test adds one. */
        val subscriptions: MutableMap<String, MutableList<JsonObject>> = ConcurrentHashMap()
        // The vendor accounts (huawei, xiaomi, qq, wechat) that log in to this account.
        val vendors: MutableSet<String> = mutableSetOf()
    }

    class Code(val code: String, val expires: Long)

    private val log = Logger.getLogger("StandInServer")
    private val random = SecureRandom()
    private val gson = Gson()
    private val accounts = ConcurrentHashMap<String, Account>()      // by mobile
    private val tokens = ConcurrentHashMap<String, Account>()        // by token
    private val codes = ConcurrentHashMap<String, Code>()            // by "mobile/sendType"
    private val orders = ConcurrentHashMap<String, JsonObject>()     // by orderNo
    private lateinit var server: HttpServer
    private val netProc = NetProc(::checkCode)                      // the legacy kernel's commands

    /** The address the app's setting ("chess.server") takes, e.g. http://127.0.0.1:8080. */
    val address: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(port: Int = 0): StandInServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex -> handle(ex) }
        server.start()
        log.info("stand-in server on $address, data from $dataDir")
        return this
    }

    fun stop() = server.stop(0)

    /** For tests: gives the account of [token] a store subscription ([kind] "ali", "hw" or "mi"). */
    fun addSubscription(token: String, kind: String, subscription: Map<String, String>) {
        val sub = JsonObject().apply { subscription.forEach { (k, v) -> addProperty(k, v) } }
        tokens.getValue(token).subscriptions.getOrPut(kind) { java.util.Collections.synchronizedList(mutableListOf()) }.add(sub)
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            if (path.startsWith("/netproc/")) {
                val body = JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                val answer = netProc.answer(path.split('/')[2], path.split('/')[3].toInt(), body)
                return send(ex, 200, answer.toString().toByteArray(), "application/json; charset=utf-8")
            }
            val params = params(ex)
            val account = ex.requestHeaders.getFirst("token")?.let { tokens[it] }
            when {
                path.startsWith("/api/passport/") -> passport(ex, path.removePrefix("/api/passport/"), params, account)
                path.startsWith("/api/vipUser/") || path.startsWith("/api/member/") -> {
                    val op = path.substringAfterLast('/')
                    // The products are shown before login; the rest is the account's own.
                    if (account == null && op != "products" && op != "productByProductIds") reply(ex, 1001, "not logged in")
                    else member(ex, op, params, account)
                }
                path == "/subPageConfig/findJson" -> replyFile(ex, "subPageConfig.json")
                path == "/appConfig/json/findConfigJson" -> replyFile(ex, "appConfig.json")
                path == "/goodReputationGui/findJson" -> replyFile(ex, "goodReputation.json")
                path == "/advChannelConfig/findJson" -> replyFile(ex, "advChannelConfig.json")
                path == "/system/checkVersion" -> {
                    val update = JsonParser.parseString(File(dataDir, "update.json").readText()).asJsonObject
                    update.addProperty("updateUrl", "$address/download/update.apk")
                    reply(ex, 0, "ok", update)
                }
                path == "/download/update.apk" -> File(dataDir, "update.apk").let {
                    if (it.isFile) send(ex, 200, it.readBytes(), "application/vnd.android.package-archive") else send(ex, 404, ByteArray(0), "text/plain")
                }
                path.startsWith("/app/") -> {
                    val page = File(dataDir, "pages/" + path.removePrefix("/app/") + ".html")
                    if (page.isFile) send(ex, 200, page.readBytes(), "text/html; charset=utf-8") else send(ex, 404, ByteArray(0), "text/plain")
                }
                else -> send(ex, 404, ByteArray(0), "text/plain")
            }
        } catch (e: Exception) {
            log.warning("request failed: $e")
            reply(ex, -1, e.message ?: e.toString())
        } finally {
            ex.close()
        }
    }

    private fun passport(ex: HttpExchange, op: String, p: Map<String, String>, account: Account?) {
        val mobile = p["mobile"].orEmpty()
        when (op) {
            "sendCode" -> {
                if (!mobile.matches(Regex("\\d{5,15}"))) return reply(ex, 1, "invalid mobile number")
                val code = (100000 + random.nextInt(900000)).toString()
                codes["$mobile/${p["sendType"]}"] = Code(code, System.currentTimeMillis() + 5 * 60_000)
                log.info("code for ${p["mobileCode"]} $mobile (sendType ${p["sendType"]}): $code")
                reply(ex, 0, "ok")
            }
            "register" -> {
                if (!checkCode(mobile, p["code"])) return reply(ex, 2, "wrong or expired verification code")
                if (accounts.containsKey(mobile)) return reply(ex, 4, "this number is already registered")
                newAccount(mobile).password = p["password"]
                reply(ex, 0, "ok")
            }
            "registerAndLogin" -> when (p["type"]) {
                "mobile_code" -> {
                    if (!checkCode(mobile, p["code"])) return reply(ex, 2, "wrong or expired verification code")
                    login(ex, accounts[mobile] ?: newAccount(mobile))
                }
                // A vendor account (what its sign-in service handed the app): known by its openId.
                "huawei", "xiaomi", "qq", "wechat" -> {
                    val openId = p["openId"].orEmpty()
                    if (openId.isEmpty() || p["accessToken"].isNullOrEmpty()) return reply(ex, 7, "vendor sign-in incomplete")
                    val key = "${p["type"]}:$openId"
                    login(ex, accounts[key] ?: newAccount(key).also { it.userName = p["userName"] ?: it.userName; it.vendors += p["type"]!! })
                }
                // The carrier's one-click token (stubs/carrier): the device, then the SIM's number if
                // the carrier can tell it. Without one the device's own account logs in and is
                // answered 2201: it has no phone yet, one is bound next.
                "mobile_quick" -> {
                    val device = p["mobileToken"].orEmpty().substringBefore('.')
                    val phone = p["mobileToken"].orEmpty().substringAfter('.', "")
                    if (device.isEmpty()) return reply(ex, 7, "carrier token missing")
                    val found = accounts[phone.ifEmpty { "mobile_quick:$device" }] ?: newAccount(phone.ifEmpty { "mobile_quick:$device" })
                    login(ex, found, if (found.mobile.contains(':')) 2201 else 0)
                }
                else -> reply(ex, 5, "login type ${p["type"]} is not supported here")
            }
            "localLogin" -> {
                val found = accounts[mobile] ?: return reply(ex, 6, "no account for this number")
                val ok = if (p["type"] == "mobile_code") checkCode(mobile, p["code"])
                else found.password != null && found.password == p["password"]
                if (ok) login(ex, found) else reply(ex, 2, "wrong password or verification code")
            }
            "resetPwd" -> {
                val found = accounts[mobile] ?: return reply(ex, 6, "no account for this number")
                if (!checkCode(mobile, p["code"])) return reply(ex, 2, "wrong or expired verification code")
                found.password = p["password"]
                reply(ex, 0, "ok")
            }
            else -> {
                if (account == null) return reply(ex, 1001, "not logged in")
                when (op) {
                    "modifyLocal", "bind" -> {
                        // A vendor account (its sign-in's openId) bound to this one logs in to it from now on.
                        val openId = p["openId"].orEmpty()
                        if (op == "bind" && openId.isNotEmpty()) {
                            val key = "${p["type"]}:$openId"
                            if (accounts[key].let { it != null && it !== account }) return reply(ex, 4, "this ${p["type"]} account is bound to another user")
                            accounts[key] = account
                            account.vendors += p["type"].orEmpty()
                            return reply(ex, 0, "ok")
                        }
                        if (!checkCode(mobile, p["code"])) return reply(ex, 2, "wrong or expired verification code")
                        if (accounts.containsKey(mobile)) return reply(ex, 4, "this number is already registered")
                        if (!account.mobile.contains(':')) accounts.remove(account.mobile)
                        account.mobile = mobile
                        accounts[mobile] = account
                        reply(ex, 0, "ok")
                    }
                    "deregister" -> {
                        accounts.values.removeIf { it === account }
                        tokens.values.removeIf { it === account }
                        reply(ex, 0, "ok")
                    }
                    "authInfo" -> reply(ex, 0, "ok", JsonObject().apply {
                        val hasMobile = !account.mobile.contains(':')
                        addProperty("isBindMobile", hasMobile)
                        addProperty("mobile", if (hasMobile) account.mobile else null)
                        for (vendor in listOf("QQ" to "qq", "Wechat" to "wechat", "Huawei" to "huawei", "Xiaomi" to "xiaomi"))
                            addProperty("isBind${vendor.first}", vendor.second in account.vendors)
                    })
                    else -> send(ex, 404, ByteArray(0), "text/plain")
                }
            }
        }
    }

    private fun member(ex: HttpExchange, op: String, p: Map<String, String>, user: Account?) {
        val account by lazy { user!! }
        val products = JsonParser.parseString(File(dataDir, "products.json").readText()).asJsonArray
        when (op) {
            "userInfo" -> reply(ex, 0, "ok", JsonObject().apply {
                addProperty("userName", account.userName)
                addProperty("userNo", account.userNo)
                addProperty("userAvatar", "")
            })
            "status" -> {
                val until = account.paidUntil.maxOrNull()?.takeIf { it.after(Date()) }
                reply(ex, 0, "ok", JsonObject().apply {
                    addProperty("isVip", until != null)
                    addProperty("validTime", until?.let { format(it) })
                })
            }
            "products" -> reply(ex, 0, "ok", products)
            "productByProductIds" -> {
                val ids = p["prodcutIds"].orEmpty().split(',', '[', ']', '"', ' ').filter { it.isNotEmpty() }
                reply(ex, 0, "ok", products.filter { it.asJsonObject["productId"].asString in ids }.let { gson.toJsonTree(it) })
            }
            "order" -> {
                val product = products.firstOrNull { it.asJsonObject["pid"].asString == p["pid"] }?.asJsonObject
                    ?: return reply(ex, 7, "no such product")
                val orderNo = "SO" + System.currentTimeMillis() + random.nextInt(1000)
                val order = JsonObject().apply {
                    addProperty("orderNo", orderNo)
                    addProperty("outTradeNo", UUID.randomUUID().toString().replace("-", ""))
                    addProperty("productId", product["productId"].asString)
                    addProperty("payInfo", "orderNo=$orderNo&subject=${product["subject"].asString}&price=${product["price"].asString}")
                    addProperty("payType", p["payType"])
                    addProperty("user", account.userNo)
                }
                orders[orderNo] = order
                reply(ex, 0, "ok", order)
            }
            // The billing stand-in: nothing is ever paid.
            "payQuery" -> if (orders[p["orderNo"]]?.get("user")?.asString == account.userNo) reply(ex, 8, "order not paid")
            else reply(ex, 7, "no such order")
            "records" -> reply(ex, 0, "ok", gson.toJsonTree(emptyList<Any>()))
            "hwSubQuerys", "miSubQuerys", "aliSubQuerys" ->
                reply(ex, 0, "ok", gson.toJsonTree(account.subscriptions[op.removeSuffix("SubQuerys")].orEmpty()))
            "hwSubsStop2", "miUnSub", "aliUnSub" -> {
                val kind = op.take(2).let { if (it == "al") "ali" else it }
                val key = if (kind == "hw") "subscriptionId" else "productId"
                val found = account.subscriptions[kind]?.firstOrNull { it[key]?.asString == p[key] }
                    ?: return reply(ex, 9, "no such subscription")
                account.subscriptions[kind]!!.remove(found)
                reply(ex, 0, "ok")
            }
            else -> send(ex, 404, ByteArray(0), "text/plain")
        }
    }

    private fun newAccount(mobile: String): Account {
        val account = Account(mobile, (10000000 + accounts.size + random.nextInt(1000) * 100000).toString())
        accounts[mobile] = account
        return account
    }

    private fun login(ex: HttpExchange, account: Account, code: Int = 0) {
        val token = UUID.randomUUID().toString()
        tokens[token] = account
        reply(ex, code, if (code == 0) "ok" else "bind a phone number first", JsonObject().apply {
            addProperty("token", token)
            addProperty("userName", account.userName)
            addProperty("userNo", account.userNo)
            addProperty("userId", account.userNo)
            addProperty("userAvatar", "")
        })
    }

    /** A code sent to this number for any purpose, unexpired; used once. */
    private fun checkCode(mobile: String, code: String?): Boolean {
        val key = codes.entries.firstOrNull { it.key.startsWith("$mobile/") && it.value.code == code && it.value.expires > System.currentTimeMillis() }?.key
        return key != null && codes.remove(key) != null
    }

    /** The request's fields: `enData` (query or JSON body) decrypted, else the plain query and form fields. */
    private fun params(ex: HttpExchange): Map<String, String> {
        val fields = HashMap<String, String>()
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        decodeForm(ex.requestURI.rawQuery, fields)
        if (body.trimStart().startsWith("{")) JsonParser.parseString(body).asJsonObject.entrySet().forEach { fields[it.key] = it.value.asString }
        else decodeForm(body, fields)
        val enData = fields.remove("enData") ?: return fields
        JsonParser.parseString(DesCipher.decrypt(enData)).asJsonObject.entrySet().forEach {
            fields[it.key] = if (it.value.isJsonPrimitive) it.value.asString else it.value.toString()
        }
        return fields
    }

    private fun decodeForm(text: String?, into: MutableMap<String, String>) {
        text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            into[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun replyFile(ex: HttpExchange, name: String) = send(ex, 200, File(dataDir, name).readBytes(), "application/json; charset=utf-8")

    private fun reply(ex: HttpExchange, code: Int, msg: String, data: Any? = null) {
        val answer = JsonObject().apply {
            addProperty("code", code)
            addProperty("msg", msg)
            if (data != null) add("data", gson.toJsonTree(data))
        }
        send(ex, 200, answer.toString().toByteArray(), "application/json; charset=utf-8")
    }

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)

    companion object {
        /** stubs/server, found from the working directory upwards, or the "chess.server.data" property. */
        fun defaultDataDir(): File {
            System.getProperty("chess.server.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null && !File(dir, "stubs/server/products.json").isFile) dir = dir.parentFile
            return File(dir ?: File("."), "stubs/server")
        }

        /** `StandInServer [port]`: serves until stopped; the app reaches it with -Dchess.server=<address>. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("stand-in server at ${server.address} (set chess.server=${server.address})")
        }
    }
}
