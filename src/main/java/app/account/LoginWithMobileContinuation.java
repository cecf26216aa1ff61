/*
 * Resume state for a suspended LoginRepository.loginWithMobile call; invokeSuspend saves the
 * delivered value and calls loginWithMobile again with three nulls, false and this object.
 */
package app.account;

public final class LoginWithMobileContinuation extends v7.c {
    public int label;
    public Object result;
    public final LoginRepository this$0;

    public LoginWithMobileContinuation(LoginRepository loginRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object loginWithMobile = this.this$0.loginWithMobile(null, null, null, false, this);
        // Only the suspension marker is returned unwrapped; every other value becomes a new p7.m.
        if (loginWithMobile == u7.a_2.COROUTINE_SUSPENDED) {
            return loginWithMobile;
        }
        return new p7.m(loginWithMobile);
    }
}
