package com.ralbenex.accountservices.logic;

public final class DownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadController this$0;

    public DownloadContinuation(DownloadController controller, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping the lower bits, then re-enters request with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.request(null, this);
    }
}
