/*
 * Resume state for a suspended UserRepository.getAccountState call, re-entered from invokeSuspend
 * with this object as the continuation once a value arrives.
 */
package app.account;

public final class GetAccountStateContinuation extends v7.c {
    public int label;
    public Object result;
    public final UserRepository this$0;

    public GetAccountStateContinuation(UserRepository userRepository, v7.c continuation) {
        // The caller's continuation goes to the base class; this object itself adds only label,
        // result and the repository.
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object accountState = this.this$0.getAccountState(false, this);
        if (accountState == u7.a_2.COROUTINE_SUSPENDED) {
            return accountState;
        }
        return new p7.m(accountState);
    }
}
