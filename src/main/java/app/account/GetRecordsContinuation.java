/*
 * Resume state for a suspended BillingRepository.getRecords call, which invokeSuspend calls again
 * with this object once a value is delivered.
 */
package app.account;

public final class GetRecordsContinuation extends v7.c {
    public int label;
    public Object result;
    public final BillingRepository this$0;

    public GetRecordsContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object records = this.this$0.getRecords(this);
        // Any value other than the suspension marker is wrapped in a new p7.m before being
        // returned.
        if (records == u7.a_2.COROUTINE_SUSPENDED) {
            return records;
        }
        return new p7.m(records);
    }
}
