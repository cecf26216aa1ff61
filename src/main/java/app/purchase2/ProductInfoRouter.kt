/*
 * Routes product-information requests to a repository chosen by the request's integer type from a
 * shared SparseArray registry. Handlers must be put into productHandlers before obtainProductInfo
 * runs. Type 1 or an unregistered type throws IllegalArgumentException rather than returning a
 * failed Result, so callers need to catch it.
 */
package app.purchase2

import android.util.SparseArray
import app.privacy.AppConfig
import app.purchase.ProductRepository
import com.ralbenex.accountservices.proxy.req.ProxyRequest

object ProductInfoRouter {


    /**
     * Keyed by request type with one handler per key, since a later put for the same key replaces
     * the earlier handler.
     */
    @JvmField
    val productHandlers: SparseArray<ProductRepository> = SparseArray()
    /**
     * 获取产品信息
     *
     * @param request 代理请求，包含产品信息请求的详细信息
     * @return 包含产品信息的结果，如果请求失败则包含失败信息
     */
    suspend fun obtainProductInfo(request: ProxyRequest): Result<Any> {
        // 获取请求的目标产品类型
        val requestType = request.type
        // 产品类型为 1 (NONE，未指定) 时抛出异常
        if (requestType == 1) {
            throw IllegalArgumentException("ProductClass can not be NONE, please set ProductsClass, example: req.setProductClass()")
        }
        // 从产品处理器映射中获取对应的处理器
        var ipurchase: ProductRepository?
        ipurchase = productHandlers.get(requestType)

        // 如果未找到对应的支付处理器，则抛出异常
        if (ipurchase == null) {
            throw IllegalArgumentException("Not found IPurchase by ProductClass is " + requestType + ", please check Is the corresponding SDK integrated")
        }

        "obtainProductInfo = " + requestType
        AppConfig.manager.getAppConfig()

        // 获取对应支付方式的支付处理器
        ipurchase = productHandlers.get(requestType)
        // 如果处理器存在，则调用其 loadProducts 方法处理请求
        return if (ipurchase != null) {
            // The repository's own Result is returned unchanged, so its success and failure cases
            // reach the caller directly.
            ipurchase.loadProducts(request)
        } else {
            // 如果处理器不存在，则返回失败结果
            Result.failure(IllegalArgumentException("Not found IPurchase by ProductClass is $requestType, please check Is the corresponding SDK integrated"))
        }
    }

}
