package app.purchase.ui

/**
 * Subscription screen state; cancelingIndex becomes -1 once a cancellation finishes.
 */
data class UiState(
    val pageState: HttpConnection,
    val subscriptions: List<SubscriptionItem>,
    val cancelingIndex: Int,
    val confirmDialog: Pair<SubscriptionItem, Int>?,
)
