/*
 * Hosts the Compose subscription management screen with edge-to-edge drawing. The view model comes
 * from the viewModels delegate, so it is kept across configuration changes, and the screen's back
 * action finishes the activity.
 */
package com.ralbenex.accountservices.ui.subscription

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel

class SubscriptionManageActivity : ComponentActivity() {

    private val vm by viewModels<SubscriptionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            SubscriptionManageScreen(vm, onBack = ::finish)
        }
    }

    companion object {
        @Suppress("UNUSED")
        const val DEFAULT_MODE = 0
    }
}
