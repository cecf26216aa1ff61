/*
 * Drives a membership purchase page. It builds the product request from the app's pay config,
 * loads products into the PurchaseViewModel, and asks for a pay method through a coroutine on the
 * activity's lifecycle scope. It also fills the page's description, pay button and subscription
 * views for one product. Views are reached through memActivity, which the BaseMemActivity
 * constructor sets; while memActivity is null, bindProduct does nothing.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.viewmodel.PurchaseViewModel
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.utils.toSpanned
import com.ralbenex.commonbase.utils.dpToPx
import com.ralbenex.commonbase.utils.resumeSafely
import app.privacy.AppConfig
import app.payment.PayResult
import com.ralbenex.accountservices.logic.viewCtl.mem.dialog.ChooseDialog
import com.ralbenex.accountservices.proxy.req.ProxyRequest
import app.purchase.ui.SuspendCalls
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import membership.flow.PurchaseCoroutine
import membership.MemFlowListener
import membership.flow.ProductCallbacks

class MemViewController(

    val activity: BaseActivity,
    val productAdapter: BaseProductAdapter,
    val purchaseViewModel: PurchaseViewModel
) : DefaultLifecycleObserver {
    /**
     * Takes the adapter from the activity and records the activity in memActivity and
     * lastMemActivity, which the primary constructor leaves null.
     */
    constructor(activity: BaseMemActivity<*>) : this(activity, activity.createProductAdapter(), activity.purchaseViewModel) {
        memActivity = activity
        lastMemActivity = activity
    }

    var memActivity: BaseMemActivity<*>? = null

    var lastMemActivity: BaseMemActivity<*>? = null

    var memFlowListener: MemFlowListener? = null

    var productCallbacks: ProductCallbacks? = null

    /** Told the product list as it arrives, when set. */
    var productListener: ((List<ProductDataV2>) -> Unit)? = null

    val adapter: BaseProductAdapter get() = productAdapter

    /** The products asked for: the maker's own billing unless the pay config names a store's. */
    val proxyRequest: ProxyRequest by lazy {
        // The config is read once, on first use of proxyRequest. The checks run in order, so
        // special pay wins over any flag, and channelFlags 0x14 gives 16 because bit 0x10 is
        // tested before bit 4.
        val payConfig = AppConfig.manager.getAppConfig().payConfig
        ProxyRequest().apply {
            type = when {
                payConfig.isSpecialPay() -> 64
                (payConfig.channelFlags and 0x10) != 0 -> 16
                (payConfig.channelFlags and 4) != 0 -> 4
                else -> 2
            }
        }
    }

    /** Whether the page sells subscriptions (a subscription product is among those shown). */
    val isSubscription: Boolean get() = productAdapter.data.any { (it as? ProductDataV2)?.isSub == true }

    /** The pay-method choice, made once and shown for each purchase that needs it. */
    val lazyFormatter: Lazy<ChooseDialog> = lazy { ChooseDialog(activity) }

    /**
     * Does nothing unless set; the uninstall-discount page sets it.
     */
    var onStateChanged: ((MemViewModule) -> Unit)? = null

    /**
     * Read once at construction. In bindProduct it decides between the half-size description under
     * the button and the separate subscription tip.
     */
    private val isSubscriptionEnabled = (AppConfig.manager.getAppConfig().settings.flags and 0x10) != 0

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val scope by lazy { activity.lifecycleScope }

    /**
     * Asks for the products of [proxyRequest] and hands them to the page; a failure leaves the
     * placeholders and says why.
     */
    suspend fun loadProducts() {
        val request = proxyRequest
        productCallbacks?.validateRequest(request)
        // Only IllegalArgumentException becomes a failure here; any other exception propagates to
        // the caller of loadProducts.
        val result = try { SuspendCalls.runSuspend(request) } catch (e: IllegalArgumentException) { Result.failure(e) }
        // The cast is unchecked, so a wrong element type surfaces only when the list is read. A
        // failure without a message shows its toString instead.
        @Suppress("UNCHECKED_CAST")
        result.onSuccess { purchaseViewModel.productData.value = it as List<ProductDataV2> }
            .onFailure { activity.showToast(it.message ?: it.toString()) }
    }

    /** Asks which pay method to use: 1 Alipay, 2 WeChat, 0 none. */
    suspend fun choosePayMethod(product: ProductDataV2): Int = suspendCancellableCoroutine { continuation ->
        scope.launch(Dispatchers.Main, block = PurchaseCoroutine(this, product, continuation, 0))
    }

    /** A purchase result for the page. */
    fun h(result: PayResult) {
        purchaseViewModel.purchaseResult.value = result
    }

    fun bindProduct(mac: ProductDataV2?) {
        // A null or empty product leaves every view unchanged.
        if (mac == null || mac.isEmpty) {
            return
        }
        val mem = memActivity ?:return
        // This must run before the button text is built, because the subscription case reads the
        // description back from this view.
        mem.getDescTextView().text = mac.discount?.discountDesc?.takeIf { mac.isHasDiscount && it.isNotEmpty() } ?: mac.desc
        // This is false only when the discount has button text and the product has a discount; in
        // that case that text wins over the product's own buttonDesc.
        val disPlaySubBtn = mac.discount?.buttonDesc.isNullOrBlank() || mac.isHasDiscount.not()
        val btnPaySpannable = if (disPlaySubBtn.not()) { //有折扣
            mac.discount?.buttonDesc?.let { it.toSpanned() }
        } else if (!mac.buttonDesc.isNullOrBlank()){
            mac.buttonDesc?.let { it.toSpanned() }
        }else {
            val defaultText = if(!mac.isSub) activity.getString(R.string.v2_pay)  else activity.getString(R.string.bgas_year_subscritions_tip2)
            //订阅时在按钮文字下方以半号字显示描述
            if (mac.isSub && isSubscriptionEnabled && mem.getDescTextView().text.isNotBlank()) {
                // With a 12-character description, the span covers the last 12 characters, after
                // the newline, at half size.
                SpannableString("$defaultText\n${mem.getDescTextView().text}").apply {
                    setSpan(RelativeSizeSpan(0.5f), length - mem.getDescTextView().text.length, length, 0)
                }
            } else {
                defaultText
            }
        }
        mem.getPayButton().text = btnPaySpannable
        // The tip shows only for subscriptions while the subscription flag is off.
        mem.getSubTipView().visibility = if (mac.isSub && isSubscriptionEnabled.not()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mem.getSubInfoView().visibility =   if (mac.isSub){
            View.VISIBLE
        } else{
        View.GONE
    }
        // Cleared on every bind that gets past the early returns, so the check doesn't carry over
        // to the next product.
        mem.getCheckBox().isChecked =false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

    }
}
