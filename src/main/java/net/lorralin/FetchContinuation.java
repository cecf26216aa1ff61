/*
 * Resume state for AppHelper.fetch, keeping the resumed value, a response body, a buffer and a
 * label; invokeSuspend re-enters fetch with a null first argument and itself.
 */
package net.lorralin;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationState;
import app.io.Buffer;
import app.permissions.AppHelper;

import net.jalvovia.ResponseBody;

public final class FetchContinuation extends ContinuationState {
    public Object result;
    public ResponseBody source;
    public Buffer dispatcher;
    public int label;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, lower bits kept: label 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return AppHelper.fetch(null, this);
    }
}
