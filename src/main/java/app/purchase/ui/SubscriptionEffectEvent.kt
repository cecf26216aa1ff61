package app.purchase.ui

/** What the subscription page is told once: a cancel worked, failed (with the server's word), or a store page to open. */
open class SubscriptionEffectEvent {
    object Success : SubscriptionEffectEvent()
    data class Error(val msg: String?) : SubscriptionEffectEvent()
}
