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
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.viewmodel.PurchaseViewModel
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.utils.HtmlTextUtils
import app.privacy.AppConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemViewController(

    val activity: BaseActivity,
    val productAdapter: BaseProductAdapter,
    private val accountViewModel: AccountViewModel,
    private val purchaseViewModel: PurchaseViewModel
) : DefaultLifecycleObserver {
    var memActivity: BaseMemActivity? = null

    var lastMemActivity: BaseMemActivity? = null

    private val requestPrice by lazy {
        { productData: ProductDataV2, result: CompletableDeferred<Any?> ->
            accountViewModel.buyproduct(productData, result)
        }
    }

    private val emptyCallback: () -> Unit = {}

    /**
     * Does nothing unless the activity itself is a BaseMemActivity.
     */
    var onStateChanged: (() -> Unit)? = {
        val mem = activity
        if (mem is BaseMemActivity) {
            val products = productAdapter.productsLiveData
            val thankViewState = products.getView()
            val thankViewResId = thankViewState.getThankViewResId()
            mem.translateData(thankViewResId)
        }
    }

    private val isSubscriptionEnabled = AppConfig.reviewManager.getAppConfig().settings.isEnabled()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val scope by lazy { activity.lifecycleScope }

    /**
     * Suspends until accountViewModel completes the deferred. Only the buyproduct call itself is
     * switched to the main thread, and the wait happens in the caller's context.
     */
    suspend fun requestPriceSuspend(productData: ProductDataV2): Any? {
        val deferred = CompletableDeferred<Any?>()
        withContext(Dispatchers.Main) {
            requestPrice(productData, deferred)
        }
        return deferred.await()
    }

    /**
     * A null or empty product leaves every view as it was.
     */
    fun bindProduct(mac: ProductDataV2?) {
        if (mac == null || mac.isEmpty()) {
            return
        }
        // Nothing is bound until memActivity has been set.
        val mem = memActivity ?:return
        // The discount description is used only when the product has a discount and that text is
        // non-empty. Otherwise the plain desc is shown.
        mem.getDescTextView().text = mac.discount?.discountDesc?.takeIf { mac.isHasDiscount && it.isNotEmpty() } ?: mac.desc
        // True when there is no usable discount button text, so the product's own button text or
        // the default text is used.
        val disPlaySubBtn = mac.discount?.buttonDesc.isNullOrBlank() || mac.isHasDiscount.not()
        val btnPaySpannable = if (disPlaySubBtn.not()) { //有折扣
            mac.discount?.buttonDesc?.let { HtmlTextUtils.toSpanned(it) }
        } else if (!mac.buttonDesc.isNullOrBlank()){
            mac.buttonDesc?.let { HtmlTextUtils.toSpanned(it) }
        }else {
            val defaultText = if(!mac.isSub) activity.getString(R.string.v2_pay)  else activity.getString(R.string.bgas_year_subscritions_tip2)
            //订阅时在按钮文字下方以半号字显示描述
            if (mac.isSub && isSubscriptionEnabled && mem.getDescTextView().text.isNotBlank()) {
                // The description goes on a second line at half size. For example, a 4-char label
                // and a 10-char description give length 15, so the span covers 5..15, the text
                // after the newline.
                SpannableString("$defaultText\n${mem.getDescTextView().text}").apply {
                    setSpan(RelativeSizeSpan(0.5f), length - mem.getDescTextView().text.length, length, 0)
                }
            } else {
                defaultText
            }
        }
        mem.getPayButton().text = btnPaySpannable
        // The separate tip view appears only for subscriptions when the setting is off. When it is
        // on, the description is shown inside the button instead.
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
        // The checkbox is cleared on every bind, so each product starts unchecked.
        mem.getCheckBox().isChecked =false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

    }
}
