package com.ralbenex.accountservices.ui.subscription

import app.privacy.AppConfig
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.CoroutineScope

/**
 * SubscriptionTaskLambda's case 5 (that file's other cases are flow internals): builds the purchase
 * request for a product from the pay config; asks the page when both Alipay and WeChat are
 * offered. Null when the user chose nothing.
 */
class PurchaseReqBuilder(
    private val controller: MemViewController,
    private val productData: ProductDataV2,
) : suspend (CoroutineScope) -> PurchaseReq? {
    override suspend fun invoke(scope: CoroutineScope): PurchaseReq? {
        val payConfig = AppConfig.manager.getAppConfig().payConfig
        val purchaseReq = PurchaseReq()
        purchaseReq.setShowLoadDialog(true)
        purchaseReq.setShowToast(true)
        purchaseReq.setProductDataV2(productData)
        productData.pid?.let { purchaseReq.setProductId(it.toString()) }
        purchaseReq.setProductName(productData.subject + '-' + productData.title)
        purchaseReq.setProductPrice(productData.price)
        // productType 1001 or 1002 gives 0, 1201 gives 1, 1101 gives 2, and any other type gives 0.
        purchaseReq.setPriceType(
            when (productData.productType) {
                1001, 1002 -> 0
                1201 -> 1
                1101 -> 2
                else -> 0
            }
        )
        productData.payType?.let { purchaseReq.setPayType(it) }
        // The first match returns, so a special pay config always gets method 9.
        if (payConfig.isSpecialPay()) return purchaseReq.setPayMethod(9)
        val channelFlags = payConfig.channelFlags
        if ((channelFlags and 0x10) != 0) {
            if (productData.productType != 1101 && productData.productType != 1001 && (payConfig.methodFlags and 0x400) != 0) {
                return purchaseReq.setPayMethod(10)
            }
            return purchaseReq.setPayMethod(7)
        }
        if ((channelFlags and 4) != 0) return purchaseReq.setPayMethod(3)
        if (productData.payType == 12) return purchaseReq.setPayMethod(8)
        val methodFlags = payConfig.methodFlags
        if ((methodFlags and 2) == 0 || (methodFlags and 4) == 0) {
            when {
                (methodFlags and 0x10) != 0 -> purchaseReq.setPayMethod(4)
                (methodFlags and 0x20) != 0 -> purchaseReq.setPayMethod(5)
                (methodFlags and 2) != 0 -> purchaseReq.setPayMethod(1)
                (methodFlags and 4) != 0 -> purchaseReq.setPayMethod(2)
            }
            return purchaseReq
        }
        // Both methods available: let the controller ask which one to use; 0 means none.
        val payMethod = controller.choosePayMethod(productData)
        if (payMethod == 0) return null
        return purchaseReq.setPayMethod(payMethod)
    }
}
