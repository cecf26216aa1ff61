/*
 * Resume state for AccountDataMeter.fetchAuthInfo, keeping a ResultMapper across the suspension;
 * re-enters fetchAuthInfo with four nulls and itself.
 */
package app.account.util;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationState;
import app.result.ResultMapper;

public final class ResumeH0State extends ContinuationState {
    public ResultMapper input;
    public Object result;
    public int label;
    public final AccountDataMeter owner;

    public ResumeH0State(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, lower bits kept: label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAuthInfo(null, null, null, null, this);
    }
}
