/*
 * Defers one of three view-state changes, chosen by kind, so it can be posted and run later. Kinds
 * 0 and 1 apply flag to a DialogHost through LoadDialogHelper, as cancel-on-touch-outside and
 * cancelable respectively. Any other kind casts target to a View and hands it with flag to
 * ViewUtils.hideKeyboard.
 */
package com.ralbenex.commonbase.base.dialog;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

import loading.DialogHost;

public final class ViewStateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * kind is the first argument here but the last in the dialog show and hide runnables.
     */
    public ViewStateRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LoadDialogHelper.setCanceledOnTouchOutside((DialogHost) target, flag);
                return;
            case 1:
                LoadDialogHelper.setCancelable((DialogHost) target, flag);
                return;
            // Every kind other than 0 and 1 lands here, so target must then be a View.
            default:
                ViewUtils.hideKeyboard((View) target, flag);
                return;
        }
    }
}
