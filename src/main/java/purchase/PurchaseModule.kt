package purchase

/** A purchase module (one pay channel) registered in META-INF/services under its type number. */
interface PurchaseModule {
    fun type(): Int
}
