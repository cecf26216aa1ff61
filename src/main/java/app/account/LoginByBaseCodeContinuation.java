/*
 * Resume state for a suspended BaseCodeLogin.loginByBaseCode call; invokeSuspend re-enters it with
 * this object, passing null for its first four arguments and false for the fifth.
 */
package app.account;

public final class LoginByBaseCodeContinuation extends v7.c {
    public int label;
    public Object result;
    public final BaseCodeLogin this$0;

    public LoginByBaseCodeContinuation(BaseCodeLogin baseCodeLogin, v7.c continuation) {
        super(continuation);
        this.this$0 = baseCodeLogin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object loginByBaseCode = this.this$0.loginByBaseCode(null, null, null, null, false, this);
        // The marker goes back up unwrapped; a result is wrapped in a new p7.m.
        if (loginByBaseCode == u7.a_2.COROUTINE_SUSPENDED) {
            return loginByBaseCode;
        }
        return new p7.m(loginByBaseCode);
    }
}
