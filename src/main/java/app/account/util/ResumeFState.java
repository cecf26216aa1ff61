/*
 * Resume state for AccountDataMeter.loginWithPhone: stores the resumed value, then calls
 * loginWithPhone with three nulls and itself.
 */
package app.account.util;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationState;

public final class ResumeFState extends ContinuationState {
    public Object result;
    public int label;
    public final AccountDataMeter owner;

    public ResumeFState(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Top bit set, rest kept: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginWithPhone(null, null, null, this);
    }
}
