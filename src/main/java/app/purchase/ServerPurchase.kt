/*
 * Loads a purchase type's products and runs a purchase for one of them. loadProducts serves the
 * MMKV cache when the request allows it; otherwise it asks BillingRepository for the whole list or
 * for the listed ids, keeps only shown products, and caches only the whole list. purchase runs its
 * checks in order (token, membership, pay type), asks the server for an order, and either hands
 * the order to PaymentLauncher or reports a PayResult to the listener. Nothing is shared between
 * the two paths except the registries filled at construction.
 */
package app.purchase

import androidx.activity.ComponentActivity
import app.account.BillingRepository
import app.account.util.AccountDataMeter
import appglobal.AppGlobals
import app.payment.PayResult
import app.payment.PaymentLauncher
import app.purchase2.ProductInfoRouter
import app.resources.StringResources
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProxyRequest
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.tencent.mmkv.MMKV
import exception.ApiException
import purchase.PurchaseModule
import registry.PurchaseRegistry

/**
 * The purchase module of the maker's own billing (request type 2: Alipay and WeChat through the
 * member service), registered as a `purchase.PurchaseModule`: products from the server, cached in
 * MMKV under "pro_v{ver}_{type}", and a purchase as `PurchaseFlow` does it: login check, membership
 * check, order on the server, then the channel of the pay method.
 */
class ServerPurchase : ProductRepository, PurchaseModule {
    /**
     * Registration happens when an instance is built, so an instance must exist before either
     * registry is asked for TYPE.
     */
    init {
        PurchaseRegistry.purchases.put(TYPE, this)
        ProductInfoRouter.productHandlers.put(TYPE, this)
    }

    override fun type() = 1

    override suspend fun loadProducts(request: ProxyRequest): Result<Any> {
        // CACHE_VERSION is part of the key, so raising it leaves older entries unread. For
        // example, version 1 and request type 2 give "pro_v1_2".
        val key = "pro_v${CACHE_VERSION}_${request.type}"
        val cache = MMKV.defaultMMKV()
        // The cache is read only when caching is on and no refresh is forced. A hit returns with
        // no network call; a missing string or no matching product falls through to the server.
        if (request.cacheEnabled && !request.forceRefresh) {
            cache.decodeString(key)?.let { json -> readCache(json, request.items)?.let { return Result.success(it) } }
        }
        val items = request.items
        // With no ids the whole list is fetched; otherwise the ids are joined with commas, so
        // ["a","b"] becomes "a,b".
        val answer = if (items.isNullOrEmpty()) BillingRepository.getProductList()
        else BillingRepository.getProduct(items.joinToString(","))
        return answer.map { model ->
            val list = model.data.orEmpty().filter { it.isShow }
            // Only the whole list is cached, so a per-id answer never overwrites it. An empty list
            // is stored too, but readCache treats it as a miss.
            if (items.isNullOrEmpty()) cache.encode(key, GsonUtils.toJson(list))
            list
        }
    }

    private fun readCache(json: String, items: List<*>?): List<ProductDataV2>? {
        val list: List<ProductDataV2> = GsonUtils.fromJson(json, TypeToken.getParameterized(List::class.java, ProductDataV2::class.java).type)
        // If none of the wanted ids are cached, the result is empty and becomes null, which sends
        // the caller to the server.
        val wanted = if (items.isNullOrEmpty()) list else list.filter { it.productId in items }
        return wanted.takeIf { it.isNotEmpty() }
    }

    override suspend fun purchase(activity: ComponentActivity, req: PurchaseReq, callback: PurchaseListener) {
        val account = AppGlobals.deviceInfo ?: AccountDataMeter()
        if (account.token.isNullOrEmpty()) {
            return callback.onPurchaseResult(PayResult(-3, StringResources.getString(2131755518, JniLib.getMsg(-3)), null))
        }
        val product = req.productDataV2
        // A member may buy only product type 1001. A missing product has a null type, which is not
        // 1001, so a member is refused it as well.
        if ((product?.productType != 1001) && account.memPer == true) {
            return callback.onPurchaseResult(PayResult(1008, StringResources.getString(2131755511, JniLib.getMsg(1008)), null))
        }
        // A pay type of 0 or none falls back to the one mapped from the pay method
        val payType = req.payType?.takeIf { it != 0 } ?: when (req.payMethod) {
            // Method 4 maps to pay type 5 and method 5 to pay type 4. Any method not listed gives
            // null, and the order is then requested without a pay type.
            1 -> 1
            2 -> 2
            4 -> 5
            5 -> 4
            10 -> 21
            else -> null
        }
        val order = BillingRepository.getOrder(req.productId, payType, true)
        val data = order.getOrNull()?.data
        // There are three outcomes: order data to pay with, a success with no data, or a failure.
        when {
            data != null -> {
                // The order data is put on req before pay is called, so the launcher receives it
                // with the request.
                req.setOrderDataV2(data)
                PaymentLauncher.instanceLazy.value.pay(activity, req, callback)
            }
            order.isSuccess -> callback.onPurchaseResult(PayResult(-1, "orderResult.getOrNull() is null", null))
            else -> {
                val error = order.exceptionOrNull()
                // An ApiException keeps its own code and message. Any other error is reported as
                // -1.
                callback.onPurchaseResult(
                    if (error is ApiException) PayResult(error.code, error.message ?: "orderResult is failure", null)
                    else PayResult(-1, "orderResult is failure", null)
                )
            }
        }
    }

    companion object {
        const val TYPE = 2
        const val CACHE_VERSION = 1
    }
}
