/*
 * Opens a web page from the quick-login screen: id 0 opens the user agreement URL and any other id
 * the privacy URL, each through an ACTION_VIEW intent started by the QuickLoginAct.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.privacy.AppConfig;

import com.ralbenex.accountservices.logic.quick.QuickLoginAct;

public final class QuickLoginLinkClick implements View.OnClickListener {
    public final int id;
    public final QuickLoginAct quickLoginAct;

    public QuickLoginLinkClick(QuickLoginAct quickLoginAct, int i) {
        this.id = i;
        this.quickLoginAct = quickLoginAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The app config is read on every click, so a newly set channel applies to the next tap.
        AppConfig provider = AppConfig.Companion.getManager().getAppConfig();
        Activity activity = this.quickLoginAct;
        switch (this.id) {
            case 0: {
                String url = provider.getUserAgreementUrl();
                // The URL string is parsed as is with Uri.parse; the intent carries no flags, so
                // it starts from the activity's own task.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            // Reached for every id other than 0.
            default: {
                String url = provider.getPrivacyUrl();
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
        }
    }
}
