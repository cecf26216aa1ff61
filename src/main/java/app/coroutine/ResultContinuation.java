package app.coroutine;

import coroutines.Continuation;
import coroutines.base.BaseContinuation;

public final class ResultContinuation extends BaseContinuation {

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(@androidx.annotation.NonNull Object result) {
        kotlin.reflect.jvm.internal.types.e.q(result);
        return result;
    }
}
