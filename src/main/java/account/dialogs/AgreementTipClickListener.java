/*
 * Handles clicks on an AgreementTipDialog, with the type code fixed at construction choosing the
 * action. 0 only dismisses, and 1 runs the dialog's agreementCallback if one is set, then
 * dismisses. Other codes open the user-agreement or privacy URL from the app configuration in an
 * ACTION_VIEW activity.
 */
package account.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.privacy.AppConfig;

import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog;

public final class AgreementTipClickListener implements View.OnClickListener {
    public final AgreementTipDialog dialog;
    public final int type;

    public AgreementTipClickListener(AgreementTipDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing; a null callback just skips to dismissing.
                Callback cb = dialog.agreementCallback;
                if (cb != null) cb.run();
                dialog.dismiss();
                break;
            case 2:
                // The dialog is not dismissed here, so it is still open when the viewer activity
                // returns; startActivity throws ActivityNotFoundException if no app handles the
                // intent.
                String url = AppConfig.Companion.getManager().getAppConfig().getUserAgreementUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                dialog.startActivity(intent);
                break;
            // Every code other than 0, 1 and 2, including negatives, opens the privacy URL.
            default:
                String privacyUrl = AppConfig.Companion.getManager().getAppConfig().getPrivacyUrl();
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl));
                dialog.startActivity(privacyIntent);
                break;
        }
    }
}
