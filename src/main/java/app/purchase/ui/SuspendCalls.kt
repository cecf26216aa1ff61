/*
 * Exposes ProductInfoRouter.obtainProductInfo as a static suspend call and returns its Result
 * unchanged.
 */
package app.purchase.ui

import app.purchase2.ProductInfoRouter
import com.ralbenex.accountservices.proxy.req.ProxyRequest

object SuspendCalls {
    @JvmStatic
    suspend fun runSuspend(request: ProxyRequest): Result<Any?> {
        return ProductInfoRouter.obtainProductInfo(request)
    }
}
