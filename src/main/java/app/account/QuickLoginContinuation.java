/*
 * Resume state for a suspended UserRepository.quickLogin call, which invokeSuspend calls again
 * with null, false and this object once a value arrives.
 */
package app.account;

public final class QuickLoginContinuation extends v7.c {
    public int label;
    public Object result;
    public final UserRepository this$0;

    public QuickLoginContinuation(UserRepository userRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object quickLogin = this.this$0.quickLogin(null, false, this);
        // The suspension marker goes back up unwrapped; anything else is wrapped in a new p7.m.
        if (quickLogin == u7.a_2.COROUTINE_SUSPENDED) {
            return quickLogin;
        }
        return new p7.m(quickLogin);
    }
}
