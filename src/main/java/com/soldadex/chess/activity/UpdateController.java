package com.soldadex.chess.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import account.AccountServices;
import account.AgreementHandler;

import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct;
import com.ralbenex.commonbase.base.frg.BaseDBFragment;
import com.blankj.utilcode.util.d0_2;
import com.blankj.utilcode.util.l;

/**
 * The behaviour is picked by mode: 0 exits the process, 1 opens SubAgreementAct, 2 does nothing,
 * and any other value forwards to BaseDBFragment.onViewClick.
 */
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
                    // Ends the case if exit ever returns, so control cannot fall through into case
                    // 1.
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
            case 1:
                {
                    // fails when no agreement handler is configured
                    ((AgreementHandler) AccountServices.instance.get().config.agreementHandler).getClass();
                    Context context;
                    // Tries l.k() first when d0_2.g.f is false, falling back to l.c() on null.
                    // Otherwise l.c() is used directly.
                    if (!d0_2.g.f) {
                        context = l.k();
                        if (context == null) {
                            context = l.c();
                        }
                    } else {
                        context = l.c();
                    }
                    String packageName = context.getPackageName();
                    // The intent targets an explicit component made from the context's own package
                    // name plus the activity class name.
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
                break;
            default:
                BaseDBFragment.onViewClick(view);
                break;
        }
    }
}
