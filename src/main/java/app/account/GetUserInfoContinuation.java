/*
 * Resume state for a suspended UserRepository.getUserInfo call; invokeSuspend keeps the delivered
 * value and calls getUserInfo again with this object.
 */
package app.account;

public final class GetUserInfoContinuation extends v7.c {
    public int label;
    public Object result;
    public final UserRepository this$0;

    public GetUserInfoContinuation(UserRepository userRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object userInfo = this.this$0.getUserInfo(this);
        // The suspension marker is passed up unchanged; any other value is wrapped in a new p7.m.
        if (userInfo == u7.a_2.COROUTINE_SUSPENDED) {
            return userInfo;
        }
        return new p7.m(userInfo);
    }
}
