/*
 * Resume state for a suspended MobileCodeLogin.loginByMobileCode call, which invokeSuspend
 * re-enters with three nulls, false and this object after recording the resumed value.
 */
package app.account;

public final class MobileCodeLoginContinuation extends v7.c {
    public int label;
    public Object result;
    public final MobileCodeLogin this$0;

    public MobileCodeLoginContinuation(MobileCodeLogin mobileCodeLogin, v7.c continuation) {
        super(continuation);
        this.this$0 = mobileCodeLogin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object loginByMobileCode = this.this$0.loginByMobileCode(null, null, null, false, this);
        // If it suspends again the marker is returned as is; otherwise the value is wrapped in a
        // new p7.m.
        if (loginByMobileCode == u7.a_2.COROUTINE_SUSPENDED) {
            return loginByMobileCode;
        }
        return new p7.m(loginByMobileCode);
    }
}
