/*
 * Resume state for a suspended UserRepository.sendMobileCode call; invokeSuspend records the
 * resumed value and re-enters sendMobileCode with three nulls, false and this object.
 */
package app.account;

public final class SendMobileCodeContinuation extends v7.c {
    public int label;
    public Object result;
    public final UserRepository this$0;

    public SendMobileCodeContinuation(UserRepository userRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object sendMobileCode = this.this$0.sendMobileCode(null, null, null, false, this);
        // A repeated suspension passes through unchanged; a finished value is wrapped in a new
        // p7.m.
        if (sendMobileCode == u7.a_2.COROUTINE_SUSPENDED) {
            return sendMobileCode;
        }
        return new p7.m(sendMobileCode);
    }
}
