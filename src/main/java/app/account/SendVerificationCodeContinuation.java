/*
 * Resume state for a suspended UserRepository.sendVerificationCode call; invokeSuspend saves the
 * delivered value and re-enters it with four nulls, false and this object.
 */
package app.account;

public final class SendVerificationCodeContinuation extends v7.c {
    public int label;
    public Object result;
    public final UserRepository this$0;

    public SendVerificationCodeContinuation(UserRepository userRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object sendVerificationCode = this.this$0.sendVerificationCode(null, null, null, null, false, this);
        // If the call suspends again its marker is returned as is; a finished value is wrapped in
        // a new p7.m.
        if (sendVerificationCode == u7.a_2.COROUTINE_SUSPENDED) {
            return sendVerificationCode;
        }
        return new p7.m(sendVerificationCode);
    }
}
