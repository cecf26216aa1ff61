/*
 * Turns subscription effect events from a flow into feedback for the user. Success and failure
 * each show a short toast with the message given at construction, and a navigate event opens the
 * subscription page for its product id. Other events are ignored.
 */
package com.ralbenex.accountservices.ui.subscription

import android.app.Activity
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import app.purchase.ui.NavigateToHwManage
import app.purchase.ui.SubscriptionEffectEvent as NavigationEvent
import app.purchase.ui.SubscriptionEffectEvent.Error as ShowFailureEvent
import app.purchase.ui.SubscriptionEffectEvent.Success as ShowSuccessEvent

class SubscriptionEventCollector(
    val context: Context,
    val successMessage: String,
    val failureMessage: String
) : FlowCollector<NavigationEvent> {

    override suspend fun emit(value: NavigationEvent) {
        if (value is ShowSuccessEvent) {
            Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
        } else if (value is ShowFailureEvent) {
            Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show()
        } else if (value is NavigateToHwManage) {
            // Opening the page needs an Activity, so with any other Context the navigate event
            // does nothing.
            if (context is Activity) {
                context.openSubscriptionPage(value.productId)
            }
        }
    }
}
