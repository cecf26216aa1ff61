/*
 * A Kotlin continuation bound to an explicit CoroutineContext. When resumed, invokeSuspend
 * rethrows the exception if the result holds a failure; otherwise it returns the value unchanged.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextualContinuation extends ContinuationImpl {
    public ContextualContinuation(CoroutineContext _context, Continuation uCont) {
        // ContinuationImpl takes the completion first and the context second, the reverse of this
        // constructor's parameters.
        super(uCont, _context);
    }

    @androidx.annotation.Nullable
    @Override
    public final Object invokeSuspend(@androidx.annotation.NonNull Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
