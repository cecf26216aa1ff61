/*
 * Resume state for AccountDataMeter.logoutAccount: keeps the resumed value and a label, then
 * re-enters logoutAccount passing itself.
 */
package app.account.util;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationState;

public final class ResumeWState extends ContinuationState {
    public Object result;
    public int label;
    public final AccountDataMeter owner;

    public ResumeWState(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Top bit set only: label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.owner.logoutAccount(this);
    }
}
