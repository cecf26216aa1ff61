/*
 * Rewrites each outgoing OkHttp request so that its parameters travel as one ciphertext from
 * DesCipher.encrypt. For non-POST requests, the query string is parsed into a map and then into a
 * Gson JsonObject stamped with the current millisecond time. That object is encrypted, and the URL
 * is rebuilt as the text before the first '?' plus a single parameter. POST requests with a
 * non-empty FormBody have their fields turned into the same JSON and replaced by an encrypted
 * body. The constructor's type picks the variant: 0 names the parameter enData and sends POST data
 * as raw JSON text, while any other value names it encData and sends a one-field form. Every
 * forwarded request also passes through ApiClient.addHeaders.
 */
package app.network

import android.net.Uri

import util.crypto.DesCipher

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.net.URLDecoder

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONArray

// Replaces the query or form parameters of a request with a single encrypted parameter.
class ParamEncryptionInterceptor(@JvmField val type: Int) : Interceptor {

    /**
     * Both branches of the when repeat the same steps. They differ only in the parameter name, in
     * type 0 turning array-looking query values into arrays, and in the shape of the replacement
     * POST body. Each path forwards exactly one request through chain.proceed.
     */
    override fun intercept(chain: Chain): Response {
        when (type) {
            0 -> {
                val request = chain.request()
                val method = request.method
                val requestBody = request.body
                val newRequest: Request
                if (method != "POST") {
                    var urlString = request.url.toString()
                    val params = HashMap<String, Any>()
                    val trimmed = urlString.trim()
                    val urlParts = trimmed.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // The query is the last part after a '?'
                    var query: String? = null
                    // With several '?' the loop keeps only the last part. For "h/p?x=1?y=2" the
                    // query is "y=2", while the rebuilt URL below keeps only "h/p".
                    if (trimmed.length > 1 && urlParts.size > 1) {
                        for (i in 1 until urlParts.size) {
                            query = urlParts[i]
                        }
                    }
                    if (query != null) {
                        val pairs = query.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (pair in pairs) {
                            // Trailing empties are dropped, so "b=" becomes ["b"] and "a=1=2"
                            // keeps only "1" as its value.
                            val keyValue = pair.split("[=]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (keyValue.size > 1) {
                                // The raw, still percent-encoded value is stored; only
                                // array-looking values are decoded, in the step below.
                                params[keyValue[0]] = keyValue[1]
                                val decoded = URLDecoder.decode(keyValue[1], "UTF-8")
                                // Values that look like JSON arrays are sent as arrays
                                if (decoded.startsWith("[") && decoded.endsWith("]")) {
                                    // Example: "%5B1%2C2%5D" decodes to "[1,2]" and becomes a Gson
                                    // array of the strings "1" and "2". Text that starts with '['
                                    // and ends with ']' but is not valid JSON makes JSONArray
                                    // throw, and that exception leaves intercept.
                                    val jsonArray = JSONArray(decoded)
                                    val array = JsonArray()
                                    for (i in 0 until jsonArray.length()) {
                                        array.add(jsonArray.get(i).toString())
                                    }
                                    params[keyValue[0]] = array
                                }
                            } else if (keyValue.isNotEmpty()) {
                                val key = keyValue[0]
                                if (key != "") {
                                    params[key] = ""
                                }
                            }
                        }
                    }
                    // With no parsed parameters, the URL is left unchanged and no timestamp is
                    // added.
                    if (params.isNotEmpty()) {
                        val jsonObject = JsonObject()
                        // HashMap iteration order is unspecified, so the property order in the
                        // JSON need not follow the query order.
                        for ((key, value) in params) {
                            if (value is String) {
                                jsonObject.addProperty(key, value)
                                continue
                            }
                            if (value is JsonArray) {
                                jsonObject.add(key, value)
                                continue
                            }
                            jsonObject.addProperty(key, value.toString())
                        }
                        // This is added last, so a query parameter named timestamp is replaced by
                        // the current time in milliseconds, because addProperty overwrites an
                        // existing member.
                        jsonObject.addProperty("timestamp", System.currentTimeMillis())
                        try {
                            val encrypted = DesCipher.encrypt(jsonObject.toString())
                            // The new URL is everything before the first '?' plus the single
                            // parameter. Uri.encode percent-escapes characters such as '+', '/'
                            // and '=' in the ciphertext.
                            urlString = String.format(
                                "%s?enData=%s",
                                *arrayOf<Any?>(urlString.split("\\?".toRegex()).toTypedArray()[0], Uri.encode(encrypted))
                            )
                        } catch (e: Exception) {
                            // If encryption throws, urlString keeps its original query and the
                            // request is sent with its parameters as they were.
                            e.printStackTrace()
                        }
                    }
                    val builder = request.newBuilder()
                    builder.url(urlString)
                    // Reapplying the original method and body leaves non-POST requests otherwise
                    // as they arrived.
                    builder.method(method, requestBody)
                    ApiClient.addHeaders(builder)
                    newRequest = builder.build()
                } else {
                    // Only a FormBody with at least one field is re-encoded. Any other body, or an
                    // empty form, falls through and is forwarded unchanged after headers are
                    // added.
                    if (requestBody is FormBody) {
                        if (requestBody.size > 0) {
                            // This starts as an empty body with no media type. It is what gets
                            // sent if encryption throws or returns null.
                            var newBody = "".toRequestBody(null)
                            val jsonObject = JsonObject()
                            for (i in 0 until requestBody.size) {
                                // FormBody.name and value return decoded text. A repeated name
                                // keeps only its last value, because addProperty replaces an
                                // existing member.
                                jsonObject.addProperty(requestBody.name(i), requestBody.value(i))
                            }
                            jsonObject.addProperty("timestamp", System.currentTimeMillis())
                            try {
                                val encrypted = DesCipher.encrypt(jsonObject.toString())
                                if (encrypted != null) {
                                    // The body is the literal JSON text {"enData":"<ciphertext>"}
                                    // with no media type.
                                    newBody = "{\"enData\":\"$encrypted\"}".toRequestBody(null)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val builder = request.newBuilder()
                            builder.method("POST", newBody)
                            ApiClient.addHeaders(builder)
                            // Returning here skips the shared forwarding path at the end of the
                            // branch.
                            return chain.proceed(builder.build())
                        }
                    }
                    val builder = request.newBuilder()
                    ApiClient.addHeaders(builder)
                    builder.method("POST", requestBody)
                    newRequest = builder.build()
                }
                return chain.proceed(newRequest)
            }
            else -> {
                val request = chain.request()
                val method = request.method
                val requestBody = request.body
                val newRequest: Request
                if (method != "POST") {
                    var urlString = request.url.toString()
                    // Unlike type 0, values stay plain strings and are never checked for JSON
                    // arrays.
                    val params = HashMap<String, String>()
                    val trimmed = urlString.trim()
                    val urlParts = trimmed.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // The query is the last part after a '?'
                    var query: String? = null
                    if (trimmed.length > 1 && urlParts.size > 1) {
                        for (i in 1 until urlParts.size) {
                            query = urlParts[i]
                        }
                    }
                    if (query != null) {
                        val pairs = query.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (pair in pairs) {
                            val keyValue = pair.split("[=]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (keyValue.size > 1) {
                                params[keyValue[0]] = keyValue[1]
                            } else if (keyValue.isNotEmpty()) {
                                val key = keyValue[0]
                                if (key != "") {
                                    params[key] = ""
                                }
                            }
                        }
                    }
                    if (params.isNotEmpty()) {
                        val jsonObject = JsonObject()
                        for ((key, value) in params) {
                            jsonObject.addProperty(key, value)
                        }
                        jsonObject.addProperty("timestamp", System.currentTimeMillis())
                        try {
                            val encrypted = DesCipher.encrypt(jsonObject.toString())
                            // This rebuilds the URL the same way as type 0, but names the
                            // parameter encData.
                            urlString = String.format(
                                "%s?encData=%s",
                                *arrayOf<Any?>(urlString.split("\\?".toRegex()).toTypedArray()[0], Uri.encode(encrypted))
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val builder = request.newBuilder()
                    builder.url(urlString)
                    builder.method(method, requestBody)
                    ApiClient.addHeaders(builder)
                    newRequest = builder.build()
                } else {
                    if (requestBody is FormBody) {
                        if (requestBody.size > 0) {
                            // The body is replaced by a form holding one encData field. If
                            // encryption throws or returns null, the form is sent with no fields.
                            val form = FormBody.Builder()
                            val jsonObject = JsonObject()
                            for (i in 0 until requestBody.size) {
                                jsonObject.addProperty(requestBody.name(i), requestBody.value(i))
                            }
                            jsonObject.addProperty("timestamp", System.currentTimeMillis())
                            try {
                                val encrypted = DesCipher.encrypt(jsonObject.toString())
                                if (encrypted != null) {
                                    form.add("encData", encrypted)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val builder = request.newBuilder()
                            builder.method("POST", form.build())
                            ApiClient.addHeaders(builder)
                            return chain.proceed(builder.build())
                        }
                    }
                    val builder = request.newBuilder()
                    ApiClient.addHeaders(builder)
                    builder.method("POST", requestBody)
                    newRequest = builder.build()
                }
                return chain.proceed(newRequest)
            }
        }
    }
}
