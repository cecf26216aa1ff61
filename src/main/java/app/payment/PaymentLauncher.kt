package app.payment

import androidx.activity.ComponentActivity
import app.purchase.AlipayPayment
import app.purchase.PurchaseListener
import com.ralbenex.accountservices.proxy.req.PurchaseReq

/** Hands an ordered request to the channel of its pay method; a method without one ends at once. */
class PaymentLauncher {
    val channels: List<PaymentChannel> = listOf(AlipayPayment())

    fun pay(activity: ComponentActivity, req: PurchaseReq, listener: PurchaseListener) {
        val channel = channels.firstOrNull { it.channelType == req.payMethod }
            ?: return listener.onPurchaseResult(PayResult(-1, "Not found PaymentChannel by payMethod ${req.payMethod}", null))
        channel.pay(activity, req, listener)
    }

    companion object {
        val instanceLazy = lazy { PaymentLauncher() }
    }
}
