/*
 * Resume state for AccountDataMeter.fetchSupertypes that also keeps a List across the suspension,
 * then re-enters that method with itself.
 */
package app.account.util;

import java.util.List;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationState;

public final class ResumeF0State extends ContinuationState {
    public List items;
    public Object result;
    public int label;
    public final AccountDataMeter owner;

    public ResumeF0State(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit only: label 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSupertypes(this);
    }
}
