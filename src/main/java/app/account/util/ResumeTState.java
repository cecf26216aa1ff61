/*
 * Resume state for AccountDataMeter.loginThirdPart: stores the resumed value, then calls
 * loginThirdPart with 0 and itself as continuation.
 */
package app.account.util;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationState;

public final class ResumeTState extends ContinuationState {
    public Object result;
    public int label;
    public final AccountDataMeter owner;

    public ResumeTState(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the rest: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginThirdPart(0, this);
    }
}
