/*
 * Resume state for AccountDataMeter.fetchThirdAccount on the Kotlin ContinuationImpl base, keeping
 * a ResultMapper; re-enters with null, 0, null and itself.
 */
package app.account.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.result.ResultMapper;

public final class ResumeL0State extends ContinuationImpl {
    public ResultMapper input;
    public Object result;
    public int label;
    public final AccountDataMeter owner;

    public ResumeL0State(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, lower bits kept: label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchThirdAccount(null, 0, null, this);
    }
}
