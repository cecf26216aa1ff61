package purchase

import java.util.concurrent.ConcurrentHashMap

/** Holds the purchase modules that the application registered at start, by type. */
class PurchaseManager {
    companion object {
        val instance = PurchaseManager()
        val modules = ConcurrentHashMap<Int, PurchaseModule>()
    }
}
