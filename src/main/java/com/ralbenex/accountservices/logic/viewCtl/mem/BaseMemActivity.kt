/*
 * Base activity for membership purchase pages: subclasses supply their views and a product
 * adapter, and onFirstResume wires them to a lazily created MemViewController. The setup makes the
 * product list horizontal, binds tapped products and launches purchase and restore coroutines in
 * lifecycleScope. It also decides whether the back button shows, from the channel and the remote
 * config. Product data and purchase results are observed with activity-bound observers, a tip is
 * shown by request type, and a ResumeCollector is started last.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.viewmodel.PurchaseViewModel
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.ralbenex.commonbase.utils.toSpanned
import app.privacy.AppConfig
import app.privacy.ChannelInfo
import kotlinx.coroutines.launch
import livedata.FunctionObserver
import membership.MemClickListener
import membership.MemFlowListener
import membership.MemObserverFunction
import membership.flow.ProductCallbacks
import membership.flow.ResumeCollector
import membership.flow.PurchaseFlowCoroutine
import app.subscription.RestoreCoroutine
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

abstract class BaseMemActivity<T : ViewBinding> : BaseVBActivity<T>(),
    MemFlowListener,
    ProductCallbacks {

    abstract fun createProductAdapter(): ProductAdapter

    val purchaseViewModel: PurchaseViewModel by viewModels()

    /**
     * It is created on first access with this activity; memViewController is only another name for
     * it.
     */
    val controller: MemViewController by lazy { MemViewController(this) }

    val memViewController: MemViewController get() = controller

    fun productAdapter(): BaseProductAdapter = controller.productAdapter

    // The views each page hands over.
    abstract fun getPaymentProtocolView(): TextView
    abstract fun getSubInstructionsView(): TextView
    abstract fun getImageView(): ImageView?
    abstract fun getDescView(): TextView
    abstract fun getSubscribeButton(): MaterialButton?
    abstract fun getMemServiceDescView(): TextView
    abstract fun getRestoreView(): View
    abstract fun getProtocolContainer(): LinearLayout
    abstract fun getRecyclerView(): RecyclerView
    abstract fun getProtocolCheckBox(): CheckBox

    // The roles the flow reads them under.
    fun productListView() = getRecyclerView()
    /**
     * These use !!, so a subclass that returns null from getSubscribeButton or getImageView throws
     * when onFirstResume runs.
     */
    fun purchaseButton(): View = getSubscribeButton()!!
    fun backButton(): View = getImageView()!!
    fun restoreButton() = getRestoreView()
    fun agreementTextView() = getPaymentProtocolView()
    fun renewalTextView() = getSubInstructionsView()
    /**
     * This is null by default; an override must return a TextView, because onFirstResume casts it.
     */
    open fun cancelSubscribeView(): View? = null
    fun requestTipTextView() = getMemServiceDescView()
    fun getDescTextView() = getDescView()
    fun getPayButton(): TextView = getSubscribeButton()!!
    fun getSubTipView(): View = getSubInstructionsView()
    fun getSubInfoView(): View = getProtocolContainer()
    fun getCheckBox() = getProtocolCheckBox()


    override fun onFirstResume() {
        controller.memFlowListener = this
        val viewController = controller
        val viewModel = viewController.purchaseViewModel
        val isSubscription = viewController.isSubscription
        val activity = viewController.activity
        activity.lifecycle.addObserver(viewController)
        val reviewManager = AppConfig.manager
        // The result code is set to 1 before anything else, so leaving the page without any
        // further result still reports 1.
        activity.setResult(1)
        viewController.productCallbacks = this

        // 商品列表横向排列
        productListView().layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val adapter = viewController.adapter
        productListView().adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> viewController.bindProduct(adapter.getItem(position) as ProductDataV2) }
        purchaseButton().setOnClickListener {
            // A purchase starts only when a product is selected and it is not an empty
            // placeholder; otherwise the tap does nothing.
            val product = adapter.getSelectedItem() as ProductDataV2?
            if (product != null && !product.isEmpty) lifecycleScope.launch(block = PurchaseFlowCoroutine(product, viewController))
        }

        // 返回按钮的显示
        val channelInfo = reviewManager.getAppConfig().storage.f as ChannelInfo
        // The order is: a listed channel always shows the button; otherwise the remote config
        // picks VISIBLE or INVISIBLE, which keeps the space; with no remote config, the button is
        // visible.
        if (ChannelInfo.backVisibleChannels.contains(channelInfo.channel)) {
            backButton().visibility = View.VISIBLE
        } else {
            val remoteConfig = reviewManager.getAppConfig().eventBus.remoteConfig
            if (remoteConfig != null) {
                backButton().visibility = if (remoteConfig.memBackBtnVisible) View.VISIBLE else View.INVISIBLE
            } else {
                backButton().visibility = View.VISIBLE
            }
        }
        backButton().setOnClickListener(MemClickListener(viewController, 0))
        // The restore coroutine runs in the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        restoreButton().setOnClickListener { lifecycleScope.launch { RestoreCoroutine(3, viewController).invoke(this) } }

        agreementTextView().text = activity.getString(R.string.bgas_mem_agreement).toSpanned()
        agreementTextView().setOnClickListener(MemClickListener(viewController, 1))
        // Subscriptions get the plain renewal description, and other products get the spanned
        // renewal agreement; both share click code 2.
        renewalTextView().text = if (isSubscription) {
            activity.getString(R.string.bgas_mem_renewal_desc)
        } else {
            activity.getString(R.string.bgas_mem_renewal_agreement).toSpanned()
        }
        renewalTextView().setOnClickListener(MemClickListener(viewController, 2))

        // The label is underlined through HTML, and the view appears only for subscriptions.
        cancelSubscribeView()?.let {
            (it as TextView).text = Html.fromHtml(
                "<u>" + activity.getString(R.string.bgas_mem_cancel_subscribe) + "</u>",
                Html.FROM_HTML_MODE_LEGACY
            )
            it.visibility = if (isSubscription) View.VISIBLE else View.GONE
            it.setOnClickListener(MemClickListener(viewController, 3))
        }

        // Both observers are tied to the activity lifecycle; code 0 handles product data and code
        // 1 handles purchase results.
        viewModel.productData.observe(activity, FunctionObserver(MemObserverFunction(viewController, 0), 2))
        viewModel.purchaseResult.observe(activity, FunctionObserver(MemObserverFunction(viewController, 1), 2))

        // 按请求类型显示提示
        when (viewController.proxyRequest.type) {
            32 -> {
                requestTipTextView().visibility = View.VISIBLE
                requestTipTextView().setText(R.string.bgas_mem_tip_type32)
            }
            4 -> {
                requestTipTextView().visibility = View.VISIBLE
                requestTipTextView().setText(R.string.bgas_mem_tip_type4)
            }
            16 -> {
                requestTipTextView().visibility = View.VISIBLE
                requestTipTextView().setText(R.string.bgas_mem_tip_type16)
            }
            64 -> {
                requestTipTextView().visibility = View.VISIBLE
                requestTipTextView().text = activity.getString(R.string.bgas_mem_tip_type64_title) +
                    "\n" + activity.getString(R.string.bgas_mem_tip_type64_content)
            }
        }

        // The collector is launched last, after every listener and observer is in place.
        activity.lifecycleScope.launch(block = ResumeCollector(viewController))
    }
}
