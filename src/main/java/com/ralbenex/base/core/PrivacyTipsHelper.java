/*
 * Stores a cancel and a confirm OpenAgreementAction callback and sets onConfirm to the shared
 * PrivacyTipsHelperOnConfirm1 instance, which is the same object defaultOnConfirm returns.
 */
package com.ralbenex.base.core;

import android.content.Context;

import com.soldadex.chess.activity.OpenAgreementAction;

import kotlin.jvm.functions.Function0;

public final class PrivacyTipsHelper {

    public final OpenAgreementAction cancelCallback;

    public final OpenAgreementAction confirmCallback;

    public final Function0 onConfirm;

    public PrivacyTipsHelper(Context context, OpenAgreementAction cancelCallback, OpenAgreementAction confirmCallback) {
        this.cancelCallback = cancelCallback;
        this.confirmCallback = confirmCallback;
        // Every helper shares that one instance, so onConfirm is the same object across all
        // helpers.
        onConfirm = PrivacyTipsHelperOnConfirm1.INSTANCE;
    }

    public static Function0 defaultOnConfirm() {
        return PrivacyTipsHelperOnConfirm1.INSTANCE;
    }
}
