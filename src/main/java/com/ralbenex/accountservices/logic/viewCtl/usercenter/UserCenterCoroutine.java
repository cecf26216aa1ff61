/*
 * Runs one of four small coroutine bodies chosen by caseId, all sharing one SuspendLambda of arity
 * two. invoke(scope, continuation) first calls create to build a fresh instance, then runs that
 * instance's invokeSuspend with Unit. For cases 0 and 1, create stores the scope in owner. For
 * cases 2 and 3, owner already holds a callback, which create copies while dropping the passed
 * scope. Case 0 launches a user-info query on the controller's lifecycle scope, case 1 runs a
 * DispatchFunction as a blocking call on an attached event loop, and cases 2 and 3 hand fields of
 * a ResultModel to the callback.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ralbenex.accountservices.moudle.ResultModel;

import functions.ComposableFunction2;
import functions.ComposableFunction3;

import async.BlockingCallState;
import async.BuildersKt;
import async.CoroutineScope;

import kotlin.reflect.jvm.internal.types.e;

import core.Function;
import core.Unit;

import coroutines.Continuation;
import coroutines.CoroutineContext;

import lambdas.SuspendLambda;

import app.coroutine.CoroutineSingletons;
import app.core.DispatchFunction;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class UserCenterCoroutine extends SuspendLambda implements ComposableFunction2 {
    /**
     * Branch selector: 0, 1 and 2 pick their own cases, and every other value takes the default
     * path that feeds a ResultModel to a three-argument callback.
     */
    public final int caseId;
    /**
     * Input for the branch: a UserInfoViewController for 0, a DispatchFunction for 1, and a
     * ResultModel for 2 and 3. The casts in create and invokeSuspend throw ClassCastException on
     * any other type.
     */
    public final Object payload;
    /**
     * Holds the CoroutineScope for cases 0 and 1, assigned after construction by create, and the
     * callback for cases 2 and 3, assigned by the second constructor. It is not final because of
     * that late assignment.
     */
    public Object owner;

    /**
     * Used for cases 0 and 1. owner stays null until create sets it, so invokeSuspend on an
     * instance built here directly would fail when it reads the scope.
     */
    public UserCenterCoroutine(int i, Object obj, Continuation continuation) {
        super(2, continuation);
        this.caseId = i;
        this.payload = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Cases 2 and 3 copy this.owner and ignore obj, so the callback carries over into each new
        // instance.
        switch (caseId) {
            case 0:
                UserCenterCoroutine userCenterCoroutine = new UserCenterCoroutine(0, (UserInfoViewController) payload, continuation);
                userCenterCoroutine.owner = obj;
                return userCenterCoroutine;
            case 1:
                UserCenterCoroutine userCenterCoroutine2 = new UserCenterCoroutine(1, (DispatchFunction) payload, continuation);
                userCenterCoroutine2.owner = obj;
                return userCenterCoroutine2;
            case 2:
                return new UserCenterCoroutine((ComposableFunction2) owner, (ResultModel) payload, continuation, 2);
            default:
                return new UserCenterCoroutine((ComposableFunction3) owner, (ResultModel) payload, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation. Every case works on a new instance
        // from create and leaves this one unchanged.
        int i = caseId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((UserCenterCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Only case 1 returns what invokeSuspend produced, which is the DispatchFunction's
                // value. The other cases discard it and return Unit.
                return ((UserCenterCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((UserCenterCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((UserCenterCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                e.q(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.owner;
                // Reads the scope's context and checks that it is still active before anything is
                // launched.
                BuildersKt.ensureActive(coroutineScope.getCoroutineContext());
                UserInfoViewController userInfoViewController = (UserInfoViewController) obj2;
                // Starts UserInfoQueryCoroutine with case 1 on the controller's lazyScope value.
                // The launch result is discarded and Unit is returned.
                BuildersKt.launchCoroutine((LifecycleCoroutineScope) userInfoViewController.lazyScope.getValue(), null, null, new UserInfoQueryCoroutine(userInfoViewController, null, 1), 3);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e.q(obj);
                CoroutineContext coroutineContext = ((CoroutineScope) this.owner).getCoroutineContext();
                DispatchFunction dispatchFunction = (DispatchFunction) obj2;
                try {
                    // invoke() may throw InterruptedException without declaring it; this keeps the catch below legal
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // Per-call state object; its event loop is bound to the resolved context
                    // before the state is first read.
                    BlockingCallState blockingCallState = new BlockingCallState();
                    blockingCallState.eventLoop = BuildersKt.attachEventLoop(BuildersKt.resolveContext(coroutineContext), true, blockingCallState);
                    AtomicIntegerFieldUpdater stateUpdater = BlockingCallState.stateUpdater;
                    // State 0 is claimed by a compare-and-set that retries after a lost race,
                    // states 2 and 3 go straight on, and any other value goes to
                    // reportInvalidState.
                    while (true) {
                        int i2 = stateUpdater.get(blockingCallState);
                        if (i2 != 0) {
                            if (i2 != 2 && i2 != 3) {
                                BlockingCallState.reportInvalidState(i2);
                                throw null;
                            }
                        } else if (!stateUpdater.compareAndSet(blockingCallState, i2, 0)) {
                            continue;
                        }
                        try {
                            // The loop ends here on the first pass that reaches the try, returning
                            // the function's value. release runs in finally, even when invoke
                            // throws.
                            return dispatchFunction.invoke();
                        } finally {
                            blockingCallState.release();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupted blocking call surfaces as cancellation, with the
                    // InterruptedException kept as its cause.
                    throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                }
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e.q(obj);
                ComposableFunction2 composableFunction2 = (ComposableFunction2) this.owner;
                ResultModel resultModel = (ResultModel) obj2;
                // Passes getIfSuccess, then getMessage, to the two-argument callback.
                composableFunction2.invoke(resultModel.getIfSuccess(), resultModel.getMessage());
                return unit;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e.q(obj);
                ComposableFunction3 composableFunction3 = (ComposableFunction3) this.owner;
                ResultModel resultModel2 = (ResultModel) obj2;
                // Same as case 2, with getCode added as the third argument.
                composableFunction3.invoke(resultModel2.getIfSuccess(), resultModel2.getMessage(), resultModel2.getCode());
                return unit;
        }
    }

    /**
     * Used by create for cases 2 and 3, with the case number as the last parameter. owner is set
     * here, unlike in the first constructor, so create does not assign it.
     */
    public UserCenterCoroutine(Function obj, ResultModel resultModel, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.owner = obj;
        this.payload = resultModel;
    }
}
