/*
 * Implements AnimatorSource, OaidSource and FlowSource and adds static helpers for file entries
 * and protocol lists. createSlideInAnimators slides a view in from the right over 400 ms.
 * requestFlow splits a URL into base and path, fetches once for that path and wraps the result in
 * a flow. getOaid answers from IdentifierProvider and, on first need, queries it and registers a
 * content observer so that a later change is seen.
 */
package com.ralbenex.accountservices.logic

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.animation.DecelerateInterpolator
import animation.AnimatorSource
import app.identifier.IdentifierProvider
import app.identifier.OaidObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import oaid.OaidSource
import source.FlowSource
import va.g0_2
import va.h0_2
import va.i0_2
import java.io.EOFException
import java.util.concurrent.TimeUnit

class MiscHelpers : AnimatorSource, OaidSource, FlowSource {

    /**
     * True for String and for null, false for every other value, including CharSequence types that
     * are not String.
     */
    override fun isStringOrNull(value: Any?): Boolean = value is String || value == null

    /**
     * The view starts shifted right by the root view's width and returns to translationX 0; the
     * caller must start the returned animator.
     */
    override fun createSlideInAnimators(view: View): Array<Animator> {
        // 创建从右侧滑入的动画
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            view.rootView.width.toFloat(),
            0f
        ).apply {
            duration = 400L
            // A factor of 1.8 makes the motion slow down more sharply near the end than the
            // default factor of 1.0.
            interpolator = DecelerateInterpolator(1.8f)
        }
        return arrayOf(animator)
    }

    suspend fun requestFlow(url: String): Flow<Any>? {
        // The match is the scheme, host and the slash after it; with path v1/info the base ends at
        // that slash and the path is v1/info, while a URL lacking an http or https prefix or that
        // slash returns null.
        val baseUrl = "^(https?:\\/\\/[^\\/]+\\/)"
        val matchResult = Regex(baseUrl).find(url)
        val baseUrlResult = matchResult?.value ?: return null
        val path = url.replace(baseUrlResult, "")

        val clientBuilder = g0_2()
        clientBuilder.a(30L, TimeUnit.SECONDS)
        val httpClient = h0_2(clientBuilder)

        val retrofitBuilder = d3.f(10)
        retrofitBuilder.b_3 = httpClient
        (retrofitBuilder.e as ArrayList<Any?>).add(a7.d(2))
        retrofitBuilder.j(baseUrlResult)
        val api = retrofitBuilder.k().b(AppInfoApi::class.java)
        // The fetch runs here, while requestFlow itself runs, so flowOn(Dispatchers.IO) below
        // affects only the emit of a body already fetched.
        val body = api.fetchAppInfo(path)

        // 定义下载流
        return flow<Any> { emit(body) }.flowOn(Dispatchers.IO)
    }

    override fun getOaid(context: Context?): String? {
        // A null context gives null before IdentifierProvider is touched.
        if (context == null) {
            return null
        }

        // The value getInstance returns is ignored; support is then read from IdentifierProvider.
        IdentifierProvider.getInstance(context)
        if (!IdentifierProvider.isSupported) {
            return null
        }

        IdentifierProvider.getInstance(context)
        if (!IdentifierProvider.isSupported) {
            return null
        }

        // A cached value returns at once, with no query and no observer registration.
        val cachedOaid = IdentifierProvider.oaid
        if (cachedOaid != null) {
            return cachedOaid
        }
        // The oaid is read again at the end, so the result stays null if this query has not filled
        // it.
        IdentifierProvider.queryId(0)
        // Watch the provider so that a later OAID update is picked up
        if (IdentifierProvider.oaidObserver == null) {
            // The observer is stored on IdentifierProvider before it is registered, so later calls
            // see it non-null and register at most once.
            val appContext = IdentifierProvider.appContext
            val observer = OaidObserver(null)
            observer.client = IdentifierProvider.instance
            observer.type = 0
            IdentifierProvider.oaidObserver = observer
            appContext.contentResolver.registerContentObserver(
                Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                true,
                IdentifierProvider.oaidObserver
            )
        }
        return IdentifierProvider.oaid
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MiscHelpers? = null

        @JvmStatic
        fun isNotClassFile(entry: mb.v_2): Boolean {
            // The check ignores case, so an entry ending in .CLASS also counts as a class file.
            return !entry.b().endsWith(".class", true)
        }

        @JvmStatic
        fun protocolNames(protocols: List<i0_2>): List<String> {
            // Drops every HTTP_1_0 entry, keeps the order of the rest and maps each one to its
            // String.
            return protocols.
            filterNot { it == i0_2.HTTP_1_0 }
                .map { it.a }
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<i0_2>): ByteArray {
            val heapBuffer = mb.e()
            // Each name is handed to the buffer as its length followed by its text, in the order
            // protocolNames returns.
            for (protocol in MiscHelpers.protocolNames(protocols)) {
                heapBuffer.Q(protocol.length)
                heapBuffer.Y(protocol)
            }
            return heapBuffer.H(heapBuffer.b_3)
        }
    }
}
