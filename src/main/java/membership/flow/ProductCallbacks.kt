/*
 * Hooks with no-op defaults: handleProducts returns false, so the caller binds products itself.
 */
package membership.flow

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProxyRequest

interface ProductCallbacks {
    fun handleProducts(list: List<ProductDataV2>?): Boolean {
        return false
    }

    fun validateRequest(req: ProxyRequest) {
    }
}
