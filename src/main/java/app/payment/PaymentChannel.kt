package app.payment

import androidx.activity.ComponentActivity
import app.purchase.PurchaseListener
import com.ralbenex.accountservices.proxy.req.PurchaseReq

/** One way to pay an order, chosen by the request's pay method ([channelType]). */
interface PaymentChannel {
    val channelType: Int

    fun pay(activity: ComponentActivity, req: PurchaseReq, listener: PurchaseListener)
}
