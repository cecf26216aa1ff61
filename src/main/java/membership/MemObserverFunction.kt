/*
 * Routes LiveData values for the membership page by kind: 0 starts PurchaseCoroutine with the
 * product list, and any other kind toasts a payment message.
 */
package membership

import androidx.lifecycle.lifecycleScope
import app.payment.PayResult
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import kotlinx.coroutines.launch
import membership.flow.PurchaseCoroutine

/** The membership page's observers: 0 the product list into the cards, 1 a purchase result shown. */
class MemObserverFunction(private val controller: MemViewController, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The unchecked cast lets null through but fails for a value of another type; the
                // coroutine runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed.
                val list = value as List<ProductDataV2>?
                controller.activity.lifecycleScope.launch(block = PurchaseCoroutine(controller, list, list, 1))
            }
            else -> {
                // A value that isn't a PayResult, or a blank message, shows no toast.
                val msg = (value as? PayResult)?.msg
                if (!msg.isNullOrBlank()) controller.activity.showToast(msg)
            }
        }
    }
}
