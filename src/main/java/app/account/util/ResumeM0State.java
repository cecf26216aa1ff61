/*
 * Resume state for AccountDataMeter.checkLoginStatus; here result holds a ResultMapper, while
 * result2 receives the value passed on resumption.
 */
package app.account.util;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationState;
import app.result.ResultMapper;

public final class ResumeM0State extends ContinuationState {
    public ResultMapper result;
    public Object result2;
    public int label;
    public final AccountDataMeter owner;

    public ResumeM0State(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Only the top bit changes: label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkLoginStatus(this);
    }
}
