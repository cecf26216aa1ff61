/*
 * Robolectric tests that drive the account and billing repositories over HTTP against a
 * StandInServer. The server starts once for the whole class, and every verification code is read
 * back from the server's log. Before each test, MMKV is initialised, AppGlobals gets a fresh
 * AccountDataMeter with no token, and the "chess.server" property is set to the server's address.
 */
package app.account

import androidx.test.core.app.ApplicationProvider
import app.account.util.AccountDataMeter
import appglobal.AppGlobals
import com.tencent.mmkv.MMKV
import exception.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class AccountServerTest {

    @Before
    fun pointTheAppAtTheServer() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        AppGlobals.deviceInfo = AccountDataMeter()
        // Reading server.address starts the lazy server on the first test.
        System.setProperty("chess.server", server.address)
    }

    /** The code the server wrote to its log for this number. */
    private fun codeFor(phone: String) =
        synchronized(log) { log.last { it.contains(" $phone ") } }.substringAfterLast(": ")

    companion object {
        // One server for the class: the repositories keep the address they were first built with.
        private val log = mutableListOf<String>()
        // The log handler is attached before start, so the line carrying the first code is already
        // captured.
        private val server: StandInServer by lazy {
            Logger.getLogger("StandInServer").addHandler(object : Handler() {
                override fun publish(record: LogRecord) { synchronized(log) { log += record.message } }
                override fun flush() {}
                override fun close() {}
            })
            StandInServer().start()
        }
    }

    @Test
    fun codeLoginThenUserInfoMembershipProductsAndOrder() = runBlocking {
        // Step one of code login: ask the server to send a code with code type 2.
        assertTrue(CodeTypeLogin.loginByCodeType("13800138000", "86", 2, false).isSuccess)
        val login = MobileCodeLogin.loginByMobileCode("13800138000", codeFor("13800138000"), "86", false).getOrThrow()
        val token = login.data!!.token!!
        // The token in deviceInfo is what lets the later user, member and billing calls through.
        AppGlobals.deviceInfo!!.setToken(token)

        assertEquals(login.data!!.userNo, UserRepository.getUserInfo().getOrThrow().data!!.userNo)
        assertFalse(UserRepository.getMemberInfo().getOrThrow().data!!.isVip)

        val products = BillingRepository.getProductList().getOrThrow().data!!
        // Three products are expected from the server, and the order is placed for the first of
        // them.
        assertEquals(3, products.size)
        val order = BillingRepository.getOrder(products[0].pid.toString(), 1, false).getOrThrow().data!!
        assertEquals(products[0].productId, order.productId)
        // The billing stand-in never takes a payment.
        assertEquals(8, (BillingRepository.deleteOrder(order.orderNo!!, false).exceptionOrNull() as ApiException).code)
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() = runBlocking {
        assertTrue(CodeTypeLogin.loginByCodeType("13900139000", "86", 2, false).isSuccess)
        val error = MobileCodeLogin.loginByMobileCode("13900139000", "wrong", "86", false).exceptionOrNull()
        assertEquals("wrong or expired verification code", (error as ApiException).msg)
        // Clearing the token makes getUserInfo fail with code 1001.
        AppGlobals.deviceInfo!!.setToken(null)
        assertEquals(1001, (UserRepository.getUserInfo().exceptionOrNull() as ApiException).code)
    }
}
