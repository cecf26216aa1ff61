/*
 * Resume state for AccountDataMeter.loginByCode on the Kotlin ContinuationImpl base; stores the
 * resumed value, then calls loginByCode with three nulls and itself.
 */
package app.account.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeVState extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountDataMeter owner;

    public ResumeVState(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, lower bits kept: label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginByCode(null, null, null, this);
    }
}
