/*
 * Wraps one purchase as a suspending function of a CoroutineScope, so it can be handed over as a
 * launch block; invoking it passes the stored activity, request and listener to purchase.purchase.
 */
package purchase

import androidx.activity.ComponentActivity
import app.purchase.ProductRepository
import app.purchase.PurchaseListener
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.CoroutineScope

/** The launch block that runs one purchase through its handler. */
class ResUtils(
    private val purchase: ProductRepository,
    private val activity: ComponentActivity,
    private val req: PurchaseReq,
    private val callback: PurchaseListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = purchase.purchase(activity, req, callback)
}
