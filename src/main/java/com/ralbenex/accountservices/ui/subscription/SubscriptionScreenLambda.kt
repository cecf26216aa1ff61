/*
 * A no-argument click action. When enabled, it confirms the subscription item by launching
 * onConfirm in the view model's coroutine scope; otherwise it only writes the item and mode into
 * the state's confirmDialog pair.
 */
package com.ralbenex.accountservices.ui.subscription

import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.purchase.ui.SubscriptionItem

class SubscriptionScreenLambda(
    val enabled: Boolean,
    val subscriptionViewModel: SubscriptionViewModel,
    val callback: SubscriptionItem,
    val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        if (enabled) {
            subscriptionViewModel.viewModelScope.launch {
                subscriptionViewModel.onConfirm(callback)
            }
        } else {
            subscriptionViewModel.state.update { currentState ->
                currentState.copy(confirmDialog = Pair(callback, mode))
            }
        }
    }
}
