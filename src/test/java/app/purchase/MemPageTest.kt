/*
 * Robolectric and Compose tests for the membership page, the uninstall-discount page and the
 * subscription list, all run against a StandInServer that starts once per class. Before each test,
 * logIn registers a random number by code, stores the token in AppGlobals and gives privacy
 * consent, which registers the pages. The UI work is asynchronous, so the checks poll with
 * waitFor, which drains the main looper between attempts, or with Compose's waitUntil. Purchases
 * go through buy, which clears the last result, taps through the pay-method dialog and waits for
 * the next PayResult.
 */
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
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import app.account.BillingRepository
import appglobal.AppGlobals
import com.ralbenex.accountservices.logic.MemPageLauncher
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.logic.viewCtl.mem.dialog.ChooseDialog
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.mem.MemActivity
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import com.ralbenex.accountservices.ui.subscription.SubscriptionManageActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The membership page, the uninstall-discount page and the subscription list against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MemPageTest {
    /**
     * Kept so the subscription test can file subscriptions under this login on the server.
     */
    private var token = ""

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun logIn() {
        System.setProperty("chess.server", server.address)
        // "1380013" plus four random digits gives an 11-digit number such as 13800131234, so the
        // test server's state is usually not shared with earlier tests.
        val phone = "1380013" + (1000..9999).random()
        runBlocking { CodeTypeLogin.loginByCodeType(phone, "86", 2, false).getOrThrow() }
        // The code is read from the server's log, which logIn does only after requesting the code.
        token = runBlocking { MobileCodeLogin.loginByMobileCode(phone, codeFor(phone), "86", false) }.getOrThrow().data!!.token!!
        AppGlobals.deviceInfo!!.setToken(token)
        // Consent, as the start screen's privacy dialog gives it: DefaultInitializer registers the pages.
        ApplicationProvider.getApplicationContext<com.soldadex.chess.BaseApp>().onPrivacyAgreed()
    }

    private fun codeFor(phone: String) = synchronized(log) { log.last { it.contains(" $phone ") } }.substringAfterLast(": ")

    /**
     * Polls up to 200 times, draining the main looper before each check and sleeping 25 ms after a
     * miss, about 5 s of sleep in all. The first non-null value is returned.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        // fail throws; the trailing throw only gives the function a result type the compiler
        // accepts.
        fail("timed out waiting for $what"); throw AssertionError()
    }

    /**
     * Builds and resumes any activity class given as Class<*>; the unchecked cast assumes it is an
     * Activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(page: Class<*>?) = Robolectric.buildActivity(page as Class<Activity>).setup().get()

    /**
     * Collects the text of every TextView under the view, depth-first in child order.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Opened as the app opens it: MemPageLauncher from a screen of the app, logged in. */
    private fun memPage(): MemActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MemPageLauncher.request(host)
        // The launcher starts the page asynchronously, so the test waits until the host records a
        // started activity and then reuses its intent.
        val intent = waitFor("the launcher") { shadowOf(host).nextStartedActivity }
        val page = Robolectric.buildActivity(MemActivity::class.java, intent).setup().get()
        // The page counts as ready once the adapter's first item has a pid.
        waitFor("products") { page.productAdapter().data.takeIf { (it.first() as ProductDataV2).pid != null } }
        return page
    }

    @Test
    fun memberPageListsTheServersProductsAndSelectsTheFirst() {
        val page = memPage()
        val products = page.productAdapter().data.map { (it as ProductDataV2).subject }
        assertEquals(listOf("月度会员", "年度会员", "连续包月"), products)
        // The first product starts selected.
        assertEquals(0, page.productAdapter().getSelectedPosition())
        assertEquals("去除广告，解锁全部棋谱", page.getDescView().text.toString())
        assertEquals("立即开通", page.getPayButton().text.toString())
    }

    private fun buy(page: MemActivity, wechat: Boolean): PayResult {
        // Clearing the result first makes the wait below see only this purchase's answer.
        page.purchaseViewModel.purchaseResult.value = null
        page.purchaseButton().performClick()
        // Waits until the ChooseDialog is the latest dialog and is showing.
        val dialog = waitFor("the pay-method choice") { (ShadowDialog.getLatestDialog() as? ChooseDialog)?.takeIf { it.isShowing } }
        // Without this tap the dialog's default method is used; the Alipay path in the test relies
        // on that.
        if (wechat) dialog.binding.tencentPayLayout.performClick()
        dialog.binding.subscribe.performClick()
        return waitFor("the pay result") { page.purchaseViewModel.purchaseResult.value as PayResult? }
    }

    @Test
    fun withBothMethodsTheChoiceShowsAlipayOrdersAndEndsUnpaidWeChatHasNoChannel() {
        // 2 or 4 is 6, which sets two method bits, so the dialog offers a choice.
        AppConfig.manager.getAppConfig().payConfig.methodFlags = 2 or 4
        val page = memPage()
        // The order was created on the stand-in and the cashier was left: 1001, cancelled.
        assertEquals(1001, buy(page, wechat = false).code)
        val wechat = buy(page, wechat = true)
        // The WeChat attempt fails with code -1 and the message shown.
        assertEquals(-1, wechat.code)
        assertEquals("Not found PaymentChannel by payMethod 2", wechat.msg)
    }

    @Test
    fun restoreReportsNotAMember() {
        val page = memPage()
        page.restoreButton().performClick()
        // Passes only when the restore dialog shows the text "未查询到会员权益".
        waitFor("the restore answer") { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts)?.firstOrNull { it == "未查询到会员权益" } }
    }

    @Test
    fun uninstallDiscountPageShowsItsPointAndProduct() {
        // The discount point 0.8 appears as 8 in the page's "限时8折优惠" label.
        UninstallMenuDiscount.discountStore.encode("uninstall_menu_discount_point", 0.8)
        UninstallMenuDiscount.discountStore.encode("uninstall_menu_discount_product", "chess_vip_year")
        // The page is opened directly through the memConfig's secondaryActivity class.
        val page = open(AppConfig.manager.getAppConfig().memConfig.secondaryActivity) as UninstallMenuDiscountActivity
        val root = page.window.decorView
        assertTrue(texts(root).contains("限时8折优惠"))
        // The discounted price of "chess_vip_year" shows up only after it loads, so the test waits
        // for it.
        waitFor("the discounted product") { texts(root).firstOrNull { it == "¥68" } }
    }

    private fun showsText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits up to 5000 ms for the text to appear, or to disappear when shown is false.
     */
    private fun waitForText(text: String, shown: Boolean = true) = compose.waitUntil(5000) { showsText(text) == shown }

    @Test
    fun subscriptionPageEmptyThenNamedCancelAfterConfirmRemovesAndAFailingCancelShowsTheServersWord() {
        // With no subscriptions on the server, the page shows the empty-list text.
        ActivityScenario.launch(SubscriptionManageActivity::class.java).use { waitForText("暂无生效中的订阅") }

        // Three subscriptions are filed under this login, one each for "ali", "mi" and "hw", each
        // with the fields its channel needs.
        server.addSubscription(token, "ali", mapOf("productId" to "vip_month_auto", "subStatus" to "NORMAL"))
        server.addSubscription(token, "mi", mapOf("productId" to "vip_week_1", "subStatus" to "SUBSCRIBE_PERIOD", "outTradeNo" to "T1"))
        server.addSubscription(token, "hw", mapOf("productId" to "vip_year", "subStatus" to "1", "subscriptionId" to "S1", "purchaseToken" to "P1"))
        ActivityScenario.launch(SubscriptionManageActivity::class.java).use {
            // Named from the product ids; Huawei's status "1" is not a running subscription.
            waitForText("月度会员")
            assertTrue(showsText("周卡会员") && !showsText("年度会员"))

            // Tapping a row asks for confirmation first; after "确定" the row disappears and a toast
            // confirms the cancellation.
            compose.onNodeWithText("月度会员").performClick()
            waitForText("确定要取消该订阅吗？")
            compose.onNodeWithText("确定").performClick()
            waitForText("月度会员", shown = false)
            assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast())

            // Cancelled elsewhere meanwhile: the server refuses and its word is shown.
            runBlocking { BillingRepository.bindThirdParty("vip_week_1", "T1", showProgress = false) }.getOrThrow()
            // The second cancellation is refused, and the page shows the server's message in a
            // toast.
            compose.onNodeWithText("周卡会员").performClick()
            compose.onNodeWithText("确定").performClick()
            waitFor("the server's word") { ShadowToast.getTextOfLatestToast().takeIf { it == "no such subscription" } }
        }
        // Both are gone on the stand-in.
        ActivityScenario.launch(SubscriptionManageActivity::class.java).use { waitForText("暂无生效中的订阅") }
    }

    companion object {
        private val log = mutableListOf<String>()
        /**
         * One server for the class, started lazily on first use; its handler copies every log
         * message into log under a lock, and codeFor reads the codes from there.
         */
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
