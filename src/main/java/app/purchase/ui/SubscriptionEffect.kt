/*
 * Runs one subscription action as a suspending lambda. Mode 0 cancels the subscription off the
 * main thread, then updates the view model's uiState and sends a Success or Error effect. Any
 * other mode only sends a navigation event with the item's product id. The view model owns both
 * the state flow and the effects channel.
 */
package app.purchase.ui

import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// mode 0 cancels the subscription, any other mode opens its management page
class SubscriptionEffect(
    private val viewModel: SubscriptionViewModel,
    private val item: SubscriptionItem,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Only the cancel call runs on IO; the state updates that follow run back on the
                // caller's context.
                val result = withContext(Dispatchers.IO) { viewModel.cancelSubscription(item) }
                if (result.isSuccess) {
                    val mutableList = viewModel.uiState.value.subscriptions.toMutableList()
                    // remove drops the first element equal to item, and leaves the list unchanged
                    // if there is none.
                    mutableList.remove(item)
                    viewModel.uiState.update {
                        it.copy(
                            pageState = if (mutableList.isEmpty()) HttpConnection.EMPTY else HttpConnection.DATA,
                            subscriptions = mutableList,
                            cancelingIndex = -1,
                        )
                    }
                    // The effect is sent after the state has been updated.
                    viewModel.effects.send(SubscriptionEffectEvent.Success)
                } else {
                    // cancelingIndex is reset to -1 on failure as well, so no row stays in the
                    // canceling state.
                    viewModel.uiState.update { it.copy(cancelingIndex = -1) }
                    viewModel.effects.send(SubscriptionEffectEvent.Error(result.exceptionOrNull()?.message))
                }
            }
            else -> viewModel.effects.send(NavigateToHwManage(item.productId))
        }
    }
}
