/*
 * Holds the arguments of a deferred show-loading-by-resource call so it can be posted as a
 * Runnable. The kind value picks the receiver. With 0, target is cast to DialogHost and passed to
 * LoadDialogHelper.showResMessage. With any other value, target is cast to BaseActivity and its
 * showLoadingRes is called. The fields are final, so what run passes along is fixed at
 * construction.
 */
package com.ralbenex.commonbase.base.dialog;

import com.ralbenex.commonbase.base.act.BaseActivity;

import loading.DialogHost;

public final class DialogCancelRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final boolean flag;
    public final long delay;

    /**
     * kind comes last here, unlike ViewStateRunnable, where it comes first.
     */
    public DialogCancelRunnable(Object target, int index, boolean flag, long delay, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.flag = flag;
        this.delay = delay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind and target must agree, since a mismatched pair fails with ClassCastException only
        // when run executes.
        switch (this.kind) {
            case 0: {
                DialogHost dialogHost = (DialogHost) this.target;
                int index = this.index;
                boolean flag = this.flag;
                long delay = this.delay;
                LoadDialogHelper.showResMessage(dialogHost, index, flag, delay);
                return;
            }
            default: {
                BaseActivity baseActivity = (BaseActivity) this.target;
                int index = this.index;
                boolean flag = this.flag;
                long delay = this.delay;
                baseActivity.showLoadingRes(index, flag, delay);
                return;
            }
        }
    }
}
