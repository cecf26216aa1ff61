/*
 * Runs one of three membership UI steps as a coroutine block, chosen by kind, casting owner, data
 * and extra to the types that step expects. Kind 0 shows the pay-method dialog and resumes a
 * suspended caller with the chosen method, or with 0 when menuState fires. Kind 1 pushes a product
 * list into the controller's adapter unless lastMemActivity takes it. Kind 2 checks the request's
 * product class against PurchaseRegistry, then launches ResUtils in the activity's lifecycleScope.
 * The secondary constructor builds kind 2, passing the product as data and the request as extra.
 */
package membership.flow

import androidx.lifecycle.lifecycleScope
import callback.PurchaseCallback
import com.ralbenex.accountservices.logic.databinding.BgasDialogChoosePaymethodBinding
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogSettings
import app.purchase.ProductRepository
import purchase.ResUtils
import registry.PurchaseRegistry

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

    constructor(controller: MemViewController, req: PurchaseReq, product: ProductDataV2) :
            this(controller, product, req, 2)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Show the pay method dialog for the chosen product
                val continuation = extra as CancellableContinuation<Int>
                val dialogLazy = (owner as MemViewController).lazyFormatter
                val dialog = dialogLazy.value
                val product = data as ProductDataV2
                dialog.product = product
                // The price label is only written once the dialog has been created; before that,
                // only the product field is set.
                if (dialog.isCreated) {
                    (dialog.binding as BgasDialogChoosePaymethodBinding).price.text = product.price.toString()
                }
                dialogLazy.value.show()
                // The isActive checks stop a second callback, or one arriving after cancellation,
                // from resuming the continuation again, which would throw.
                dialogLazy.value.paymentCallback = { method -> if (continuation.isActive) continuation.resumeWith(Result.success(method)) }
                dialogLazy.value.menuState = { if (continuation.isActive) continuation.resumeWith(Result.success(0)) }
            }
            1 -> {
                val list = data as List<ProductDataV2>?
                val controller = owner as MemViewController
                val callbacks = controller.lastMemActivity
                // A null lastMemActivity or a false result from handleProducts (the interface
                // default) falls through to the adapter path.
                if (callbacks == null || !callbacks.handleProducts(list)) {
                    val adapter = controller.productAdapter
                    val products = extra as List<ProductDataV2>?
                    if (products != null) {
                        adapter.setList(list)
                        // Select the first product when nothing is selected yet
                        if (!products.isEmpty() && adapter.getSelectedPosition() == -1) {
                            adapter.updateSelection(0)
                            adapter.getSelectedItem()
                        }
                        // The nullable cast lets a missing selection pass null to bindProduct.
                        controller.bindProduct(adapter.getSelectedItem() as ProductDataV2?)
                    }
                }
            }
            2 -> {
                val controller = owner as MemViewController
                val activity = controller.activity
                val req = extra as PurchaseReq
                val callback = PurchaseCallback(21, controller, false, data as ProductDataV2)
                val purchaseClassV2 = req.getPurchaseClassV2()
                // A class of 1 is rejected as NONE before the registry is consulted.
                if (purchaseClassV2 == 1) {
                    throw IllegalArgumentException("ProductClass can not be NONE, please set P, example: req.setProductClass()")
                }
                val purchases = PurchaseRegistry.purchases
                // A class with no registered entry fails here, so nothing is launched without the
                // matching SDK.
                if (purchases.get(purchaseClassV2) == null) {
                    throw IllegalArgumentException(
                        "Not found IPurchase by ProductClass is $purchaseClassV2, please check Is the corresponding SDK integrated"
                    )
                }
                val logConfig = LogSettings.config
                logConfig.isDebugEnabled()
                val purchase = purchases.get(req.getPurchaseClassV2()) as ProductRepository?
                if (purchase != null) {
                    logConfig.isDebugEnabled()
                    // Launching in lifecycleScope ties the purchase to the activity, so it is
                    // cancelled when the activity is destroyed.
                    activity.lifecycleScope.launch(block = ResUtils(purchase, activity, req, callback))
                }
            }
            // Kind 3 (a bind result for SettingCallback) and the ad remote-config branch belong to
            // the settings and ads areas, whose classes (SettingCallback, RemoteConfigManager,
            // RemoteConfigFetcher, ConfigParser, AdConfigFactory) no file holds.
            else -> throw IllegalArgumentException("PurchaseCoroutine kind $kind")
        }
    }
}
