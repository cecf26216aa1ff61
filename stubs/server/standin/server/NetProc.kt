// Stand-in for the maker's server side of the com.ralbenex.network transport (the legacy kernel's
// user and goods commands), part of StandInServer: POST /netproc/<cmd>/<action> with the request's
// JSON, answered with {"errCode", "err", …} as com.ralbenex.kernel reads it. Users (by "account",
// with a password and any other fields they upload) and goods (by "pubid") live in memory.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class NetProc(private val checkCode: (mobile: String, code: String?) -> Boolean) {

    private val users = ConcurrentHashMap<String, JsonObject>()   // by account, with "password"
    private val goods = ConcurrentHashMap<String, JsonObject>()   // by pubid, with "views"
    private val nextGoods = AtomicInteger()

    fun answer(cmd: String, action: Int, p: JsonObject): JsonObject = when (cmd) {
        "user" -> user(action, p)
        "goods" -> goods(action, p)
        else -> result(-2, "unknown command $cmd")
    }

    // UserInfo.UserAction: 1 upload, 2 fetchself, 3 changelogininfo, 4 forgetpass
    private fun user(action: Int, p: JsonObject): JsonObject {
        val account = p.str("account") ?: return result(1, "account is required")
        val user = users[account]
        if (action == 1 && user == null) {
            if (p.str("password").isNullOrEmpty()) return result(1, "password is required")
            users[account] = p.deepCopy()
            return result(0, "ok").withUser(users[account]!!)
        }
        if (user == null) return result(3, "no such user")
        if (action == 4) {
            val mobile = user.str("mobile") ?: return result(5, "no mobile number for this user")
            if (!checkCode(mobile, p.str("code"))) return result(2, "wrong or expired verification code")
            val password = p.str("password")
            if (password.isNullOrEmpty()) return result(1, "password is required")
            user.addProperty("password", password)
            return result(0, "ok")
        }
        if (action !in 1..3) return result(-2, "unknown action $action")
        if (user.str("password") != p.str("password")) return result(2, "wrong password")
        when (action) {
            1 -> p.entrySet().filter { it.key != "password" }.forEach { user.add(it.key, it.value) }
            3 -> {
                p.str("newPassword")?.takeIf { it.isNotEmpty() }?.let { user.addProperty("password", it) }
                p.str("newAccount")?.takeIf { it.isNotEmpty() && it != account }?.let {
                    if (users.containsKey(it)) return result(4, "this account is taken")
                    users.remove(account)
                    user.addProperty("account", it)
                    users[it] = user
                }
            }
        }
        return result(0, "ok").withUser(user)
    }

    // GoodsManager.GoodsAction: 1 add, 2 change, 3 del, 4 listbyid, 5 hotgoodslist, 6 goodsbyid, 7 search
    private fun goods(action: Int, p: JsonObject): JsonObject {
        when (action) {
            1 -> {
                if (p.str("name").isNullOrEmpty()) return result(1, "name is required")
                val item = p.deepCopy().apply {
                    addProperty("pubid", "g" + nextGoods.incrementAndGet())
                    addProperty("views", 0)
                }
                goods[item.str("pubid")!!] = item
                return result(0, "ok").apply { add("goods", item) }
            }
            4 -> return list(inOrder().filter { it.str("classId") == p.str("classId") })
            5 -> return list(inOrder().sortedByDescending { it["views"].asInt }.take(p.int("count") ?: 10))
            7 -> {
                val keyword = p.str("keyword").orEmpty()
                return list(inOrder().filter { it.str("name").orEmpty().contains(keyword, ignoreCase = true) })
            }
        }
        val item = goods[p.str("pubid") ?: return result(1, "pubid is required")] ?: return result(3, "no such goods")
        when (action) {
            2 -> p.entrySet().filter { it.key != "pubid" && it.key != "views" }.forEach { item.add(it.key, it.value) }
            3 -> goods.remove(item.str("pubid"))
            6 -> item.addProperty("views", item["views"].asInt + 1)
            else -> return result(-2, "unknown action $action")
        }
        return result(0, "ok").apply { add("goods", item) }
    }

    /** The goods in the order they were added. */
    private fun inOrder() = goods.values.sortedBy { it["pubid"].asString.drop(1).toInt() }

    private fun list(items: List<JsonObject>) = result(0, "ok").apply {
        add("list", JsonArray().apply { items.forEach { add(it) } })
    }

    private fun JsonObject.withUser(user: JsonObject) = apply { add("user", user.deepCopy().apply { remove("password") }) }

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.int(key: String): Int? = str(key)?.toIntOrNull()

    private fun result(code: Int, err: String) = JsonObject().apply {
        addProperty("errCode", code)
        addProperty("err", err)
    }
}
