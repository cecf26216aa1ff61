/*
 * A one-argument callback that takes a LifecycleStartStopEffectScope and passes it, with the
 * stored handler and boolean, to a back-handler helper chosen by kind.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

public final class BackHandlerLambda implements Function1 {
    public final int kind;
    public final BackHandlerCompat receiver;
    public final boolean value;

    public BackHandlerLambda(BackHandlerCompat backHandlerCompat, boolean value, int kind) {
        this.kind = kind;
        this.receiver = backHandlerCompat;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts receiver to ComposeBackHandler; every other value, not just 1, casts it to
        // ComposePredictiveBackHandler.
        switch (this.kind) {
            case 0:
                return BackHandlerKt.d((ComposeBackHandler) this.receiver, this.value, (LifecycleStartStopEffectScope) obj);
            default:
                return PredictiveBackHandlerKt.c((ComposePredictiveBackHandler) this.receiver, this.value, (LifecycleStartStopEffectScope) obj);
        }
    }
}
