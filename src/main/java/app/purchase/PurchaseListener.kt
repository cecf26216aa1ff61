package app.purchase

import app.payment.PayResult

/** Told the outcome of a purchase (the code names it PayResultListener.onResult too). */
fun interface PurchaseListener {
    fun onPurchaseResult(result: PayResult)
}
