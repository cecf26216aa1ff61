/*
 * Resume state for a suspended BillingRepository.getSubscriptionState call; invokeSuspend stores
 * the resumed value and calls getSubscriptionState again with this object as the continuation.
 */
package app.account;

public final class GetSubscriptionStateContinuation extends v7.c {
    public int label;
    public Object result;
    public final BillingRepository this$0;

    public GetSubscriptionStateContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object subscriptionState = this.this$0.getSubscriptionState(this);
        // The suspension marker is compared by identity and returned as is; other values are
        // wrapped in a new p7.m.
        if (subscriptionState == u7.a_2.COROUTINE_SUSPENDED) {
            return subscriptionState;
        }
        return new p7.m(subscriptionState);
    }
}
