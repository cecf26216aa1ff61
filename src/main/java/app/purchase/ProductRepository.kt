package app.purchase

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.proxy.req.ProxyRequest
import com.ralbenex.accountservices.proxy.req.PurchaseReq

/** A purchase handler: the products of its request type, and the purchase of one of them. */
interface ProductRepository {
    suspend fun loadProducts(request: ProxyRequest): Result<Any>

    suspend fun purchase(activity: ComponentActivity, req: PurchaseReq, callback: PurchaseListener)
}
