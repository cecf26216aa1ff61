/*
 * Resume state for a suspended BillingRepository.getOrder call, which invokeSuspend re-enters with
 * this object, passing null and false for its other arguments.
 */
package app.account;

public final class GetOrderContinuation extends v7.c {
    public int label;
    public Object result;
    public final BillingRepository this$0;

    public GetOrderContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object order = this.this$0.getOrder(null, null, false, this);
        // The suspension marker goes back up as is; any finished value is wrapped in a new p7.m.
        if (order == u7.a_2.COROUTINE_SUSPENDED) {
            return order;
        }
        return new p7.m(order);
    }
}
