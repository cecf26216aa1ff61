/*
 * Wraps the MemberApi service in suspend functions. Each one builds a single request and returns
 * the Result from the inherited sendRequest. The service lives in ApiClient.uploadService and is
 * created or reused in init, under a lock on the ApiClient class, before any call can run. Calls
 * for records, subscription states and products always pass false for showProgress, while the rest
 * take the caller's choice.
 */
package app.account

import app.network.ApiClient
import account.api.MemberApi
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.OrderModel
import com.ralbenex.accountservices.moudle.v2.ProductModel
import com.ralbenex.accountservices.moudle.OrderRecordModel as RecordModel
import com.ralbenex.accountservices.moudle.v2.SubStateModel

object BillingRepository : CommonUtils() {
    /**
     * Assigned once in init and holds the instance kept in ApiClient.uploadService, not a private
     * copy.
     */
    private val billingService: MemberApi

    init {
        // Locking on the ApiClient class keeps the null check and the creation together, so
        // concurrent first uses create at most one service; LoginRepository and UserRepository
        // take the same lock for their own fields.
        synchronized(ApiClient::class.java) {
            if (ApiClient.uploadService == null) {
                ApiClient.uploadService = ApiClient.createRetrofit().create(MemberApi::class.java)
            }
            // The !! relies on the field having been checked or set just above inside this same
            // lock.
            billingService = ApiClient.uploadService!!
        }
    }

    suspend fun bindThirdParty(transactionId: String, creditId: String, showProgress: Boolean): Result<BaseModel> {
        // Sends transactionId and creditId to cancelMiSubscription in that order.
        val request = billingService.cancelMiSubscription(transactionId, creditId)
        return sendRequest(request, showProgress)
    }

    /**
     * 获取订单
     */
    suspend fun getOrder(sku: String, payType: Int?, showProgress: Boolean): Result<OrderModel> {
        // payType may be null and is passed to createOrder unchanged.
        val request = billingService.createOrder(sku, payType)
        return sendRequest(request, showProgress)
    }

    suspend fun deleteOrder(orderId: String, showProgress: Boolean): Result<BaseModel> {
        // Sends only the order id to queryPayOrder, and the reply is read as a plain BaseModel.
        val request = billingService.queryPayOrder(orderId)
        return sendRequest(request, showProgress)
    }

    /**
     * 获取支付记录
     */
    suspend fun getRecords(): Result<RecordModel> {
        val request = billingService.getRecords()
        return sendRequest(request, false)
    }

    /**
     * 获取支付宝订阅状态
     */
    suspend fun getSubscriptionState(): Result<SubStateModel> {
        val request = billingService.queryAliSubscription()
        return sendRequest(request, false)
    }

    /**
     * 注销支付宝订阅状态
     */
    suspend fun queryPayment(orderId: String, showProgress: Boolean): Result<BaseModel> {
        // Sends orderId to cancelAliSubscription.
        val request = billingService.cancelAliSubscription(orderId)
        return sendRequest(request, showProgress)
    }

    /**
     * 获取商品
     */
    suspend fun getProduct(sku: String): Result<ProductModel> {
        val request = billingService.getProductsByIds(sku)
        return sendRequest(request, false)
    }

    /**
     * 获取商品（列表）
     */
    suspend fun getProductList(): Result<ProductModel> {
        // Passes null where getProduct passes a sku.
        val request = billingService.getProducts(null)
        return sendRequest(request, false)
    }

    /**
     * 获取华为应用内的购买状态
     */
    suspend fun getSubscriptions(): Result<SubStateModel> {
        val request = billingService.queryHwSubscription()
        return sendRequest(request, false)
    }

    suspend fun submitFeedback(
        comment: String,
        orderId: String?,
        showProgress: Boolean
    ): Result<BaseModel> {
        // The comment and the nullable orderId go to stopHwSubscription unchanged.
        val request = billingService.stopHwSubscription(comment, orderId)
        return sendRequest(request, showProgress)
    }

    /**
     * 获取小米订阅历史
     */
    suspend fun getSubscriptionHistory(): Result<SubStateModel> {
        val request = billingService.queryMiSubscription()
        return sendRequest(request, false)
    }
}
