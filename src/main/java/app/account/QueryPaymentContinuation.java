/*
 * Resume state for a suspended BillingRepository.queryPayment call; invokeSuspend saves the
 * delivered value and calls queryPayment again with null, false and this object.
 */
package app.account;

public final class QueryPaymentContinuation extends v7.c {
    public int label;
    public Object result;
    public final BillingRepository this$0;

    public QueryPaymentContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object queryPayment = this.this$0.queryPayment(null, false, this);
        // The marker is returned unwrapped so the caller suspends too; results become a new p7.m.
        if (queryPayment == u7.a_2.COROUTINE_SUSPENDED) {
            return queryPayment;
        }
        return new p7.m(queryPayment);
    }
}
