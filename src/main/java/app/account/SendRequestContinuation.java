/*
 * Resume state for a suspended CommonUtils.sendRequest call; invokeSuspend records the resumed
 * value in result and calls sendRequest again with null, false and this object as the
 * continuation.
 */
package app.account;

import app.util2.CommonUtils;

public final class SendRequestContinuation extends v7.c {
    public Exception error;
    public boolean flag;
    public int label;
    public Object result;
    public String tag;
    public final CommonUtils this$0;

    public SendRequestContinuation(CommonUtils commonUtils, v7.c continuation) {
        super(continuation);
        this.this$0 = commonUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object sendRequest = this.this$0.sendRequest(null, false, this);
        // If the call suspends again the marker is returned unwrapped; any other value is wrapped
        // in a new p7.m.
        if (sendRequest == u7.a_2.COROUTINE_SUSPENDED) {
            return sendRequest;
        }
        return new p7.m(sendRequest);
    }
}
