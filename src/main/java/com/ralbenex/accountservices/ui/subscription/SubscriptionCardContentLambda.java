/*
 * Reruns SubscriptionCard with the item, selection, enabled flag and click callback captured when
 * this lambda was built.
 */
package com.ralbenex.accountservices.ui.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.purchase.ui.SubscriptionItem;

import e8.o;

import kotlin.jvm.functions.Function0;

import p7.z_2;

public final class SubscriptionCardContentLambda implements o {
    public final SubscriptionItem item;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public SubscriptionCardContentLambda(SubscriptionItem subscriptionItem, boolean z, boolean z2, Function0 function0, int i) {
        this.item = subscriptionItem;
        this.selected = z;
        this.enabled = z2;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 1 is ORed in before updateChangedFlags adjusts the value. For example, a captured
        // changed of 4 becomes the argument 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SubscriptionComponents.SubscriptionCard(item, selected, enabled, onClick, composer, updateChangedFlags);
        return z_2.a;
    }
}
