/*
 * Runs as a coroutine body that reports a purchase outcome to a TaskHolder from a result obtained
 * earlier. create() copies the captured values into a fresh instance bound to a new continuation,
 * and invoke() builds that instance and runs invokeSuspend() once. The body picks a PayResult from
 * whether the stored result holds a model. It then calls AppHelper for the loading step on either
 * branch.
 */
package app.purchase;

import androidx.activity.ComponentActivity;

import com.ralbenex.accountservices.JniLib;
import com.ralbenex.accountservices.moudle.BaseModel;
import com.ralbenex.accountservices.proxy.req.PurchaseReq;

import app.ads.controller.TaskHolder;
import app.payment.PayResult;
import app.permissions.AppHelper;
import app.resources.StringResources;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseFlowHandler extends SuspendLambda implements Function2 {
    public final Object result;
    public final TaskHolder callback;
    public final UnregisterHost helper;
    public final ComponentActivity activity;
    public final PurchaseReq request;
    public final PayResult payResult;

    public PurchaseFlowHandler(Object result, TaskHolder callback, UnregisterHost helper, ComponentActivity activity, PurchaseReq request, PayResult payResult, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.callback = callback;
        this.helper = helper;
        this.activity = activity;
        this.request = request;
        this.payResult = payResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored, so each run starts from the same captured values with
        // only the continuation replaced.
        return new PurchaseFlowHandler(this.result, this.callback, this.helper, this.activity, this.request, this.payResult, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body is started with Unit as the resume value, which passes the failure check on
        // entry.
        return ((PurchaseFlowHandler) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        // Rethrows only if the resume value is a failure; on the first run it is Unit.
        ResultKt.throwOnFailure(resumeResult);
        Object response = this.result;
        // A failed result counts the same as a missing model.
        BaseModel baseModel = response instanceof Result.Failure ? null : (BaseModel) response;
        if (baseModel == null) {
            // With no model, a PayResult built from code 2 replaces the captured payResult and no
            // toast is shown.
            this.callback.onPayResult(new PayResult(2));
        } else {
            // The success path forwards the captured payResult unchanged, then shows the toast.
            this.callback.onPayResult(this.payResult);
            AppHelper.showPurchaseToast(this.helper, this.activity, this.request, StringResources.getString(2131755528, JniLib.INSTANCE.getMsg(1000)));
        }
        // This runs on both branches, after the callback has been called.
        AppHelper.handlePurchaseLoading(this.helper, this.activity, this.request);
        return Unit.INSTANCE;
    }
}
