/*
 * Handles clicks on an UpdateInstallDialog: type 0 dismisses it. Any other type runs
 * installLauncher if one is set and then dismisses the dialog, unless hideCancelButton is true.
 */
package account.dialogs;

import android.view.View;

import com.ralbenex.accountservices.logic.view.dialog.UpdateInstallDialog;

public final class UpdateInstallClickListener implements View.OnClickListener {
    public final UpdateInstallDialog dialog;
    public final int type;

    public UpdateInstallClickListener(UpdateInstallDialog dialog , int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        UpdateInstallDialog dialog = this.dialog;
        switch (this.type) {
            case 0:
                dialog.dismiss();
                break;
            default:

                kotlin.jvm.functions.Function0<kotlin.Unit> f1;
                f1= dialog.installLauncher;

                if (f1 != null) {
                    f1.invoke();
                }
                // With hideCancelButton set, the dialog stays on screen after the launcher runs,
                // and a later click on this button runs the launcher again.
                if (!dialog.hideCancelButton) {
                    dialog.dismiss();
                }

                break;
        }
    }
}
