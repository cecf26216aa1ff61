/*
 * Handles clicks on a ProtocolDialog: type 0 only dismisses it, while any other type first invokes
 * the function returned by getContent and then dismisses.
 */
package account.dialogs;

import android.view.View;

public final class CallbackDialogClickListener implements View.OnClickListener {
    public final ProtocolDialog dialog;
    public final int type;

    public CallbackDialogClickListener(ProtocolDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // Unlike the other dialog listeners, there is no null check, so a content action
                // has to be set before a nonzero-type click.
                dialog.getContent().invoke();
                dialog.dismiss();
                break;
        }
    }
}
