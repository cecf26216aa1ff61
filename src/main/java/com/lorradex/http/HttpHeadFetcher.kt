/*
 * Sends a request with the HEAD method to a URL through the shared client from ClientHolder and
 * returns a HeadResponse backed by that call and its response. Callers cancel the call, read the
 * status and read headers later through the returned object.
 */
package com.lorradex.http

import app.network2.c
import com.lorradex.annotation.Version
import com.lorradex.client.ClientHolder
import com.lorradex.model.HeaderEntry
import com.lorradex.net.HeadRequester
import com.lorradex.net.HeadResponse
import com.lorradex.util.FeatureFlags
import com.lorradex.util.HeaderValues
import va.j0_2
import va.o0_2
import za.n
import java.io.IOException

@Version(parts = [0, 1, 273, 54])
open class HttpHeadFetcher : HeadRequester {

    @Throws(IOException::class)
    override fun requestHead(url: String, headers: List<HeaderEntry>?): HeadResponse {
        val httpClient = ClientHolder.getHttpClient()
        // Without a client no request can be built, so the failure surfaces as the declared
        // IOException.
        if (httpClient == null) {
            throw IOException("can't get httpClient")
        } else {
            val builder = c(5)
            builder.g(url)
            builder.f("HEAD", null)
            // A null or empty list adds nothing; each value passes through HeaderValues.format
            // first.
            if (headers != null && headers.size > 0) {
                for (header in headers) {
                    builder.c(
                        header.name(),
                        HeaderValues.format(header.value())
                    )
                }
            }
            val call: n = httpClient.b(j0_2(builder))
            val respone = call.f()
            // With this flag on, the response is closed at once, yet statusCode and header still
            // read it later.
            if (FeatureFlags.isEnabled(2097152)) {
                respone.close()
            }

            return object : HeadResponse {


                override fun cancel() {
                    if (call != null && !call.q_2) {
                        call.cancel()
                    }
                }

                override fun statusCode(): Int {
                    return respone.d
                }

                override fun header(name: String): String {
                    return o0_2.a(name, respone)
                }
            }

        }
    }

}
