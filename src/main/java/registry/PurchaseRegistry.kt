package registry

import android.util.SparseArray
import app.purchase.ProductRepository

/** The purchase handlers by purchase class (PurchaseReq.purchaseClassV2). */
object PurchaseRegistry {
    @JvmField
    val purchases = SparseArray<ProductRepository>()
}
