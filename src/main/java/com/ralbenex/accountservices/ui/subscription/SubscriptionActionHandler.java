/*
 * Runs one of the subscription screen's button actions against a shared SubscriptionViewModel,
 * chosen by the mode given at construction. Mode 0 reads the pending selection from the view
 * model's uiState flow, writes the new state, and then passes a PurchaseLaunchBlock for the chosen
 * item to b0_2.x together with the view model's scope. The other modes only rewrite the state.
 * Each state change uses a compare-and-set retry loop on the flow.
 */
package com.ralbenex.accountservices.ui.subscription;

import androidx.lifecycle.ViewModelKt;

import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel;

import fa.b0_2;

import purchase.PurchaseLaunchBlock;
import app.purchase.ui.SubscriptionItem;
import app.purchase.ui.UiState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import p7.j;
import p7.z_2;

public final class SubscriptionActionHandler implements Function0 {
    public final int mode;
    public final SubscriptionViewModel vm;

    public SubscriptionActionHandler(SubscriptionViewModel subscriptionViewModel, int i) {
        this.mode = i;
        this.vm = subscriptionViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                SubscriptionViewModel viewModel = vm;
                MutableStateFlow state = viewModel.uiState;
                // When no selection is pending, mode 0 changes no state and starts no purchase
                // block.
                j pending = ((UiState) state.getValue()).pendingSelection;
                if (pending != null) {
                    SubscriptionItem item = (SubscriptionItem) pending.a;
                    int index = ((Number) pending.b).intValue();
                    Object value;
                    // store the chosen index and clear the pending selection
                    while (!state.compareAndSet(value = state.getValue(), UiState.copy$default((UiState) value, null, null, index, null, 3))) {}
                    b0_2.x(ViewModelKt.getViewModelScope(viewModel), null, null, new PurchaseLaunchBlock(viewModel, item, null, 0), 3);
                }
                return z_2.a;
            }
            case 1: {
                MutableStateFlow state = vm.uiState;
                Object value;
                // clear the pending selection
                while (!state.compareAndSet(value = state.getValue(), UiState.copy$default((UiState) value, null, null, 0, null, 7))) {}
                return z_2.a;
            }
            // Every mode other than 0 and 1, including mode 2 from the cancel button, takes the
            // same path as mode 1.
            default: {
                MutableStateFlow state = vm.uiState;
                Object value;
                while (!state.compareAndSet(value = state.getValue(), UiState.copy$default((UiState) value, null, null, 0, null, 7))) {}
                return z_2.a;
            }
        }
    }
}
