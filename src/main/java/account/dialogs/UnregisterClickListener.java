/*
 * Handles clicks on an UnregisterWarningDialog, with the type code fixed at construction. Type 0
 * closes the dialog. Any other type works only when the dialog's activity is a DialogHost. It then
 * shows loading on that activity as a SettingActivity and launches an AccountStateJob through its
 * AccountViewModel, with a SettingCallback handling the outcome. The dialog is dismissed on every
 * path, whether or not a request was started.
 */
package account.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.settings.SettingCallback;
import account.logic.coroutine.AccountStateJob;

import com.ralbenex.accountservices.logic.view.dialog.UnregisterWarningDialog;
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel;
import com.ralbenex.accountservices.ui.SettingActivity;

public final class UnregisterClickListener implements View.OnClickListener {
    public final UnregisterWarningDialog dialog;

    public final int type;

    public UnregisterClickListener(UnregisterWarningDialog dialog , int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        UnregisterWarningDialog dialog = this.dialog;
        switch (this.type) {
            // Type 0 closes the dialog without starting any request.
            case 0:
                FragmentActivity currentActivity = dialog.getActivity();
                if (currentActivity instanceof DialogHost) {
                    DialogHost currentHost = (DialogHost) currentActivity;
                }
                dialog.dismiss();
                break;
            default:
                FragmentActivity activity = dialog.getActivity();
                // A detached dialog or a host without DialogHost yields null, so no request is
                // sent.
                DialogHost host = (activity instanceof DialogHost) ? (DialogHost) activity : null;

                if (host != null) {
                    // Any DialogHost here must also be a SettingActivity, or this cast throws.
                    SettingActivity settingActivity = (SettingActivity) host;
                    // Loading is shown first, so it is already up when launchRequest starts the
                    // job.
                    settingActivity.showLoading(false, 0L);
                    AccountViewModel  viewModel;
                    viewModel = settingActivity.getAccountViewModel();
                    SettingCallback settingCallback;
                    // The outcome is routed to the activity through this callback, not to the
                    // dialog, which is dismissed right after launchRequest returns.
                    settingCallback = new SettingCallback(settingActivity, 6);
                   viewModel.launchRequest(new AccountStateJob(viewModel, null, 5), settingCallback);
                }
                dialog.dismiss();
                break;
        }
    }
}
