/*
 * Resume state for a suspended BillingRepository.getSubscriptions call, re-entered from
 * invokeSuspend with this object after the resumed value is stored in result.
 */
package app.account;

public final class GetSubscriptionsContinuation extends v7.c {
    public int label;
    public Object result;
    public final BillingRepository this$0;

    public GetSubscriptionsContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object subscriptions = this.this$0.getSubscriptions(this);
        // Suspending again returns the marker unwrapped so the caller suspends too; a finished
        // result becomes a new p7.m.
        if (subscriptions == u7.a_2.COROUTINE_SUSPENDED) {
            return subscriptions;
        }
        return new p7.m(subscriptions);
    }
}
