/*
 * Runs six coroutine bodies as one SuspendLambda state machine. caseIndex picks the body, and
 * label picks where each body resumes after a suspension. The constructors fix caseIndex and the
 * captured arguments. create copies them into a fresh instance for each invocation, and invoke
 * runs that copy from label 0. Before setting label and suspending, a body stores the values it
 * still needs in firstArg or secondArg, because locals do not survive; the resumed branch reads
 * them back from there. The bodies collect an event flow, run a one-click login, emit a held
 * value, feed a shared target from an upstream flow, and build a purchase request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralbenex.accountservices.ui.subscription

import android.content.Context

import androidx.appcompat.app.AppCompatDialog

import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import com.ralbenex.accountservices.logic.quick.LoginPrivacyDialog
import com.ralbenex.accountservices.logic.quick.QuickLoginAct
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq

import config.AccountConfig
import app.privacy.ChannelInfo

import fa.s_2

import ha.p
import ha.q

import helper.ActivityHelper

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.jvm.internal.c0_2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.b1_2
import kotlinx.coroutines.flow.d1_2
import kotlinx.coroutines.flow.e1_2
import kotlinx.coroutines.flow.k1_2
import kotlinx.coroutines.flow.s0_2
import kotlinx.coroutines.suspendCancellableCoroutine

import lambda.PredicateLambda

import manager.AccountManager

import session.LoginState

import standin.carrier.CarrierOneClick

/**
 * Several coroutine bodies sharing one class; [caseIndex] selects the body that runs.
 */
class SubscriptionTaskLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0, and each body sets it just before a call that may suspend, so the next
     * invokeSuspend continues after that call; a label a body does not expect throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction; it picks the body in invokeSuspend and the constructor that create
     * uses to copy the instance.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds a captured input or a value spilled across a suspension, depending on caseIndex and
     * label; bodies 1, 2 and 5 overwrite it before suspending.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Like firstArg, this is either an input, the invocation value stored by create, or a value
     * spilled before suspending.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * This and fourthArg are set only in constructors, so every copy made by create sees the same
     * captured inputs.
     */
    @JvmField
    val thirdArg: Any?

    @JvmField
    val fourthArg: Any?

    constructor(
        model: SubscriptionViewModel,
        context: Context,
        popId: String,
        orderId: String,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 0
        // Case 0 fills all four slots, and its body reads them only at label 0.
        firstArg = model
        secondArg = context
        thirdArg = popId
        fourthArg = orderId
    }

    constructor(
        controller: MemViewController,
        productData: ProductDataV2,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Case 5 leaves firstArg and secondArg null; create puts the invocation value in
        // secondArg, and the body later spills the request into firstArg.
        caseIndex = 5
        thirdArg = productData
        fourthArg = controller
    }

    constructor(
        thirdArg: Any?,
        fourthArg: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        // Generic constructor that create uses for cases 1 and 2, with the case number passed in
        // explicitly.
        this.caseIndex = caseIndex
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    constructor(
        upstream: Flow<*>,
        shared: s0_2,
        initialValue: Any?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // firstArg stays unset here; create stores the invocation value there, and body 3 switches
        // on its ordinal.
        caseIndex = 3
        secondArg = upstream
        thirdArg = shared
        fourthArg = initialValue
    }

    constructor(
        started: e1_2,
        upstream: Flow<*>,
        shared: s0_2,
        initialValue: Any?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Case 4 keeps started in firstArg, and nothing from the invocation value is kept.
        caseIndex = 4
        firstArg = started
        secondArg = upstream
        thirdArg = shared
        fourthArg = initialValue
    }

    /**
     * A new instance per invocation means repeated starts never share label or spilled state;
     * cases 2, 3 and 5 keep the invocation value, and cases 0, 1 and 4 drop it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> SubscriptionTaskLambda(
                firstArg as SubscriptionViewModel,
                secondArg as Context,
                thirdArg as String,
                fourthArg as String,
                continuation,
            )
            1 -> SubscriptionTaskLambda(thirdArg, fourthArg, continuation, 1)
            2 -> SubscriptionTaskLambda(thirdArg, fourthArg, continuation, 2).also { it.secondArg = value }
            3 -> SubscriptionTaskLambda(secondArg as Flow<*>, thirdArg as s0_2, fourthArg, continuation).also { it.firstArg = value }
            4 -> SubscriptionTaskLambda(firstArg as e1_2, secondArg as Flow<*>, thirdArg as s0_2, fourthArg, continuation)
            else -> SubscriptionTaskLambda(fourthArg as MemViewController, thirdArg as ProductDataV2, continuation)
                .also { it.secondArg = value }
        }
    }

    /**
     * The success result of Unit makes the fresh copy enter its label-0 branch; the return value
     * is the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SubscriptionTaskLambda).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (firstArg as SubscriptionViewModel).eventFlow
                        val activity = secondArg as Context
                        val popId = thirdArg as String
                        val orderId = fourthArg as String
                        // The collector is built from the context, popId and orderId, and the flow
                        // is collected until it ends; label 1 only rethrows a failure from that
                        // collection.
                        val collector = SubscriptionEventCollector(activity, popId, orderId)
                        label = 1
                        if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                var activity = thirdArg as QuickLoginAct
                val dialog: AppCompatDialog
                val bindResult: Any?
                when (label) {
                    0, 1 -> {
                        val loginResult: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            // Loading is shown before the token is requested;
                            // suspendCancellableCoroutine waits until CarrierOneClick's callback
                            // resumes it with the token, which is then passed to quickLogin.
                            ActivityHelper.showLoading(activity, true, 0L)
                            val accountDataMeter = AccountManager.getAccountDataMeter()
                            label = 1
                            // The carrier's one-click token, then the login with it.
                            loginResult = suspend {
                                accountDataMeter.quickLogin(suspendCancellableCoroutine { c -> CarrierOneClick.getToken(activity) { c.resume(it) } })
                            }.startCoroutineUninterceptedOrReturn(this)
                            // If quickLogin finished without suspending, its value is used
                            // directly; otherwise the value arrives as result on the label-1
                            // branch.
                            if (loginResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            loginResult = result.getOrThrow()
                        }
                        // A null login result ends the coroutine without dismissing loading or the
                        // dialog.
                        val model = loginResult as ResultModel? ?: return Unit
                        dialog = fourthArg as LoginPrivacyDialog
                        activity.dismissLoading()
                        val appConfig = AccountConfig.appConfig
                        appConfig.get()
                        // Any code other than "2201" finishes the activity at once and sets result
                        // 888 only on success; "2201" goes on to the token check and a
                        // completeLogin call.
                        if (model.code != "2201") {
                            if (model.ifSuccess) {
                                activity.setResult(888)
                                dialog.dismiss()
                                activity.finish()
                                return Unit
                            }
                            dialog.dismiss()
                            activity.finish()
                            return Unit
                        }
                        val currentAccount = LoginState.currentAccount
                        // With no current account token, the activity finishes with result 889 and
                        // completeLogin is not called.
                        if (currentAccount?.token == null) {
                            activity.setResult(889)
                            dialog.dismiss()
                            activity.finish()
                            return Unit
                        }
                        val accountDataMeter = AccountManager.getAccountDataMeter()
                        val channelInfo = appConfig.get().platform.channelInfo as ChannelInfo
                        // The flag is 1 when the configured channel is in
                        // ChannelInfo.specialChannels and 0 otherwise.
                        val inChannelList = if (ChannelInfo.specialChannels.contains(channelInfo.channel)) 1 else 0
                        // The activity and dialog are spilled so that the label-2 branch can
                        // restore them after completeLogin resumes.
                        firstArg = activity
                        secondArg = dialog
                        label = 2
                        bindResult = suspend { accountDataMeter.completeLogin(inChannelList) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (bindResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Restores the spilled activity and dialog, because the label-0 locals are
                    // gone after the suspension.
                    2 -> {
                        dialog = secondArg as LoginPrivacyDialog
                        activity = firstArg as QuickLoginAct
                        bindResult = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Result 888 is set only when completeLogin succeeds; the dialog is dismissed and
                // the activity finished either way.
                if ((bindResult as ResultModel).ifSuccess) {
                    activity.setResult(888)
                }
                dialog.dismiss()
                activity.finish()
                return Unit
            }
            2 -> {
                val lastValue: c0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A value that is not an instance of p replaces lastValue.a, and the body
                        // returns without emitting.
                        val value = (secondArg as q).a
                        lastValue = thirdArg as c0_2
                        val isFailure = value is p
                        if (!isFailure) {
                            lastValue.a = value
                        }
                        val downstream = fourthArg as FlowCollector<Any?>
                        if (isFailure) {
                            // For a p value, a non-null cause carried by an ha.o is rethrown.
                            // Otherwise a pending lastValue.a is emitted downstream, with ia.c.b
                            // replaced by null.
                            val cause = (value as? ha.o)?.a
                            if (cause != null) {
                                throw cause
                            }
                            val pending = lastValue.a
                            if (pending != null) {
                                val emitted = if (pending !== ia.c.b) pending else null
                                // The value and lastValue are spilled so the label-1 branch can
                                // reset lastValue after a suspended emit.
                                secondArg = value
                                firstArg = lastValue
                                label = 1
                                if (suspend { downstream.emit(emitted) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            // Reached when nothing was pending or the emit finished without
                            // suspending; it matches the reset done on the label-1 branch.
                            lastValue.a = ia.c.c
                        }
                    }
                    1 -> {
                        lastValue = firstArg as c0_2
                        result.getOrThrow()
                        lastValue.a = ia.c.c
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val shared = thirdArg
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Ordinal 0 collects upstream into shared until the collection ends.
                        // Ordinal 1 does nothing. Ordinal 2 hands initialValue to shared through
                        // a(), or calls f() when it is o.c_3. Any other ordinal throws s_2(0).
                        when ((firstArg as b1_2).ordinal) {
                            0 -> {
                                val upstream = secondArg as Flow<Any?>
                                label = 1
                                if (suspend { upstream.collect(shared as FlowCollector<Any?>) }
                                        .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                                ) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            1 -> {}
                            2 -> {
                                val initialValue = fourthArg
                                if (initialValue === kotlinx.coroutines.flow.o.c_3) {
                                    (shared as s0_2).f()
                                } else {
                                    (shared as s0_2).a(initialValue)
                                }
                            }
                            else -> throw s_2(0)
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                val upstream = secondArg as Flow<Any?>
                val shared = thirdArg
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val started = firstArg as e1_2
                        // d1_2.a collects upstream into shared at once. d1_2.b first waits on o.o
                        // with a PredicateLambda over shared's i() and then collects. Any other
                        // value goes through the command path below.
                        if (started === d1_2.a) {
                            label = 1
                            if (suspend { upstream.collect(shared as FlowCollector<Any?>) }
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        if (started !== d1_2.b) {
                            // started.a maps shared's i() to a flow; o.l wraps that flow unless it
                            // is already a k1_2, and o.i runs it with a case-3 action.
                            val commands = started.a((shared as ia.b).i())
                            val distinctCommands = if (commands !is k1_2) {
                                kotlinx.coroutines.flow.o.l(commands, kotlinx.coroutines.flow.o.a, kotlinx.coroutines.flow.o.b)
                            } else {
                                commands
                            }
                            // Built with a null completion; create gives each invocation its own
                            // copy, with the invocation value in firstArg.
                            val commandAction = SubscriptionTaskLambda(upstream, shared as s0_2, fourthArg, null)
                            label = 4
                            if (kotlinx.coroutines.flow.o.i(distinctCommands, commandAction, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        label = 2
                        if (kotlinx.coroutines.flow.o.o((shared as ia.b).i(), PredicateLambda(2, 6, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Labels 1, 3 and 4 follow the last suspending call of their path, so resuming
                    // only rethrows a failure and ends.
                    1, 3, 4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached after the d1_2.b wait, whether it suspended (label 2) or not; upstream
                // collection then runs under label 3.
                label = 3
                if (suspend { upstream.collect(shared as FlowCollector<Any?>) }
                        .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val controller = fourthArg as MemViewController
                val productData = thirdArg as ProductDataV2
                val appConfig = AccountConfig.appConfig
                val purchaseReq: PurchaseReq
                val payMethodResult: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Returns a PurchaseReq, or null when the controller's choice is 0. The
                        // pay method is taken from the payConfig flags when they decide it, and
                        // the controller is asked only when method flags 2 and 4 are both set.
                        val payConfig = appConfig.get().payConfig
                        purchaseReq = PurchaseReq()
                        purchaseReq.showLoadDialog = true
                        purchaseReq.setShowToast(true)
                        purchaseReq.setProductDataV2(productData)

                        productData.pid?.let { purchaseReq.productId = it.toInt().toString() }
                        purchaseReq.productName = productData.subject + '-' + productData.title + "}"
                        purchaseReq.productPrice = productData.price
                        // productType 1001 and 1002 give price type 0, 1201 gives 1, 1101 gives 2,
                        // and any other type gives 0.
                        purchaseReq.setPriceType(
                            when (productData.productType) {
                                1001, 1002 -> 0
                                1201 -> 1
                                1101 -> 2
                                else -> 0
                            }
                        )

                        productData.payType?.let { purchaseReq.setPayType(it.toInt()) }

                        // Special pay takes priority over every flag and returns method 9.
                        if (payConfig.isSpecialPay()) {
                            purchaseReq.setPayMethod(9)
                            return purchaseReq
                        }
                        // With channel flag 0x10 the result is method 10 when the type is neither
                        // 1101 nor 1001 and method flag 0x400 is set, and method 7 otherwise; for
                        // example, type 1201 with 0x400 gives 10, and type 1101 gives 7.
                        val channelFlags = payConfig.channelFlags
                        if ((channelFlags and 0x10) != 0) {
                            if (productData.productType != 1101) {
                                if (productData.productType != 1001 && (payConfig.methodFlags and 0x400) != 0) {
                                    purchaseReq.setPayMethod(10)
                                    return purchaseReq
                                }
                            }
                            purchaseReq.setPayMethod(7)
                            return purchaseReq
                        }
                        // Without 0x10, channel flag 4 gives method 3, and after that a payType of
                        // 12 gives method 8.
                        if ((channelFlags and 4) != 0) {
                            purchaseReq.setPayMethod(3)
                            return purchaseReq
                        }
                        if (productData.payType == 12) {
                            purchaseReq.setPayMethod(8)
                            return purchaseReq
                        }
                        val methodFlags = payConfig.methodFlags
                        // Unless flags 2 and 4 are both set, the first set flag among 0x10, 0x20,
                        // 2 and 4 gives method 4, 5, 1 or 2, and with none set no method is
                        // applied. For example, flags 0x22 give 5.
                        if ((methodFlags and 2) == 0 || (methodFlags and 4) == 0) {
                            when {
                                (methodFlags and 0x10) != 0 -> purchaseReq.setPayMethod(4)
                                (methodFlags and 0x20) != 0 -> purchaseReq.setPayMethod(5)
                                (methodFlags and 2) != 0 -> purchaseReq.setPayMethod(1)
                                (methodFlags and 4) != 0 -> purchaseReq.setPayMethod(2)
                            }
                            return purchaseReq
                        }
                        // Both methods available: let the controller ask which one to use.
                        secondArg = null
                        // The request is spilled so that the label-1 branch can finish it once
                        // choosePayMethod resumes.
                        firstArg = purchaseReq
                        label = 1
                        payMethodResult = suspend { controller.choosePayMethod(productData) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (payMethodResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        purchaseReq = firstArg as PurchaseReq
                        payMethodResult = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A chosen method of 0 yields null, so no request is returned; any other number is
                // set on the request.
                val payMethod = (payMethodResult as Number).toInt()
                if (payMethod == 0) {
                    appConfig.get()
                    return null
                }
                purchaseReq.setPayMethod(payMethod)
                return purchaseReq
            }
        }
    }
}
