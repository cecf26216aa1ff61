/*
 * Resume state for a suspended BillingRepository.getProduct call; invokeSuspend records the
 * delivered value and calls getProduct again with this object as the continuation.
 */
package app.account;

public final class GetProductContinuation extends v7.c {
    public int label;
    public Object result;
    public final BillingRepository this$0;

    public GetProductContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object product = this.this$0.getProduct(null, this);
        // A repeated suspension is returned unwrapped so the caller suspends too; a result is
        // wrapped in a new p7.m.
        if (product == u7.a_2.COROUTINE_SUSPENDED) {
            return product;
        }
        return new p7.m(product);
    }
}
