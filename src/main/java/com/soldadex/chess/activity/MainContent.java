/*
 * Compose body invoked with a Composer and its changed flags; its int mode picks one of two nested
 * levels. Mode 0 wraps a remembered composable lambda holding a mode-1 instance over the same
 * activity in AppTheme. Mode 1 calls the activity's Main. Each level runs only when shouldExecute
 * allows, emits trace events while tracing is active, and otherwise skips to the end of its group.
 */
package com.soldadex.chess.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import p7.z_2;

import theme.ThemeKt;

/** Compose content of MainActivity: mode 0 wraps the main screen (mode 1) in the app theme. */
public final class MainContent implements e8.o {
    /**
     * 0 selects the themed wrapper; any other value selects the main body.
     */
    public final int mode;
    public final MainActivity adapter;

    public MainContent(final MainActivity adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = (Integer) o2;

        switch (mode) {
            case 0:
                // When shouldExecute declines, skipToGroupEnd in the else branch keeps this
                // group's earlier output instead of running it again.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-182364236, changed, -1, "com.soldadex.chess.activity.MainActivity.onCreate.<anonymous> (MainActivity.kt:43)");
                    }

                    // The nested instance reuses this adapter, so AppTheme surrounds the same
                    // activity's Main content.
                    ThemeKt.AppTheme(false, false, ComposableLambdaKt.rememberComposableLambda(-2002353155, true, new MainContent(adapter, 1), composer, 54), composer, 384);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return z_2.a;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2002353155, changed, -1, "com.soldadex.chess.activity.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:44)");
                    }

                    // Reached only through the mode-1 instance created by the mode-0 branch, or by
                    // anyone constructing one directly.
                    adapter.Main(composer, 0);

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
