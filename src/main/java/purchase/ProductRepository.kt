package purchase

import app.purchase.ui.SuspendCalls
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProxyRequest

/** Products by request, through the handler registered for the request's type. */
object ProductRepository {
    @Suppress("UNCHECKED_CAST")
    suspend fun queryProducts(request: ProxyRequest): Result<List<ProductDataV2>> =
        try {
            SuspendCalls.runSuspend(request).map { it as List<ProductDataV2> }
        } catch (e: IllegalArgumentException) {
            Result.failure(e)
        }
}
