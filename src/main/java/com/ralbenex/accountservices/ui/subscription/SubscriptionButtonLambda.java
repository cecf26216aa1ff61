/*
 * Supplies the composable bodies of two text buttons on the subscription management screen, picked
 * by mode: mode 0 draws the manage button, and any other mode draws the cancel button. Each body
 * remembers a SubscriptionActionHandler for the shared view model as the click callback, using
 * mode 0 for manage and mode 2 for cancel. It passes that callback, together with the matching
 * content lambda from SubscriptionComposables, to TextButton.
 */
package com.ralbenex.accountservices.ui.subscription;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel;

import e8.o;

import kotlin.jvm.functions.Function0;

import p7.z_2;

public final class SubscriptionButtonLambda implements o {
    public final int mode;
    public final SubscriptionViewModel vm;

    public SubscriptionButtonLambda(SubscriptionViewModel subscriptionViewModel, int i) {
        this.mode = i;
        this.vm = subscriptionViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // The low two bits of changed equal 2 when the caller reports nothing new. In that
                // case shouldExecute can return false, and skipToGroupEnd keeps the earlier
                // output. For example, changed 2 gives 2 & 3 = 2 and allows skipping, while
                // changed 0 gives 0 and asks for the body to run.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace markers are emitted only while a trace is in progress, and each
                        // start is paired with the traceEventEnd below.
                        ComposerKt.traceEventStart(-917283480, changed, -1,
                                "com.ralbenex.accountservices.ui.subscription.SubscriptionManageScreen.<anonymous>.<anonymous> (SubscriptionManageActivity.kt:179)");
                    }
                    SubscriptionViewModel viewModel = vm;
                    boolean changedInstance = composer.changedInstance(viewModel);
                    Object onClick = composer.rememberedValue();
                    // A new handler is created only when the view model instance differs or the
                    // slot is still empty. Otherwise recompositions pass the same remembered
                    // callback to TextButton.
                    if (changedInstance || onClick == Composer.Companion.getEmpty()) {
                        onClick = new SubscriptionActionHandler(viewModel, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                            SubscriptionComposables.manageButtonLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.a;
            }
            default: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-141035926, changed, -1,
                                "com.ralbenex.accountservices.ui.subscription.SubscriptionManageScreen.<anonymous>.<anonymous> (SubscriptionManageActivity.kt:187)");
                    }
                    SubscriptionViewModel viewModel = vm;
                    boolean changedInstance = composer.changedInstance(viewModel);
                    Object onClick = composer.rememberedValue();
                    if (changedInstance || onClick == Composer.Companion.getEmpty()) {
                        // Mode 2 falls into SubscriptionActionHandler's default branch, which only
                        // rewrites the state and starts no purchase.
                        onClick = new SubscriptionActionHandler(viewModel, 2);
                        composer.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                            SubscriptionComposables.cancelButtonLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.a;
            }
        }
    }
}
