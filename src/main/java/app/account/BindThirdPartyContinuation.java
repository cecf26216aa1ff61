/*
 * Resume state for a suspended BillingRepository.bindThirdParty call: invokeSuspend saves the
 * delivered value and re-enters bindThirdParty with this object as its continuation.
 */
package app.account;

public final class BindThirdPartyContinuation extends v7.c {
    public int label;
    public Object result;
    public final BillingRepository this$0;

    public BindThirdPartyContinuation(BillingRepository billingRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object bindThirdParty = this.this$0.bindThirdParty(null, null, false, this);
        // The suspension marker goes back up unwrapped so the caller suspends too; any other value
        // is wrapped in a new p7.m.
        if (bindThirdParty == u7.a_2.COROUTINE_SUSPENDED) {
            return bindThirdParty;
        }
        return new p7.m(bindThirdParty);
    }
}
