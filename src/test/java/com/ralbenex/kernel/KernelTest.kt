/*
 * Drives UserInfo and GoodsManager against a local HTTP server whose address reaches them through
 * the chess.server system property. Every request gets the shared Replies object, which queues
 * each callback. next() blocks for one reply and checks its name, so a test must read replies in
 * the order it issued the requests. The server is started on first use and shared by every test in
 * the class.
 */
package com.ralbenex.kernel

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The handlers UserInfo and GoodsManager call back, by interface and by name; each reply is queued. */
class Replies : UserInfoCallBack, GoodsInfoCallBack {
    /**
     * Each entry holds the reply's name, the result object carrying errCode, and the second,
     * nullable object passed to the handler.
     */
    val queue = LinkedBlockingQueue<Triple<String, JSONObject, JSONObject?>>()
    /**
     * Waits up to 10 seconds. On a timeout poll returns null and the !! fails the test. A reply
     * with an unexpected name fails the assertion; it is not skipped.
     */
    fun next(name: String): Pair<JSONObject, JSONObject?> = queue.poll(10, TimeUnit.SECONDS)!!.let {
        assertEquals(name, it.first)
        it.second to it.third
    }
    override fun onSelfInfoChanged(result: JSONObject, data: JSONObject?) { queue += Triple("SelfInfoChanged", result, data) }
    override fun onGoodsChanged(result: JSONObject, data: JSONObject?) { queue += Triple("GoodsChanged", result, data) }
    override fun onHotGoodsChanged(result: JSONObject, data: JSONObject?) { queue += Triple("HotGoodsChanged", result, data) }
    /**
     * These success handlers override nothing and are reached by name. Their spelling, including
     * the lower-case onaddGoods and onsearchGoodsList, has to match the names the caller looks up.
     */
    fun onUploadInfoSuccess(result: JSONObject, data: JSONObject) { queue += Triple("UploadInfoSuccess", result, data) }
    fun onChangeLoginInfoSuccess(result: JSONObject, data: JSONObject) { queue += Triple("ChangeLoginInfoSuccess", result, data) }
    fun onaddGoodsSuccess(result: JSONObject, data: JSONObject) { queue += Triple("addGoodsSuccess", result, data) }
    fun onsearchGoodsListSuccess(result: JSONObject, data: JSONObject) { queue += Triple("searchGoodsListSuccess", result, data) }
}

@RunWith(RobolectricTestRunner::class)
class KernelTest {

    private val replies = Replies()

    @Before
    fun pointTheTransportAtTheServer() {
        // Runs before each test, since one test points the property at a closed port.
        System.setProperty("chess.server", server.address)
    }

    @Test
    fun userInfoUploadsFetchesAndChangesItsLogin() {
        val user = UserInfo()
        user.uploadSelfInfo(JSONObject("""{"account":"li","password":"p1","nickname":"Li"}"""), replies)
        // errCode 0 marks a successful upload.
        assertEquals(0, replies.next("UploadInfoSuccess").first.getInt("errCode"))

        user.fetchSelfInfo(JSONObject("""{"account":"li","password":"p1"}"""), replies)
        // The fetched data nests the user object under "user".
        assertEquals("Li", replies.next("SelfInfoChanged").second!!.getJSONObject("user").getString("nickname"))

        user.changeLoginInfo(JSONObject("""{"account":"li","password":"p1","newPassword":"p2"}"""), replies)
        assertEquals(0, replies.next("ChangeLoginInfoSuccess").first.getInt("errCode"))
        user.fetchSelfInfo(JSONObject("""{"account":"li","password":"p1"}"""), replies)
        // After the password change, logging in with the old password gets errCode 2.
        assertEquals(2, replies.next("SelfInfoChanged").first.getInt("errCode"))
    }

    @Test
    fun goodsAreAddedFoundViewedAndChanged() {
        val goods = GoodsManager()
        goods.addGoods(JSONObject("""{"name":"Red chariot","classId":"c1"}"""), replies)
        // The server gives each new item a pubid, which is read back here so later calls can
        // address the item.
        val chariot = replies.next("addGoodsSuccess").second!!.getJSONObject("goods").getString("pubid")
        goods.addGoods(JSONObject("""{"name":"Black horse","classId":"c2"}"""), replies)
        val horse = replies.next("addGoodsSuccess").second!!.getJSONObject("goods").getString("pubid")

        goods.fetchGoodsByPubid(JSONObject("""{"pubid":"$horse"}"""), replies)
        assertEquals("Black horse", replies.next("HotGoodsChanged").second!!.getJSONObject("goods").getString("name"))
        goods.fetchHotGoodsList(JSONObject("{}"), replies)
        // The test expects the item just fetched by pubid to head the hot list, ahead of the item
        // that was only added.
        assertEquals(horse, replies.next("HotGoodsChanged").second!!.getJSONArray("list").getJSONObject(0).getString("pubid"))
        goods.searchGoods(JSONObject("""{"keyword":"chariot"}"""), replies)
        val found = replies.next("searchGoodsListSuccess").second!!.getJSONArray("list")
        // The keyword matches only the chariot's name.
        assertEquals(listOf(chariot), (0 until found.length()).map { found.getJSONObject(it).getString("pubid") })

        goods.changeGoods(JSONObject("""{"pubid":"$chariot","classId":"c2"}"""), replies)
        // The reply to the change is taken off the queue, so the next GoodsChanged read belongs to
        // the class fetch.
        replies.next("GoodsChanged")
        goods.fetchGoodsByClassId(JSONObject("""{"classId":"c2"}"""), replies)
        // Moving the chariot into c2 leaves that class with two items.
        assertEquals(2, replies.next("GoodsChanged").second!!.getJSONArray("list").length())
    }

    @Test
    fun failuresReachTheCallbackAndLeaveTheInstanceFree() {
        val goods = GoodsManager()
        // Port 1 on loopback is expected to refuse the connection, so the request fails at the
        // transport.
        System.setProperty("chess.server", "http://127.0.0.1:1")
        goods.fetchHotGoodsList(JSONObject("""{"count":3}"""), replies)
        val (error, params) = replies.next("HotGoodsChanged")
        // A transport failure still calls the same handler, with errCode -1 and the original
        // request params as the second value.
        assertEquals(-1, error.getInt("errCode"))
        assertEquals(3, params!!.getInt("count"))

        // A request without params sends nothing and must not keep the instance busy.
        System.setProperty("chess.server", server.address)
        val user = UserInfo()
        user.uploadSelfInfo(null, replies)
        user.uploadSelfInfo(JSONObject("""{"account":"wu","password":"x"}"""), replies)
        // Only one UploadInfoSuccess is read: the null call queued no reply, and the next call
        // wasn't refused as busy.
        assertEquals(0, replies.next("UploadInfoSuccess").first.getInt("errCode"))
    }

    companion object {
        private val server: StandInServer by lazy { StandInServer().start() }
    }
}
