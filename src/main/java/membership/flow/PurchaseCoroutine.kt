package membership.flow

import ads.AdConfigFactory
import androidx.compose.foundation.contextmenu.e
import androidx.lifecycle.lifecycleScope
import callback.PurchaseCallback
import com.ralbenex.accountservices.logic.databinding.BgasDialogChoosePaymethodBinding
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.tencent.mmkv.MMKV
import com.soldadex.chess.BaseApp
import app.core.DispatchFunction
import fetch.RemoteConfigFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogSettings
import parser.ConfigParser
import app.purchase.ProductRepository
import purchase.ResUtils
import registry.PurchaseRegistry
import remoteconfig.RemoteConfigManager
import app.settings.SettingCallback

/**
 * Coroutine block shared by several membership steps; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class PurchaseCoroutine(
    val owner: Any?,
    val data: Any?,
    val extra: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 2 stores the product in data and the request in extra, so the purchase step casts them
     * that way round.
     */
    constructor(controller: MemViewController, req: PurchaseReq, product: ProductDataV2) :
            this(controller, product, req, 2)

    /**
     * Kind 3 has no owner. The bind result goes in data and the callback goes in extra.
     */
    constructor(model: BindModel?, callback: SettingCallback) : this(null, model, callback, 3)

    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 0 to 3 are explicit. Any other value runs the remote config branch, which casts
        // extra to BaseApp.
        when (kind) {
            0 -> {
                // Show the pay method dialog for the chosen product
                val continuation = extra as fa.o
                val dialogLazy = (owner as MemViewController).lazyFormatter
                val dialog = dialogLazy.value
                val product = data as ProductDataV2
                dialog.product = product
                // The price label is written through the binding only after the dialog has been
                // created. Before that, only dialog.product carries the price.
                if (dialog.isCreated()) {
                    (dialog.getBinding() as BgasDialogChoosePaymethodBinding).tvPrice.text = product.price.toString()
                }
                dialogLazy.value.show()
                dialogLazy.value.paymentCallback = DispatchFunction(continuation, 8)
                dialogLazy.value.menuState = e(continuation, 28)
            }
            1 -> {
                val list = data as List<ProductDataV2>?
                val controller = owner as MemViewController
                val callbacks = controller.lastMemActivity
                // If the activity's handleProducts returns true, it owns the list and the adapter
                // is left untouched. A null activity or a false result falls through to the
                // adapter.
                if (callbacks == null || !callbacks.handleProducts(list)) {
                    val adapter = controller.productAdapter
                    val products = extra as List<ProductDataV2>?
                    if (products != null) {
                        adapter.setList(list)
                        // Select the first product when nothing is selected yet
                        if (!products.isEmpty() && adapter.isSelectedPosition(-1)) {
                            adapter.setSelectedPosition(0)
                            adapter.getSelectedData()
                        }
                        controller.bindProduct(adapter.getSelectedData() as ProductDataV2?)
                    }
                }
            }
            2 -> {
                val controller = owner as MemViewController
                val activity = controller.activity
                val req = extra as PurchaseReq
                val callback = PurchaseCallback(21, controller, false, data as ProductDataV2)
                val purchaseClassV2 = req.purchaseClassV2
                // Class 1 is rejected as NONE. Any other class must have a registered entry, or
                // this step throws before anything is launched.
                if (purchaseClassV2 == 1) {
                    throw IllegalArgumentException("ProductClass can not be NONE, please set P, example: req.setProductClass()")
                }
                val purchases = PurchaseRegistry.purchases
                if (purchases.get(purchaseClassV2) == null) {
                    throw IllegalArgumentException(
                        "Not found IPurchase by ProductClass is $purchaseClassV2, please check Is the corresponding SDK integrated"
                    )
                }
                val logConfig = LogSettings.config
                logConfig.isDebugEnabled()
                val purchase = purchases.get(req.purchaseClassV2) as ProductRepository?
                if (purchase != null) {
                    logConfig.isDebugEnabled()
                    // Running on the activity's lifecycleScope cancels the purchase when the
                    // activity is destroyed.
                    activity.lifecycleScope.launch(block = ResUtils(purchase, activity, req, callback))
                }
            }
            3 -> {
                val callback = extra as SettingCallback
                val model = data as BindModel?
                if (model != null) {
                    // Success is reported only when code is 0. A null model is reported as failure
                    // with null data.
                    callback.invoke(model.code == 0, model.data)
                } else {
                    callback.invoke(false, null)
                }
            }
            else -> {
                try {
                    // Pull the remote config for the current channel
                    val config = RemoteConfigFetcher.fetch(RemoteConfigManager.channel)
                    // A null or blank fetch result leaves the cache and the current config
                    // unchanged.
                    if (!config.isNullOrBlank()) {
                        if (RemoteConfigManager.cacheEnabled) {
                            // The raw string is cached before parsing. If parsing throws, the
                            // outer catch handles it and the cached string remains.
                            MMKV.defaultMMKV().putString("RemoteConfigCache", config)
                        }
                        RemoteConfigManager.configData = ConfigParser.parse(config)
                        RemoteConfigManager.applyConfig()
                        // Ad initializers run only when the SDK is already initialized and the new
                        // config enables ads.
                        if (RemoteConfigManager.sdkInitialized) {
                            val remoteConfig = RemoteConfigManager.getConfig()
                            if (remoteConfig != null && remoteConfig.adEnabled) {
                                val app = extra as BaseApp
                                for (entry in RemoteConfigManager.adInitializers.entries) {
                                    entry.value.init(app)
                                    val initializer = entry.value
                                    // This try covers only the settings update. An exception from
                                    // init above is not caught here and ends the whole branch at
                                    // the outer catch.
                                    try {
                                        val current = RemoteConfigManager.getConfig()
                                        if (current != null) {
                                            // personalType is 1 when personalized ads are off and
                                            // 0 when they are on. recommendType is "0" when
                                            // programmatic recommend is on and "1" otherwise.
                                            initializer.getAdSettings().personalType = if (!current.personalizedAds) 1 else 0
                                            initializer.getAdSettings().recommendType = if (current.programmaticRecommend) "0" else "1"
                                            TTAdSdk.updateAdConfig(AdConfigFactory.create())
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        val latest = RemoteConfigManager.getConfig()
                        // The handler is cleared whenever the latest config disables ads, even if
                        // the SDK was not initialized.
                        if (latest != null && !latest.adEnabled) {
                            RemoteConfigManager.adHandler = null
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
