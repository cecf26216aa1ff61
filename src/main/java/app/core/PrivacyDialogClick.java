/*
 * Handles clicks on a PrivacyDialog, chosen by id: id 0 fires the dialog's privacyListener with
 * the dialog after a 300 ms double-tap check, and any other id fires loginListener at once. The
 * check uses the static BaseActivity.lastClickTime, shared with any other code that reads or
 * writes it.
 */
package app.core;

import android.view.View;

import com.ralbenex.commonbase.base.act.BaseActivity;

import com.ralbenex.accountservices.logic.quick.PrivacyDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrivacyDialogClick implements View.OnClickListener {
    public final int id;
    public final PrivacyDialog dialog;

    public PrivacyDialogClick(PrivacyDialog privacyDialog, int i) {
        this.id = i;
        this.dialog = privacyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrivacyDialog privacyDialog = this.dialog;
        switch (this.id) {
            case 0: {
                // Ignore a click that comes within 300 ms of the previous one.
                long currentTimeMillis = System.currentTimeMillis();
                // Worked case: previous click at 1000 ms and this one at 1250 ms gives 250 < 300,
                // so the tap is ignored yet still becomes the new reference time.
                boolean tooFast = Math.abs(currentTimeMillis - BaseActivity.lastClickTime) < 300L;
                BaseActivity.lastClickTime = currentTimeMillis;
                if (!tooFast) {
                    Function1<? super PrivacyDialog, ?> privacyListener = privacyDialog.privacyListener;
                    // With no listener set the click does nothing.
                    if (privacyListener != null) {
                        privacyListener.invoke(privacyDialog);
                    }
                }
                return;
            }
            default: {
                // No time check on this branch, and lastClickTime is left unchanged.
                Function0<?> loginListener = privacyDialog.loginListener;
                if (loginListener != null) {
                    loginListener.invoke();
                }
                return;
            }
        }
    }
}
