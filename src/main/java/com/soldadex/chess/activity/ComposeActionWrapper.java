/*
 * Restart body for two composables that take the same modifier, title, action and changed flags:
 * mode 0 calls ActionItem and mode 1 calls ActionEntry. The constructor used picks the mode by
 * parameter order: Modifier first gives 1, String first gives 0. Each constructor stores the
 * remaining values for every later invocation.
 */
package com.soldadex.chess.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import p7.z_2;

import ui.compose.ActionEntryKt;

public final class ComposeActionWrapper implements e8.o {
    public final int mode;
    public final String title;
    public final Modifier modifier;
    public final Function0 onAction;
    /**
     * invoke sets bit 0 of these flags before updateChangedFlags, so a stored 6 is passed on as 7.
     */
    public final int changedFlags;

    public ComposeActionWrapper(final Modifier modifier, final String title, final Function0 onAction, final int changedFlags) {
        this.mode = 1;
        this.modifier = modifier;
        this.title = title;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        switch (mode) {
            case 0:
                ActionItemKt.ActionItem(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.title, this.onAction);
                break;
            default:
                ActionEntryKt.ActionEntry(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.title, this.onAction);
                break;
        }

        return z_2.a;
    }

    public ComposeActionWrapper(final String title, final Modifier modifier, final Function0 onAction, final int changedFlags) {
        this.mode = 0;
        this.title = title;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }
}
