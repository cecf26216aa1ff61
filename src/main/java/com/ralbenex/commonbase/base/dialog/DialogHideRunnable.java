/*
 * Defers a show-loading call without a message. Kind 0 sends the DialogHost target to
 * LoadDialogHelper.showDialog. Any other kind calls showLoading on the target as a BaseActivity,
 * passing the same flag and delay.
 */
package com.ralbenex.commonbase.base.dialog;

import com.ralbenex.commonbase.base.act.BaseActivity;

import loading.DialogHost;

public final class DialogHideRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final long delay;

    public DialogHideRunnable(Object target, boolean flag, long delay, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.delay = delay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0 is taken as BaseActivity, so a DialogHost given with kind 1 throws
        // ClassCastException here.
        switch (this.kind) {
            case 0:
                LoadDialogHelper.showDialog((DialogHost) this.target, flag, this.delay);
                return;
            default:
                ((BaseActivity) this.target).showLoading(flag, this.delay);
                return;
        }
    }
}
