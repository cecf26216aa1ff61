/*
 * Resume state for AccountDataMeter.loginByPassword on the Kotlin ContinuationImpl base; the
 * resumed value goes into input, then loginByPassword is called with three nulls.
 */
package app.account.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeUState extends ContinuationImpl {
    public Object input;
    public int label;
    public final AccountDataMeter owner;

    public ResumeUState(AccountDataMeter accountDataMeter, Continuation continuation) {
        super(continuation);
        this.owner = accountDataMeter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Only the top bit changes: label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginByPassword(null, null, null, this);
    }
}
