/*
 * Runs an HTTP call from a CallFactory as a coroutine suspension. execute builds a request from a
 * HeadersBuilder, enqueues it, and resumes when the callback delivers a Response2. It then hands a
 * converted response to the caller's block and closes the response afterwards. The instance only
 * wraps a factory for equality and printing; execute is static and uses the factory passed to it.
 */
package app.network3

import callback.UpdateController
import com.ralbenex.accountservices.ui.subscription.HttpConnection
import httpcall.CallFactory
import httpcall.Response2
import httpconvert.buildHttpResponse
import httpconvert.buildRequest
import httpdata.HeadersBuilder
import httpdata.ResponseBuilder
import kotlinx.coroutines.suspendCancellableCoroutine

class CallFactoryNetworkClient(@JvmField val callFactory: CallFactory) {

    override fun equals(other: Any?): Boolean {
        return other is CallFactoryNetworkClient && callFactory == other.callFactory
    }

    override fun hashCode(): Int {
        return callFactory.hashCode()
    }

    override fun toString(): String {
        return "CallFactoryNetworkClient(callFactory=$callFactory)"
    }

    companion object {
        @JvmStatic
        suspend fun <T> execute(
            callFactory: CallFactory,
            requestBuilder: HeadersBuilder,
            block: suspend (ResponseBuilder) -> T
        ): T {
            val call = callFactory.newCall(buildRequest(requestBuilder))

            // Enqueue the call and suspend until the callback resumes with the response
            val response = suspendCancellableCoroutine<Response2> { continuation ->
                continuation.invokeOnCancellation(HttpConnection(call, 24))
                call.enqueue(UpdateController(continuation, 3))
            }

            // use closes the response even when block throws, so block must finish reading the
            // response before it returns.
            return response.use {
                block(buildHttpResponse(response))
            }

        }
    }

}
