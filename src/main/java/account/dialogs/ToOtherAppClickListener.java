/*
 * Handles clicks on a ToOtherAppDialog: type 0 just dismisses, and any other type runs the
 * dialog's onDismissAction, if one is set, before dismissing.
 */
package account.dialogs;

import android.view.View;

import com.ralbenex.accountservices.logic.view.dialog.ToOtherAppDialog;

import kotlin.jvm.functions.Function0;

public final class ToOtherAppClickListener implements View.OnClickListener {
    public final ToOtherAppDialog dialog;
    public final int type;

    public ToOtherAppClickListener(ToOtherAppDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ToOtherAppDialog dialog = this.dialog;
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            default:

                Function0  f1;
                // Read at click time, so an action set after this listener was built is still
                // used, and it runs while the dialog is still showing.
                f1 = dialog.getOnDismissAction();

                if (f1 != null) {
                    f1.invoke();
                }
                dialog.dismiss();
                break;
        }
    }
}
