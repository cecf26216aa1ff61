package com.ralbenex.accountservices.logic;

import android.app.Application;

public final class ApplicationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Application application;
    public Object result;
    public int label;
    public final UninstallMenuDiscount this$0;

    public ApplicationContinuation(UninstallMenuDiscount menu, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = menu;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping the lower bits, then re-enters
        // checkDiscountEligibility with this same continuation object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkDiscountEligibility(this);
    }
}
