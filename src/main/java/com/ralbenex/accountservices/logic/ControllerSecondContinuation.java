package com.ralbenex.accountservices.logic;

public final class ControllerSecondContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final UninstallMenuDiscount this$0;

    public ControllerSecondContinuation(UninstallMenuDiscount menu, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = menu;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping the lower bits, then re-enters fetchProductData
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProductData(this);
    }
}
