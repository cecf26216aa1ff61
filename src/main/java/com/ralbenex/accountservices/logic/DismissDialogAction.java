package com.ralbenex.accountservices.logic;

import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog;

import kotlin.jvm.functions.Function0;

/**
 * Callback that DownloadStateCollector runs when a download is cancelled or fails.
 */
public final class DismissDialogAction implements Function0 {
    public final int variant;
    public final UpdateDialog $dialog;

    public DismissDialogAction(UpdateDialog dialog, int variant) {
        this.variant = variant;
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Every variant value dismisses the dialog, so variant alone does not change the outcome.
        switch (this.variant) {
            case 0:
                this.$dialog.dismiss();
                break;
            default:
                this.$dialog.dismiss();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
