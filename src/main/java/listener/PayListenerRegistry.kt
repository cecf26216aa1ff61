package listener

/** Listeners told when a paid purchase is being applied. */
object PayListenerRegistry {
    interface PayListener {
        fun onPurchaseStart()
    }

    val listeners = mutableListOf<PayListener>()
}
