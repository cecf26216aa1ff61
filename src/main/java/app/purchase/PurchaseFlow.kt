/*
 * Runs one of three resumable suspend tasks, picked by the variant number each constructor fixes:
 * a delayed order lookup, a login-checked order creation and payment, or a fetch that builds its
 * result from a cached snapshot or a response body. The three constructors fill the same generic
 * slots with different types, and the cast back to the right type depends on the variant. create
 * copies those slots into a fresh instance, and invoke runs that instance's invokeSuspend.
 * invokeSuspend is a state machine: label records which suspension point was reached, and values
 * needed after resuming are parked in the slots before each suspending call and read back on
 * re-entry.
 */
package app.purchase

import analytics.PurchaseAnalytics
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import api.ApiException
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.LoginLauncher
import com.ralbenex.accountservices.logic.quick.QuickLoginAct
import com.ralbenex.accountservices.logic.quick.`QuickLoginAct$Companion$getQuickActivityResultLauncher$1`
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.OrderModel
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.commonbase.base.act.BaseActivity
import com.blankj.utilcode.util.AppUtils
import config.AccountConfig
import config.Channel
import e8.o
import fa.b0_2
import fa.e0_2
import fa.y_2
import k0.h
import kotlin.jvm.internal.c0_2
import kotlin.reflect.jvm.internal.types.e
import m0.j
import order.OrderRepository
import p7.l
import p7.m
import p7.z_2
import payment.PaymentCallback
import payment.PaymentLauncher
import presentation.PurchasePresenter
import r0.n
import r0.p
import r0.q
import session.UserSession
import support.PurchaseSupport
import t7.c
import v7.i

/**
 * Suspend block shared by three tasks, chosen by [variant]:
 * 0 waits, queries an order and hands the result to the main thread,
 * 1 checks the login and membership state, creates an order and starts the payment,
 * 2 stores a network response and builds the fetch result from the cache or the body.
 */
class PurchaseFlow : i, o<Any?, Any?, Any?> {
    /**
     * Resume point for invokeSuspend. It is 0 on first entry and is set just before each
     * suspending call so that re-entry skips finished steps; any value a branch does not handle
     * throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction: 1 for the first constructor, 0 for the second and 2 for the third. It
     * decides which branch create, invoke and invokeSuspend take.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the PurchaseManager for variants 0 and 1 and the snapshot reference for variant 2. It
     * is cast back according to variant, so a mismatched value fails with ClassCastException.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val host: Any?

    @JvmField
    val payload: Any?

    @JvmField
    var stateSlot: Any? = null

    /**
     * In variant 0 this is the order number. In variant 1 it is the OrderPayCallback, saved before
     * createOrder so it survives resumption at label 3. In variant 2 it is the reference that
     * receives the written value when resuming at label 1.
     */
    @JvmField
    var extraSlot: Any? = null

    /**
     * Holds the payment callback in variant 0 and the request in variant 2. In variant 1 it holds
     * the value passed to create, which is written back before every suspending call.
     */
    @JvmField
    var scopeSlot: Any? = null

    /**
     * Builds variant 1. The presenter goes into stateSlot, and scopeSlot stays null until create
     * fills it.
     */
    constructor(
        manager: PurchaseManager,
        activity: ComponentActivity,
        req: PurchaseReq,
        presenter: PurchasePresenter,
        completion: c<*>?
    ) : super(2, completion) {
        variant = 1
        owner = manager
        host = activity
        payload = req
        stateSlot = presenter
    }

    /**
     * Builds variant 0. The order number is kept in extraSlot and later read by the lookup at
     * label 2.
     */
    constructor(
        orderNo: String?,
        presenter: PurchasePresenter,
        manager: PurchaseManager,
        activity: ComponentActivity,
        req: PurchaseReq,
        paymentCallback: PaymentCallback?,
        completion: c<*>?
    ) : super(2, completion) {
        variant = 0
        extraSlot = orderNo
        stateSlot = presenter
        owner = manager
        host = activity
        payload = req
        scopeSlot = paymentCallback
    }

    /**
     * Builds variant 2. stateSlot is left null here; create puts the response there, and
     * invokeSuspend reads it at label 0.
     */
    constructor(
        snapshotRef: c0_2<Any?>,
        fetcher: n,
        responseRef: c0_2<Any?>,
        request: p,
        completion: c<*>?
    ) : super(2, completion) {
        variant = 2
        owner = snapshotRef
        host = fetcher
        payload = responseRef
        scopeSlot = request
    }

    /**
     * Returns a new instance with label 0, so it runs from the start. Variant 1 stores value in
     * scopeSlot and variant 2 stores it in stateSlot as the response; variant 0 ignores value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: c<*>): c<z_2> {
        when (variant) {
            0 -> return PurchaseFlow(
                extraSlot as String?, stateSlot as PurchasePresenter, owner as PurchaseManager,
                host as ComponentActivity, payload as PurchaseReq, scopeSlot as PaymentCallback?, completion
            ) as c<z_2>
            1 -> {
                val flow = PurchaseFlow(
                    owner as PurchaseManager, host as ComponentActivity, payload as PurchaseReq,
                    stateSlot as PurchasePresenter, completion
                )
                flow.scopeSlot = value
                return flow as c<z_2>
            }
            else -> {
                val flow = PurchaseFlow(
                    owner as c0_2<Any?>, host as n, payload as c0_2<Any?>, scopeSlot as p, completion
                )
                flow.stateSlot = value
                return flow as c<z_2>
            }
        }
    }

    /**
     * Builds a fresh instance through create and starts it with z_2.a as the initial result. p1 is
     * cast to y_2? for variants 0 and 1 and to q? for variant 2, so an argument of another type
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (create(p1 as y_2?, p2 as c<*>) as PurchaseFlow).invokeSuspend(z_2.a)
            1 -> (create(p1 as y_2?, p2 as c<*>) as PurchaseFlow).invokeSuspend(z_2.a)
            else -> (create(p1 as q?, p2 as c<*>) as PurchaseFlow).invokeSuspend(z_2.a)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED while waiting. Otherwise it returns unit for variants 0 and 1,
     * and for variant 2 the built fetch result or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val currentVariant = variant
        val unit = z_2.a
        val hostValue = host
        val ownerValue = owner
        val payloadValue = payload
        var mimeType: String? = null
        var fetchResult: Any? = null
        when (currentVariant) {
            0 -> {
                val suspended = u7.a_2.COROUTINE_SUSPENDED
                var queried: Any? = null
                // The do-while(false) with a label works as a jump target: breaking out of it
                // skips straight to building the handler with the queried value.
                queryOrder@ do {
                    when (label) {
                        // First entry passes 2000L to b0_2.k and returns if that reports
                        // suspension; resuming at label 1 then continues to the query.
                        0 -> {
                            e.q(result)
                            label = 1
                            if (b0_2.k(2000L, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> e.q(result)
                        2 -> {
                            e.q(result)
                            // On resumption after the query, the field a of the delivered m is
                            // used as the queried value.
                            queried = (result as m).a
                            break@queryOrder
                        }
                        // Label 3 is reached only after the handler step has resumed, so nothing
                        // is left to do.
                        3 -> {
                            e.q(result)
                            return unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val repository = OrderRepository.INSTANCE
                    val orderNo = extraSlot as String?
                    label = 2
                    queried = repository.queryOrder(orderNo, true, this)
                    if (queried === suspended) {
                        return suspended
                    }
                } while (false)
                val presenter = stateSlot as PurchasePresenter
                val manager = ownerValue as PurchaseManager
                val activity = hostValue as ComponentActivity
                val req = payloadValue as PurchaseReq
                val paymentCallback = scopeSlot as PaymentCallback?
                val handler = QueriedOrderHandler(queried, presenter, manager, activity, req, paymentCallback, null)
                // Label 3 is set first so that, if the call suspends, resumption lands in case 3
                // and ends with unit.
                label = 3
                if (b0_2.G(kotlinx.coroutines.internal.n.a, handler, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            1 -> {
                val manager = ownerValue as PurchaseManager
                val activity = hostValue as ComponentActivity
                val presenter = stateSlot as PurchasePresenter
                val req = payloadValue as PurchaseReq
                val scope = scopeSlot as y_2?
                val suspended = u7.a_2.COROUTINE_SUSPENDED
                // Assigned either before createOrder or, after resumption at label 3, from
                // extraSlot; both paths reach the order result handling with it set.
                lateinit var callback: OrderPayCallback
                var orderResult: Any? = null
                // Nested labeled blocks act as jumps. Breaking loginChecked skips the login wait
                // when a token exists, breaking awaitLogin goes to the Boolean login check, and
                // breaking createOrder goes to order result handling.
                createOrder@ do {
                    loginChecked@ do {
                        var loginResult: Any? = null
                        awaitLogin@ do {
                            var deferred: Any? = null
                            when (label) {
                                0 -> {
                                    e.q(result)
                                    PurchaseSupport.reportStart(manager, activity, req, null, 28)
                                    val account = UserSession.current
                                    val token: String? = account?.token
                                    // A non-empty token counts as logged in. A null or empty token
                                    // reports the -3 error first and then opens a login screen.
                                    if (token != null && token.length != 0) {
                                        break@loginChecked
                                    }
                                    val lib = JniLib
                                    // The -3 error reaches both the presenter and PurchaseSupport
                                    // before any login screen opens. The purchase continues only
                                    // if the login later yields true.
                                    presenter.onPurchaseError(-3, r0.g.e(2131755518, lib.getMsg(-3)))
                                    PurchaseSupport.reportFailure(manager, activity, req, r0.g.e(2131755518, lib.getMsg(-3)))
                                    r0.g.e(2131755518, lib.getMsg(-3))
                                    scopeSlot = scope
                                    label = 1
                                    val baseActivity: BaseActivity =
                                        (presenter.memViewController as MemViewController).activity
                                    // The value from b0_2.a() is handed to both login callbacks,
                                    // then cast to e0_2 and awaited at label 2.
                                    deferred = b0_2.a()
                                    val configHolder = AccountConfig.holder
                                    val channel = configHolder.get().channelState.value as Channel
                                    // Quick login is used only when the current channel and its option flag allow it
                                    quickLogin@ do {
                                        // For example, a channel in primaryGroup with bit 0x10 of
                                        // primaryFlags set takes the quick path. Otherwise the
                                        // secondary group with bit 8 of secondaryFlags is checked,
                                        // and if neither holds, LoginLauncher is used instead.
                                        if (!Channel.primaryGroup.contains(channel.key)
                                            || (configHolder.get().loginOptions.primaryFlags and 0x10) == 0
                                        ) {
                                            val otherChannel = configHolder.get().channelState.value as Channel
                                            if (!Channel.secondaryGroup.contains(otherChannel.key)
                                                || (configHolder.get().loginOptions.secondaryFlags and 8) == 0
                                            ) {
                                                LoginLauncher.launch(
                                                    baseActivity,
                                                    baseActivity,
                                                    baseActivity.activityResultRegistry,
                                                    androidx.activity.compose.b(deferred, 8)
                                                )
                                                break@quickLogin
                                            }
                                        }
                                        val registry: ActivityResultRegistry = baseActivity.activityResultRegistry
                                        val loginCallback =
                                            androidx.lifecycle.viewmodel.compose.a_2(2, deferred, baseActivity)
                                        // launcherRef is filled only after register returns, so
                                        // both the lifecycle observer and the result callback read
                                        // the launcher through it; they also share the handled
                                        // flag.
                                        val launcherRef = c0_2<Any?>()
                                        val handled = kotlin.jvm.internal.y_2()
                                        val lifecycle: Lifecycle? = baseActivity.lifecycle
                                        if (lifecycle != null) {
                                            lifecycle.addObserver(
                                                `QuickLoginAct$Companion$getQuickActivityResultLauncher$1`(handled, launcherRef)
                                            )
                                        }
                                        // The registration uses a fixed key, and QuickLoginAct is
                                        // launched only when a launcher came back.
                                        val launcher: ActivityResultLauncher<Intent>? = registry.register(
                                            "activity_rq#quick_login",
                                            ActivityResultContracts.StartActivityForResult(),
                                            androidx.transition.a_2(2, handled, loginCallback, launcherRef)
                                        )
                                        launcherRef.a = launcher
                                        if (launcher != null) {
                                            launcher.launch(Intent(baseActivity, QuickLoginAct::class.java))
                                        }
                                    } while (false)
                                    if (deferred === suspended) {
                                        return suspended
                                    }
                                }
                                // On resumption at label 1, the result is taken as the value to
                                // await.
                                1 -> {
                                    e.q(result)
                                    deferred = result
                                }
                                2 -> {
                                    e.q(result)
                                    loginResult = result
                                    break@awaitLogin
                                }
                                3 -> {
                                    callback = extraSlot as OrderPayCallback
                                    e.q(result)
                                    orderResult = (result as m).a
                                    break@createOrder
                                }
                                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            val loginDeferred = deferred as e0_2
                            scopeSlot = scope
                            // Label 2 is set before awaiting so that the Boolean login outcome
                            // arrives in case 2.
                            label = 2
                            loginResult = loginDeferred.b(this)
                            if (loginResult === suspended) {
                                return suspended
                            }
                        } while (false)
                        // A false login outcome reports the finish and error -4, and no order is
                        // created.
                        if (!(loginResult as Boolean)) {
                            PurchaseSupport.reportFinish(manager, activity, req)
                            presenter.onPurchaseError(-4, r0.g.e(2131755512, JniLib.getMsg(-4)))
                            return unit
                        }
                    } while (false)
                    val productDataV2: ProductDataV2? = req.productDataV2
                    val productType: Int? = productDataV2?.productType
                    // Only products with productType 1001 skip the memPer check. For example,
                    // productType 1002 with memPer true is refused with error 1008 and a finish
                    // report.
                    if (productDataV2 == null || productType == null || productType != 1001) {
                        val memPer: Boolean? = UserSession.current?.memPer
                        if (memPer?.takeIf { it } != null) {
                            val lib = JniLib
                            PurchaseSupport.reportFailure(manager, activity, req, r0.g.e(2131755511, lib.getMsg(1008)))
                            presenter.onPurchaseError(1008, r0.g.e(2131755511, lib.getMsg(1008)))
                            PurchaseSupport.reportFinish(manager, activity, req)
                            return unit
                        }
                    }
                    AppUtils.getAppName()
                    callback = OrderPayCallback(presenter, manager, activity, req, 0)
                    // A pay type of 0 or none falls back to the one mapped from the pay method
                    val payType: Int? = req.payType?.takeIf { it != 0 } ?: when (req.payMethod) {
                        // For example, payType 0 with payMethod 4 yields 5, while payMethod 3
                        // yields null, which is passed to createOrder as is.
                        1 -> 1
                        2 -> 2
                        4 -> 5
                        5 -> 4
                        10 -> 21
                        else -> null
                    }
                    val repository = OrderRepository.INSTANCE
                    val productId = req.productId
                    // The scope and callback are saved into slots before suspending, because case
                    // 3 reads the callback back from extraSlot.
                    scopeSlot = scope
                    extraSlot = callback
                    label = 3
                    orderResult = repository.createOrder(productId, payType, true, this)
                    if (orderResult === suspended) {
                        return suspended
                    }
                } while (false)
                // A result that is an instance of l counts as failure; any other result is cast to
                // OrderModel.
                val failed = orderResult is l
                if (!failed) {
                    val model = (if (failed) null else orderResult) as OrderModel?
                    if (model != null) {
                        val data: OrderData? = model.data
                        if (data != null) {
                            // The order data is stored on req before pay receives req along with
                            // the callback.
                            req.orderDataV2 = data
                            val product = (callback.presenter as PurchasePresenter).productData as ProductDataV2
                            val analytics = PurchaseAnalytics()
                            val userNo: String? = UserSession.current?.userNO
                            // A missing user number, order number or subject is sent to analytics
                            // as the text "null".
                            val userText = userNo ?: "null"
                            val orderNo: String? = data.orderNo
                            val orderText = orderNo ?: "null"
                            val subject: String? = product.subject
                            analytics.reportOrder(userText, orderText, subject ?: "null", product.price.toString())
                            (PaymentLauncher.instanceLazy.value as PaymentLauncher).pay(activity, req, callback)
                            return unit
                        }
                    }
                    // A null model or null order data ends in a -1 failure through the callback,
                    // without calling pay.
                    callback.onFailure(-1, "orderResult.getOrNull() is null")
                } else {
                    // For an ApiException, its code and message are forwarded, with the fallback
                    // text used when the message is null. Any other error is reported as -1.
                    val error = m.a(orderResult)
                    val fallbackMessage = "orderResult is failure"
                    if (error is ApiException) {
                        val code = error.code
                        val message = error.message
                        callback.onFailure(code, message ?: fallbackMessage)
                    } else {
                        callback.onFailure(-1, "orderResult is failure")
                    }
                }
                return unit
            }
            else -> {
                // Variant 2 keeps snapshotRef and responseRef as shared references whose field a
                // is read and replaced during the fetch.
                val responseRef = payloadValue as c0_2<Any?>
                val snapshotRef = ownerValue as c0_2<Any?>
                val fetcher = hostValue as n
                // Starts as the suspension marker, which the comparisons below check against, and
                // is later reused to hold the result.
                var outcome: Any? = u7.a_2.COROUTINE_SUSPENDED
                lateinit var response: q
                var bodyRead: Any? = null
                readBody@ do {
                    val target: c0_2<Any?>
                    val written: Any?
                    when (label) {
                        0 -> {
                            e.q(result)
                            // On first entry the response comes from stateSlot, where create put
                            // it. The response and snapshotRef are saved before n.d so that
                            // resuming at label 1 can restore them.
                            response = stateSlot as q
                            val snapshot = snapshotRef.a as l0.e?
                            val cachedResponse = responseRef.a as q?
                            stateSlot = response
                            extraSlot = snapshotRef
                            label = 1
                            written = n.d(fetcher, snapshot, cachedResponse, response, this)
                            if (written === outcome) {
                                return outcome
                            }
                            target = snapshotRef
                        }
                        1 -> {
                            target = extraSlot as c0_2<Any?>
                            response = stateSlot as q
                            e.q(result)
                            written = result
                        }
                        2 -> {
                            response = stateSlot as q
                            e.q(result)
                            bodyRead = result
                            break@readBody
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The value from n.d is stored in the snapshot reference whether it came back
                    // directly or through resumption at label 1.
                    target.a = written
                    n.h(response)
                    val snapshot = snapshotRef.a
                    // A non-null snapshot takes the cached path: responseRef is replaced by
                    // fetcher.j of the snapshot, and the source comes from fetcher.i; the response
                    // body is not read.
                    if (snapshot != null) {
                        responseRef.a = fetcher.j(snapshot as l0.e)
                        val cachedSnapshot = snapshotRef.a!!
                        val source = fetcher.i(cachedSnapshot as l0.e)
                        val url = fetcher.a
                        val cachedResponse = responseRef.a as q?
                        if (cachedResponse != null) {
                            val contentType = cachedResponse.d
                            if (contentType != null) {
                                mimeType = contentType.a()
                                fetchResult = mimeType
                            }
                        }
                        // mimeType stays null when there is no cached response or its d is null;
                        // n.f then receives only the url to work with.
                        val resolvedMimeType = n.f(url, mimeType)
                        val dataSource = h.NETWORK
                        outcome = j(source, resolvedMimeType, dataSource)
                        return outcome
                    }
                    // Without a cached snapshot the body is required, and a null body throws
                    // IllegalStateException.
                    val body = response.e
                    if (body == null) {
                        throw IllegalStateException("body == null")
                    }
                    // extraSlot is cleared and the response kept so that case 2 can restore it
                    // after readBody resumes.
                    stateSlot = response
                    extraSlot = null
                    label = 2
                    bodyRead = PurchaseSupport.readBody(body, this)
                    if (bodyRead === outcome) {
                        return outcome
                    }
                } while (false)
                val buffer = bodyRead as mb.e
                // Only a buffer whose b is above 0 builds a result. For example, b equal to 0
                // leaves fetchResult null, and null is returned.
                if (buffer.b > 0L) {
                    val fileSystem = fetcher.e()
                    val source = k0.r_2(buffer, fileSystem, null)
                    val resolvedMimeType = n.f(fetcher.a, response.d?.a())
                    val dataSource = h.NETWORK
                    fetchResult = j(source, resolvedMimeType, dataSource)
                }
                return fetchResult
            }
        }
    }
}
