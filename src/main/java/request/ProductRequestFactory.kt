package request

import com.ralbenex.accountservices.proxy.req.ProxyRequest

/** A request for the given products of the maker's own billing (type 2). */
object ProductRequestFactory {
    fun createRequest(vararg productIds: String) = ProxyRequest().apply {
        type = 2
        items = arrayListOf(*productIds)
    }
}
