package app.privacy

/** Feature bits of the account module, such as 0x10 (subscription management shown) and 0x80 (no update check). */
class PurchaseFlags {
    var flags: Int = 0

    // The user center and settings read these bits under their own names.
    /** Bit 0x2: the user center hides the account's name and uid. */
    fun isEnabled() = flags and 0x2 != 0
    fun isSubscriptionHidden() = flags and 0x10 == 0
}
