/*
 * Resume state for a suspended UserRepository.getBindings call, which invokeSuspend calls again
 * with this object after storing the resumed value.
 */
package app.account;

public final class GetBindingsContinuation extends v7.c {
    public int label;
    public Object result;
    public final UserRepository this$0;

    public GetBindingsContinuation(UserRepository userRepository, v7.c continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object bindings = this.this$0.getBindings(this);
        // On suspending again the marker is returned unchanged; otherwise the value is wrapped in
        // a new p7.m.
        if (bindings == u7.a_2.COROUTINE_SUSPENDED) {
            return bindings;
        }
        return new p7.m(bindings);
    }
}
