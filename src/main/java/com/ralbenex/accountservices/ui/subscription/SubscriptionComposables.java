/*
 * Holds five shared ComposableLambda instances, each created once with its own fixed key and
 * tracking off, for use as slot content elsewhere.
 */
package com.ralbenex.accountservices.ui.subscription;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SubscriptionComposables {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1517264160, false, new androidx.compose.foundation.contextmenu.b(3));

    /**
     * Used as the label content of the manage TextButton built in SubscriptionButtonLambda mode 0.
     */
    public static final ComposableLambda manageButtonLambda = ComposableLambdaKt.composableLambdaInstance(-844575899, false, new androidx.compose.foundation.contextmenu.b(4));

    /**
     * Used as the label content of the cancel TextButton built in SubscriptionButtonLambda's
     * default branch.
     */
    public static final ComposableLambda cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(-68328345, false, new androidx.compose.foundation.contextmenu.b(5));

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(635211628, false, new androidx.compose.ui.text.d(23));

    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1124148243, false, new androidx.compose.ui.text.d(24));
}
