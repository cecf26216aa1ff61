/*
 * A restricted continuation wrapping a completion. invokeSuspend rethrows a failed result and
 * otherwise returns the value as is.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class ResultContinuation extends RestrictedContinuationImpl {

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(@androidx.annotation.NonNull Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
