/*
 * Resume state for AccountDataMeter.checkLoginStatus, the same method ResumeM0State re-enters;
 * stores the resumed value, then calls it with itself.
 */
package app.account.util;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationState;

public final class ResumeM0RetryState extends ContinuationState {
    public Object result;
    public int label;
    public final AccountDataMeter owner;

    public ResumeM0RetryState(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the rest: label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkLoginStatus(this);
    }
}
