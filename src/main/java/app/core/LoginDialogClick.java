package app.core;

import android.view.View;

import com.ralbenex.commonbase.base.act.BaseActivity;

import com.ralbenex.accountservices.logic.quick.LoginDialog;
import com.ralbenex.commonbase.base.dialog.BaseDialog;

/**
 * Click handler for a LoginDialog; both id branches apply the same 300 ms check and then dismiss.
 */
public final class LoginDialogClick implements View.OnClickListener {
    public final int id;
    public final LoginDialog dialog;

    public LoginDialogClick(LoginDialog dialog, int i) {
        this.id = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialog baseDialog = this.dialog;
        switch (this.id) {
            case 0: {
                // Ignore a click that comes within 300 ms of the previous one.
                long currentTimeMillis = System.currentTimeMillis();
                // Math.abs also treats a clock set back by under 300 ms as a repeat tap.
                boolean tooFast = Math.abs(currentTimeMillis - BaseActivity.lastClickTime) < 300L;
                // BaseActivity.lastClickTime is static and is updated even for ignored taps, so taps
                // at 0, 200 and 400 ms dismiss only once.
                BaseActivity.lastClickTime = currentTimeMillis;
                if (!tooFast) {
                    baseDialog.dismiss();
                }
                return;
            }
            default: {
                // Ignore a click that comes within 300 ms of the previous one.
                long currentTimeMillis = System.currentTimeMillis();
                boolean tooFast = Math.abs(currentTimeMillis - BaseActivity.lastClickTime) < 300L;
                BaseActivity.lastClickTime = currentTimeMillis;
                if (!tooFast) {
                    baseDialog.dismiss();
                }
                return;
            }
        }
    }
}
