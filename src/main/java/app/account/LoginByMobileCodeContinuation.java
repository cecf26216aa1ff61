/*
 * Resume state for a suspended UserRepository.loginByMobileCode call; invokeSuspend stores the
 * resumed value and calls loginByMobileCode again with three nulls, false and this object.
 */
package app.account;

public final class LoginByMobileCodeContinuation extends v7.c {
    public int label;
    public Object result;
    public final UserRepository this$0;

    public LoginByMobileCodeContinuation(UserRepository userRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object loginByMobileCode = this.this$0.loginByMobileCode(null, null, null, false, this);
        // The suspension marker passes through unchanged; a finished value is wrapped in a new
        // p7.m.
        if (loginByMobileCode == u7.a_2.COROUTINE_SUSPENDED) {
            return loginByMobileCode;
        }
        return new p7.m(loginByMobileCode);
    }
}
