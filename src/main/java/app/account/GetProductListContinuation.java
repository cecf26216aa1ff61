/*
 * Resume state for a suspended BillingRepository.getProductList call; invokeSuspend re-enters
 * getProductList with this object after saving the resumed value.
 */
package app.account;

public final class GetProductListContinuation extends v7.c {
    public int label;
    public Object result;
    /**
     * Repository whose getProductList is called again on every resume.
     */
    public final BillingRepository this$0;

    public GetProductListContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object productList = this.this$0.getProductList(this);
        if (productList == u7.a_2.COROUTINE_SUSPENDED) {
            // Returned unwrapped so the caller suspends as well.
            return productList;
        }
        return new p7.m(productList);
    }
}
