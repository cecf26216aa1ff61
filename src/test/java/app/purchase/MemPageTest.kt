package app.purchase

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.account.CodeTypeLogin
import app.account.MobileCodeLogin
import app.payment.PayResult
import app.privacy.AppConfig
import app.purchase.ui.HttpConnection
import app.purchase.ui.SubscriptionEffectEvent
import appglobal.AppGlobals
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import com.ralbenex.accountservices.logic.viewCtl.mem.dialog.ChooseDialog
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.mem.MemActivity
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The membership page, the uninstall-discount page and the subscription list against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MemPageTest {
    private var token = ""

    @Before
    fun logIn() {
        System.setProperty("chess.server", server.address)
        val phone = "1380013" + (1000..9999).random()
        runBlocking { CodeTypeLogin.loginByCodeType(phone, "86", 2, false).getOrThrow() }
        token = runBlocking { MobileCodeLogin.loginByMobileCode(phone, codeFor(phone), "86", false) }.getOrThrow().data!!.token!!
        AppGlobals.deviceInfo!!.setToken(token)
        // Registered as app.privacy.DefaultInitializer does (that file names screens not yet built).
        AppConfig.manager.getAppConfig().memConfig.apply {
            primaryActivity = MemActivity::class.java
            secondaryActivity = UninstallMenuDiscountActivity::class.java
        }
    }

    private fun codeFor(phone: String) = synchronized(log) { log.last { it.contains(" $phone ") } }.substringAfterLast(": ")

    private fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        fail("timed out waiting for $what"); throw AssertionError()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(page: Class<*>?) = Robolectric.buildActivity(page as Class<Activity>).setup().get()

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    private fun memPage(): MemActivity {
        val page = open(AppConfig.manager.getAppConfig().memConfig.primaryActivity) as MemActivity
        waitFor("products") { page.productAdapter().data.takeIf { (it.first() as ProductDataV2).pid != null } }
        return page
    }

    @Test
    fun memberPageListsTheServersProductsAndSelectsTheFirst() {
        val page = memPage()
        val products = page.productAdapter().data.map { (it as ProductDataV2).subject }
        assertEquals(listOf("月度会员", "年度会员", "连续包月"), products)
        assertEquals(0, page.productAdapter().getSelectedPosition())
        assertEquals("去除广告，解锁全部棋谱", page.getDescView().text.toString())
        assertEquals("立即开通", page.getPayButton().text.toString())
    }

    private fun buy(page: MemActivity, wechat: Boolean): PayResult {
        page.purchaseViewModel.purchaseResult.value = null
        page.purchaseButton().performClick()
        val dialog = waitFor("the pay-method choice") { (ShadowDialog.getLatestDialog() as? ChooseDialog)?.takeIf { it.isShowing } }
        if (wechat) dialog.binding.tencentPayLayout.performClick()
        dialog.binding.subscribe.performClick()
        return waitFor("the pay result") { page.purchaseViewModel.purchaseResult.value as PayResult? }
    }

    @Test
    fun withBothMethodsTheChoiceShowsAlipayOrdersAndEndsUnpaidWeChatHasNoChannel() {
        AppConfig.manager.getAppConfig().payConfig.methodFlags = 2 or 4
        val page = memPage()
        // The order was created on the stand-in and the cashier was left: 1001, cancelled.
        assertEquals(1001, buy(page, wechat = false).code)
        val wechat = buy(page, wechat = true)
        assertEquals(-1, wechat.code)
        assertEquals("Not found PaymentChannel by payMethod 2", wechat.msg)
    }

    @Test
    fun restoreReportsNotAMember() {
        val page = memPage()
        page.restoreButton().performClick()
        waitFor("the restore answer") { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts)?.firstOrNull { it == "未查询到会员权益" } }
    }

    @Test
    fun uninstallDiscountPageShowsItsPointAndProduct() {
        UninstallMenuDiscount.discountStore.encode("uninstall_menu_discount_point", 0.8)
        UninstallMenuDiscount.discountStore.encode("uninstall_menu_discount_product", "chess_vip_year")
        val page = open(AppConfig.manager.getAppConfig().memConfig.secondaryActivity) as UninstallMenuDiscountActivity
        val root = page.window.decorView
        assertTrue(texts(root).contains("限时8折优惠"))
        waitFor("the discounted product") { texts(root).firstOrNull { it == "年度会员" } }
    }

    @Test
    fun subscriptionsListNamedCancelRemovesOnTheServerAndAFailingCancelShowsTheServersWord() {
        val empty = SubscriptionViewModel()
        waitFor("the empty list") { empty.uiState.value.pageState.takeIf { it == HttpConnection.EMPTY } }

        server.addSubscription(token, "ali", mapOf("productId" to "vip_month_auto", "subStatus" to "NORMAL"))
        server.addSubscription(token, "mi", mapOf("productId" to "vip_week_1", "subStatus" to "SUBSCRIBE_PERIOD", "outTradeNo" to "T1"))
        server.addSubscription(token, "hw", mapOf("productId" to "vip_year", "subStatus" to "1", "subscriptionId" to "S1", "purchaseToken" to "P1"))
        val vm = SubscriptionViewModel()
        val list = waitFor("the list") { vm.uiState.value.takeIf { it.pageState == HttpConnection.DATA }?.subscriptions }
        // Huawei's status "1" is not a running subscription; names come from the product ids.
        assertEquals(listOf("vip_month_auto" to "月度会员", "vip_week_1" to "周卡会员"), list.map { it.productId to it.productName })

        vm.openSubscriptionAction(list[0], 0)
        vm.onConfirm()
        waitFor("the cancel") { vm.uiState.value.subscriptions.takeIf { it.size == 1 } }
        assertEquals(SubscriptionEffectEvent.Success, runBlocking { vm.effects.receive() })

        // Cancelled elsewhere meanwhile: the server refuses and its word is shown.
        runBlocking { vm.cancelSubscription(list[1]) }
        vm.openSubscriptionAction(list[1], 0)
        vm.onConfirm()
        assertEquals(SubscriptionEffectEvent.Error("no such subscription"), waitFor("the failure") { vm.effects.tryReceive().getOrNull() })
        assertEquals(HttpConnection.EMPTY, SubscriptionViewModel().let { fresh -> waitFor("reload") { fresh.uiState.value.pageState.takeIf { it != HttpConnection.LOADING } } })
    }

    companion object {
        private val log = mutableListOf<String>()
        private val server: StandInServer by lazy {
            Logger.getLogger("StandInServer").addHandler(object : Handler() {
                override fun publish(record: LogRecord) { synchronized(log) { log += record.message } }
                override fun flush() {}
                override fun close() {}
            })
            StandInServer().start()
        }
    }
}
