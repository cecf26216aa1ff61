/*
 * Two membership-flow blocks, with the kind picked by which constructor is used. Kind 0 shows
 * loading and calls onPurchaseStart on each pay listener. It then refreshes member info and closes
 * the activity with result 0, either as soon as membership is confirmed or after one further
 * refresh. Kind 1 builds a PurchaseReq on Dispatchers.Default and, if one results, runs
 * PurchaseCoroutine kind 2 on Main.
 */
package membership.flow

import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.logic.checkMemberStatus
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.ui.subscription.PurchaseReqBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.account.UserRepository
import listener.PayListenerRegistry
import loading.showLoading
import logging.LogSettings

class PurchaseFlowCoroutine private constructor(
    val kind: Int,
    val controller: MemViewController,
    val product: ProductDataV2
) : suspend (CoroutineScope) -> Unit {

    /**
     * Argument order alone picks the kind, so swapping controller and product switches between the
     * two flows.
     */
    constructor(controller: MemViewController, product: ProductDataV2) : this(0, controller, product)

    constructor(product: ProductDataV2, controller: MemViewController) : this(1, controller, product)

    override suspend fun invoke(scope: CoroutineScope) {
        val logConfig = LogSettings.config
        when (kind) {
            0 -> {
                val activity = controller.activity
                showLoading(activity)
                // A throwing listener is only printed, so loading and the refresh still go on,
                // though the remaining listeners are skipped.
                try {
                    for (listener in PayListenerRegistry.listeners) {
                        listener.onPurchaseStart()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val productType = product.productType
                // Product type 1001 ends at once with result 0 and, unlike the later paths, leaves
                // the activity open.
                if (productType != null && productType == 1001) {
                    activity.dismissLoading()
                    activity.setResult(0)
                    return
                }
                // Timeline: wait 1000 ms, refresh, then check; if not yet a member, wait 1500 ms
                // more and refresh once. The activity then closes either way, so it waits about
                // 2.5 s in total plus refresh time.
                delay(1000L)
                UserRepository.getMemberInfo()
                UninstallMenuDiscount.updateShortcut()
                if (checkMemberStatus(activity)) {
                    logConfig.isDebugEnabled()
                    activity.dismissLoading()
                    activity.setResult(0)
                    activity.finish()
                    return
                }
                // Wait a little and refresh once more before closing
                delay(1500L)
                UserRepository.getMemberInfo()
                activity.dismissLoading()
                activity.setResult(0)
                activity.finish()
            }
            else -> {
                // A null request from the builder ends the flow without starting a purchase.
                val req: PurchaseReq? = withContext(Dispatchers.Default, PurchaseReqBuilder(controller, product))
                if (req == null) {
                    return
                }
                logConfig.isDebugEnabled()
                // Returns to Main because kind 2 reads the activity and launches in its
                // lifecycleScope.
                withContext(Dispatchers.Main, PurchaseCoroutine(controller, req, product))
            }
        }
    }
}
