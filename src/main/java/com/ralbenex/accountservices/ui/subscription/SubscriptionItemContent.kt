/*
 * Renders one subscription row for a lazy list: the object is itself a composable function taking
 * the item scope and position, looks up the item, works out whether it is the hw_sdk type and
 * whether it is the row marked as canceling, and hands both flags plus a click action to
 * SubscriptionCard.
 */
package com.ralbenex.accountservices.ui.subscription

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.purchase.ui.SubscriptionEffect
import kotlinx.coroutines.launch
import app.purchase.ui.SubscriptionItem
import app.purchase.ui.UiState
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel

class SubscriptionItemContent(
    private val subscription: List<SubscriptionItem>,
    private val viewModel: SubscriptionViewModel,
    private val selectedIndexState: State<UiState>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        position: Int
    ) {
        val index = position
        val item = subscription[index]
        val isHw: Boolean = item.subType == "hw_sdk"
        // Reading the State value during composition makes the row recompose when cancelingIndex
        // changes.
        val selected: Boolean = selectedIndexState.value.cancelingIndex == index
        val action: () -> Unit = remember(isHw, viewModel, item, index) {
            {
                if (isHw) viewModel.viewModelScope.launch(block = SubscriptionEffect(viewModel, item, 1))
                else viewModel.openSubscriptionAction(item, index)
            }
        }

        SubscriptionCard(item, selected, isHw, action)
    }
}
