/*
 * Defers a show-loading call that carries a text message. Kind 0 casts target to DialogHost and
 * calls LoadDialogHelper.showTextMessage. Any other kind casts it to BaseActivity and calls
 * showLoadingMessage. The tag field is the message text handed to both, and flag and delay are
 * passed along unchanged.
 */
package com.ralbenex.commonbase.base.dialog;

import com.ralbenex.commonbase.base.act.BaseActivity;

import loading.DialogHost;

public final class DialogShowRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String tag;
    public final boolean flag;
    public final long delay;

    /**
     * The tag argument is the displayed message, not a view or fragment tag.
     */
    public DialogShowRunnable(Object target, String tag, boolean flag, long delay, int kind) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
        this.flag = flag;
        this.delay = delay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A kind/target mismatch surfaces only here, as a ClassCastException when the Runnable is
        // executed.
        switch (this.kind) {
            case 0: {
                DialogHost dialogHost = (DialogHost) this.target;
                String message = this.tag;
                boolean flag = this.flag;
                long delay = this.delay;
                LoadDialogHelper.showTextMessage(dialogHost, message, flag, delay);
                return;
            }
            default: {
                BaseActivity baseActivity = (BaseActivity) this.target;
                String message = this.tag;
                boolean flag = this.flag;
                long delay = this.delay;
                baseActivity.showLoadingMessage(message, flag, delay);
                return;
            }
        }
    }
}
