package app.coroutine;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.base.ContinuationImpl;

public final class ContextualContinuation extends ContinuationImpl {
    /**
     * Takes an explicit context, unlike ResultContinuation.
     */
    public ContextualContinuation(CoroutineContext _context, Continuation uCont) {
        super(_context, uCont);
    }

    @androidx.annotation.Nullable
    @Override
    public final Object invokeSuspend(@androidx.annotation.NonNull Object result) {
        kotlin.reflect.jvm.internal.types.e.q(result);
        return result;
    }
}
