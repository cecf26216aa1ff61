/*
 * Resume state for AccountDataMeter.fetchList: keeps the resumed value and a label, then re-enters
 * fetchList passing itself.
 */
package app.account.util;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationState;

public final class ResumeC0State extends ContinuationState {
    public Object result;
    public int label;
    public final AccountDataMeter owner;

    public ResumeC0State(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchList(this);
    }
}
