/*
 * Resume state for a suspended BillingRepository.getSubscriptionHistory call; invokeSuspend saves
 * the delivered value in result, flags label and re-enters the repository with this object.
 */
package app.account;

public final class GetSubscriptionHistoryContinuation extends v7.c {
    public int label;
    public Object result;
    public final BillingRepository this$0;

    public GetSubscriptionHistoryContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object subscriptionHistory = this.this$0.getSubscriptionHistory(this);
        // If the call suspends again, the marker passes through untouched; a finished value is
        // wrapped in a new p7.m.
        if (subscriptionHistory == u7.a_2.COROUTINE_SUSPENDED) {
            return subscriptionHistory;
        }
        return new p7.m(subscriptionHistory);
    }
}
