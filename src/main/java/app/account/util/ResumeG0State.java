/*
 * Resume state for AccountDataMeter.revokeSession, built on the Kotlin ContinuationImpl base
 * rather than ContinuationState; re-enters revokeSession with itself.
 */
package app.account.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeG0State extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountDataMeter owner;

    public ResumeG0State(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.revokeSession(this);
    }
}
