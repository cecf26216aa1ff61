package com.ralbenex.accountservices.moudle.v2

import androidx.annotation.Keep

/** A created order, with what the payment path reads. */
@Keep
data class OrderData(
    var orderNo: String? = null,
    var outTradeNo: String? = null,
    var productId: String? = null,
    var payInfo: String? = null,
    var signType: String? = null,
    var signInfo: String? = null
) {
    /** The request the order was paid for, attached when the payment succeeded. */
    var purchaseReq: com.ralbenex.accountservices.proxy.req.PurchaseReq? = null
}
