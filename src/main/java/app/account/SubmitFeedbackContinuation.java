/*
 * Resume state for a suspended BillingRepository.submitFeedback call; invokeSuspend stores the
 * resumed value and calls submitFeedback again with two nulls, false and this object.
 */
package app.account;

public final class SubmitFeedbackContinuation extends v7.c {
    public int label;
    public Object result;
    public final BillingRepository this$0;

    public SubmitFeedbackContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object submitFeedback = this.this$0.submitFeedback(null, null, false, this);
        // The suspension marker passes up unwrapped so the caller suspends too; other values
        // become a new p7.m.
        if (submitFeedback == u7.a_2.COROUTINE_SUSPENDED) {
            return submitFeedback;
        }
        return new p7.m(submitFeedback);
    }
}
