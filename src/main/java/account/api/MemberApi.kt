/*
 * Declares the membership endpoints: product lookups, order creation and payment query, payment
 * records, and subscription query and cancel calls for the Hw, Mi and Ali channels. The GET
 * methods send their argument as a query parameter, the form posts send theirs as fields, and the
 * subscription queries post no fields. Each call returns an Observable of its response model.
 */
package account.api

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.OrderModel
import com.ralbenex.accountservices.moudle.v2.ProductModel
import com.ralbenex.accountservices.moudle.OrderRecordModel as RecordModel
import com.ralbenex.accountservices.moudle.v2.SubStateModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A null groupId or payType is dropped from the request rather than sent as an empty value.
 */
internal interface MemberApi {
    /**
     * 获取会员产品
     */
    @GET("/api/member/products")
    fun getProducts(@Query("groupId") groupId: Int?): Observable<ProductModel?>?

    /**
     * 获取套餐产品列表通过productId
     */
    @GET("/api/member/productByProductIds")
    fun getProductsByIds(@Query("prodcutIds") productIds: String?): Observable<ProductModel?>?

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/api/member/order")
    fun createOrder(
        @Field("pid") productId: String?,
        @Field("payType") payType: Int?
    ): Observable<OrderModel?>?

    /**
     * 付款记录
     */
    @GET("/api/member/records")
    fun getRecords(): Observable<RecordModel?>?

    /**
     * 查询华为订阅状态
     */
    @POST("/api/member/hwSubQuerys")
    fun queryHwSubscription(): Observable<SubStateModel?>?

    /**
     * 取消华为订阅
     */
    @FormUrlEncoded
    @POST("/api/member/hwSubsStop2")
    fun stopHwSubscription(
        @Field("subscriptionId") subscriptionId: String?,
        @Field("purchaseToken") purchaseToken: String?
    ): Observable<BaseModel?>?

    /**
     * 查询订单支付
     */
    @FormUrlEncoded
    @POST("/api/member/payQuery")
    fun queryPayOrder(@Field("orderNo") orderNo: String?): Observable<BaseModel?>?

    @POST("/api/member/miSubQuerys")
    fun queryMiSubscription(): Observable<SubStateModel>

    /**
     * Cancels a Mi subscription by productId and outTradeNo. This method and the Ali ones declare
     * non-null Observable and model types, unlike the nullable ones above.
     */
    @FormUrlEncoded
    @POST("/api/member/miUnSub")
    fun cancelMiSubscription(@Field("productId")productId:String?,
                             @Field("outTradeNo")outTradeNo:String?):Observable<BaseModel>

    @POST("/api/member/aliSubQuerys")
    fun queryAliSubscription():Observable<SubStateModel>

    /**
     * The Ali cancel sends productId alone.
     */
    @FormUrlEncoded
    @POST("/api/member/aliUnSub")
    fun cancelAliSubscription(@Field("productId")productId: String?):Observable<BaseModel>
}
