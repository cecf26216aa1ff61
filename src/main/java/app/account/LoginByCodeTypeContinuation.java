/*
 * Resume state for a suspended CodeTypeLogin.loginByCodeType call; invokeSuspend records the
 * resumed value and calls it again with null, null, 0 and false before this object.
 */
package app.account;

public final class LoginByCodeTypeContinuation extends v7.c {
    public int label;
    public Object result;
    public final CodeTypeLogin this$0;

    public LoginByCodeTypeContinuation(CodeTypeLogin codeTypeLogin, v7.c continuation) {
        super(continuation);
        this.this$0 = codeTypeLogin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object loginByCodeType = this.this$0.loginByCodeType(null, null, 0, false, this);
        // A repeated suspension is returned unwrapped; any other value is wrapped in a new p7.m.
        if (loginByCodeType == u7.a_2.COROUTINE_SUSPENDED) {
            return loginByCodeType;
        }
        return new p7.m(loginByCodeType);
    }
}
