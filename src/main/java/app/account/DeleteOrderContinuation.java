/*
 * Resume state for a suspended BillingRepository.deleteOrder call; the repository kept in this$0
 * is re-entered from invokeSuspend with this object as the continuation.
 */
package app.account;

public final class DeleteOrderContinuation extends v7.c {
    public int label;
    public Object result;
    public final BillingRepository this$0;

    public DeleteOrderContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object deleteOrder = this.this$0.deleteOrder(null, false, this);
        // Only the suspension marker is passed up unwrapped; other results become a new p7.m.
        if (deleteOrder == u7.a_2.COROUTINE_SUSPENDED) {
            return deleteOrder;
        }
        return new p7.m(deleteOrder);
    }
}
