package app.privacy

/** Feature bits of the account module, such as 0x10 (subscription management shown) and 0x80 (no update check). */
class PurchaseFlags {
    var flags: Int = 0
}
