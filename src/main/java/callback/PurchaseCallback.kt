package callback

import androidx.lifecycle.lifecycleScope
import app.payment.PayResult
import app.purchase.PurchaseListener
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import kotlinx.coroutines.launch
import membership.flow.PurchaseFlowCoroutine

/**
 * The membership page's purchase listener (TaskHolder's kind 21, `onPayResult`): the result goes to
 * the page; a paid one refreshes the account and closes the page.
 */
class PurchaseCallback(
    private val kind: Int,
    private val target: MemViewController,
    private val flag: Boolean,
    private val extra: ProductDataV2,
) : PurchaseListener {
    override fun onPurchaseResult(result: PayResult) = onPayResult(result)

    fun onPayResult(result: PayResult) {
        target.h(result)
        when (result.code) {
            1000, 3001 -> target.activity.lifecycleScope.launch(block = PurchaseFlowCoroutine(target, extra))
        }
    }
}
