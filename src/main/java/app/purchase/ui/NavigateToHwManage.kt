package app.purchase.ui

/**
 * Effect event that asks the UI to open management for productId.
 */
data class NavigateToHwManage(val productId: String) : SubscriptionEffectEvent()
