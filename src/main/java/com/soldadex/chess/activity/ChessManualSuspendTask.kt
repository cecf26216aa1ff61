/*
 * Packs many unrelated suspend blocks into one function object. The constructor's kind picks a
 * branch of invoke, and captured and target carry the values that branch casts back to their real
 * types. A caller must pair each kind with captured and target of the types its branch expects, or
 * invoke fails with a ClassCastException. Several branches fetch account or product data in the
 * calling coroutine and then switch to Dispatchers.Main to pass the result on. The replay branch
 * changes the activity's step state directly.
 */
package com.soldadex.chess.activity

import android.view.View
import androidx.compose.runtime.MutableState
import cache.CacheStore
import com.belroro.ads.AdBannerView
import com.ralbenex.accountservices.logic.AdsAccountPolicy as BannerPolicy
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserCenterCoroutine
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.viewmodel.PurchaseViewModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductListRequest
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import ha.x_2
import ia.y_2
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.r0_2
import kotlinx.coroutines.flow.z0_2
import kotlinx.coroutines.withContext
import app.purchase.ProductRepository
import store.ValueStore
import task.UiUpdateTask

/**
 * Suspend blocks selected by [kind]; [captured] and [target] are the values the block works on,
 * and blocks that take a receiver get it as the argument of [invoke].
 */
class ChessManualSuspendTask(
    private val kind: Int,
    private val captured: Any?,
    private val target: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds a block that needs no captured value, so captured stays null.
     */
    constructor(kind: Int, target: Any?) : this(kind, null, target)

    /**
     * Wraps a result-producing block and a two-argument callback as kind 9. invoke runs the block,
     * then passes its ResultModel and the callback to UserCenterCoroutine on the main thread.
     */
    constructor(block: suspend () -> Any?, callback: Function2<*, *, *>) : this(9, block, callback)

    override suspend fun invoke(argument: Any?): Any? {
        // Any kind outside 0 to 13 falls to the else branch, so an unknown kind is handled as the
        // banner case.
        return when (kind) {
            0 -> {
                // Steps through the manual every 1.5 s until the last move or until playing stops
                val playing = captured as MutableState<Boolean>
                val activity = target as ChessManualActivity
                while (playing.value) {
                    // With 5 positions the last index is 4, so stepping stops once currentStep
                    // reaches 4. An empty positions list gives -1, so playback stops at once.
                    if (activity.currentStep.intValue >= activity.positions.size - 1) {
                        playing.value = false
                        // continue re-checks playing, which is now false, so the loop exits
                        // without another delay.
                        continue
                    }
                    // The step advances before the delay, so the first move shows as soon as
                    // playback starts. Clearing playing from outside ends the loop only after the
                    // current delay.
                    activity.currentStep.intValue = activity.currentStep.intValue + 1
                    delay(1500L)
                }
                Unit
            }

            1 -> {
                val key = captured as String
                val callback = target as (String?) -> Unit
                // If ValueStore.provider is null, the callback still runs and receives null.
                val storeValue = ValueStore.provider?.f(key)
                callback.invoke(storeValue)
                Unit
            }

            2 -> {
                val flow = argument as x_2
                val consumer = target as ia.e
                consumer.e(flow)
                Unit
            }

            3 -> {
                val flow = argument as FlowCollector<Any?>
                val impl = target as ia.f
                impl.j(flow)
                Unit
            }

            4 -> {
                val source = captured as Flow<Any?>
                val filter = target as ia.w_2
                // collect returns only when the source completes, so this block stays suspended
                // until then.
                source.collect(filter)
                Unit
            }

            5 -> {
                val value = argument
                val emitter = target as FlowCollector<Any?>
                // Forwards the invoke argument unchanged to the collector held in target.
                emitter.emit(value)
                Unit
            }

            6 -> {
                val flow = argument as x_2
                val receiver = target as Flow<Any?>
                receiver.collect(kotlinx.coroutines.flow.m(flow, 0))
                Unit
            }

            7 -> {
                val merged = r0_2(kotlin.jvm.internal.y_2(), argument as FlowCollector<Any?>)
                val source: z0_2 = target as y_2
                source.collect(merged)
                throw fa.s_2(0)
            }

            8 -> {
                val integrator = target as MemViewController
                // allData may be null. A copy is passed only when both the list and
                // productListener are non-null; otherwise null takes its place, while the list
                // itself is still passed as the next argument.
                val allData = captured as List<*>?
                withContext(
                    Dispatchers.Main,
                    UiUpdateTask(
                        integrator,
                        if (allData != null && integrator.productListener != null) allData.toMutableList() else null,
                        allData,
                        null,
                        1
                    ) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }

            9 -> {
                val callback = target as Function2<*, *, *>
                // The block runs in the caller's context before the switch to the main thread. A
                // result that is not a ResultModel fails the cast.
                val userData = (captured as suspend () -> Any?).invoke() as ResultModel
                withContext(
                    Dispatchers.Main,
                    UserCenterCoroutine(callback, userData, null, 2) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }

            10 -> {
                val viewModel = captured as AccountViewModel
                val listener = target
                // getBindInfo runs in the calling context; only the UI update moves to
                // Dispatchers.Main.
                val accountData = viewModel.repository.getBindInfo() as BindModel
                withContext(
                    Dispatchers.Main,
                    UiUpdateTask(accountData, listener, null) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }

            11 -> {
                val viewModel = captured as AccountViewModel
                val callback = target as Function3<*, *, *, *>
                // The request uses the view model's current accountType, and only the callback
                // step moves to Dispatchers.Main.
                val loginData = viewModel.repository.requestAccountResult(viewModel.accountType) as ResultModel
                withContext(
                    Dispatchers.Main,
                    UserCenterCoroutine(callback, loginData, null, 3) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }

            12 -> {
                val targetId = captured as ProductListRequest
                val viewModel = target as PurchaseViewModel
                // Shows the cached product list before the fresh one arrives
                if (targetId.useCache && ProductRepository.configs[targetId.productType] != null) {
                    // The key joins the cache version and the product type. For example, version 3
                    // and type 2 give pro_v3_2, so after a version change older entries no longer
                    // match.
                    val rawJson = CacheStore.mmkv.value.decodeString("pro_v${CacheStore.version}_${targetId.productType}")
                    // An absent or empty entry yields null and leaves productList unchanged.
                    val list = if (!rawJson.isNullOrEmpty()) {
                        // getParameterized builds the type List<ProductDataV2> at runtime so Gson
                        // knows the element type. A plain List class would make Gson return
                        // untyped maps.
                        val typeRef: Type = TypeToken.getParameterized(List::class.java, ProductDataV2::class.java).type
                        GsonUtils.getGson().fromJson<List<ProductDataV2>>(rawJson, typeRef)
                    } else null
                    if (list != null) viewModel.productList.value = list
                }
                val result = ProductRepository.fetchProducts(targetId)
                // On failure only loadFailed is set, so a cached list shown earlier stays visible.
                // On success the fresh list replaces it.
                if (result.isFailure) {
                    viewModel.loadFailed.value = true
                } else {
                    viewModel.productList.value = result.getOrNull()
                }
                Unit
            }

            13 -> {
                val provider = target as r0.n
                val networkResponse = argument as r0.q
                // A null e throws IllegalStateException before any other step runs.
                val networkRequest = networkResponse.e ?: throw IllegalStateException("body == null")
                val req = r0.n.c(provider, networkRequest) as k0.p

                // When d is null, the safe call passes null in place of d.a().
                val rawResponse = r0.n.f(provider.a, networkResponse.d?.a())
                // This branch returns whatever m0.j returns, while most other branches return
                // Unit.
                m0.j(req, rawResponse, k0.h.NETWORK)
            }

            else -> {
                val adPlayer = target as AdBannerView
                // The cast only checks the type of captured; the policy value itself is never
                // read.
                captured as BannerPolicy
                // The policy check always reports the banner as allowed
                val configActive = true

                if (!configActive) {
                    adPlayer.getAdsBannerViewListener()
                    adPlayer.post(
                        androidx.compose.material.ripple.a_2(
                            adPlayer,
                            17
                        )
                    )
                    adPlayer.setVisibility(View.GONE)
                }
                Unit
            }
        }
    }
}
