/*
 * Click listener whose int mode picks the reaction to a click. Mode 0 ends the process, mode 1
 * opens the SubAgreementAct screen, mode 2 does nothing, and any other mode hands the view to
 * BaseDBFragment.onViewClick. It keeps no state beyond the mode fixed at construction.
 */
package com.soldadex.chess.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct;
import com.ralbenex.commonbase.base.frg.BaseDBFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

public final class UpdateController implements View.OnClickListener {
    public final int mode;

    public UpdateController(int mode) {
        this.mode = mode;
    }

    private void ignoreClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    System.exit(0);
                    // Runs only if System.exit returns, which it does not do normally; the throw
                    // keeps this case from falling into case 1.
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
            case 1:
                {
                    Context context;
                    // The top activity while the app is in the foreground, else (or without one) the
                    // application.
                    if (AppUtils.isAppForeground()) {
                        context = ActivityUtils.getTopActivity();
                        if (context == null) {
                            context = Utils.getApp();
                        }
                    } else {
                        context = Utils.getApp();
                    }
                    // The component pairs this context's package name with the activity's class
                    // name, so it resolves only if that activity is registered under this package.
                    String packageName = context.getPackageName();
                    String name = SubAgreementAct.class.getName();
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, name));
                    // a non-activity context can only start the screen in a new task
                    if (!(context instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    context.startActivity(intent);
                    return;
                }
            case 2:
                // Mode 2 ignores the click.
                break;
            default:
                // The clicked view is passed on unchanged; any handling after that is up to
                // BaseDBFragment.
                BaseDBFragment.onViewClick(view);
                break;
        }
    }
}
