/*
 * Compose body invoked with a Composer and its changed flags; its int mode picks one of two nested
 * levels. Mode 0 builds a remembered composable lambda holding a mode-1 instance over the same
 * activity and passes it to AppTheme. Mode 1 draws the activity's ScreenContent. Each level does
 * its work only when shouldExecute allows, and wraps that work in trace events while tracing is
 * active. Otherwise it skips to the end of its group.
 */
package com.soldadex.chess.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import p7.z_2;

import theme.ThemeKt;

/** Compose content of BasicChessMovesActivity: mode 0 wraps the screen (mode 1) in the app theme. */
public final class BasicChessMovesContent implements e8.o {
    /**
     * 0 selects the themed wrapper; any other value selects the screen body.
     */
    public final int mode;
    public final BasicChessMovesActivity adapter;

    public BasicChessMovesContent(final BasicChessMovesActivity adapter, int mode) {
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
                        ComposerKt.traceEventStart(-2125179568, changed, -1, "com.soldadex.chess.activity.BasicChessMovesActivity.onCreate.<anonymous> (BasicChessMovesActivity.kt:40)");
                    }

                    // The new mode-1 instance shares this adapter, so the theme wraps the same
                    // activity's ScreenContent.
                    ThemeKt.AppTheme(false, false, ComposableLambdaKt.rememberComposableLambda(563426521, true, new BasicChessMovesContent(adapter, 1), composer, 54), composer, 384);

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
                        ComposerKt.traceEventStart(563426521, changed, -1, "com.soldadex.chess.activity.BasicChessMovesActivity.onCreate.<anonymous>.<anonymous> (BasicChessMovesActivity.kt:41)");
                    }

                    // adapter is the activity given at construction, handed down unchanged from
                    // the mode-0 instance that created this one.
                    adapter.ScreenContent(composer, 0);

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
