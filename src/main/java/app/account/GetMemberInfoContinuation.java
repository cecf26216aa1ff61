/*
 * Resume state for a suspended UserRepository.getMemberInfo call; invokeSuspend keeps the
 * delivered value in result and calls getMemberInfo again with this object.
 */
package app.account;

public final class GetMemberInfoContinuation extends v7.c {
    public int label;
    /**
     * Value handed in when the call resumes, set before the repository is re-entered.
     */
    public Object result;
    public final UserRepository this$0;

    public GetMemberInfoContinuation(UserRepository userRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object memberInfo = this.this$0.getMemberInfo(this);
        if (memberInfo == u7.a_2.COROUTINE_SUSPENDED) {
            return memberInfo;
        }
        return new p7.m(memberInfo);
    }
}
