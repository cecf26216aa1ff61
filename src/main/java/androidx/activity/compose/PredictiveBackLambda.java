/*
 * A one-argument callback that binds a dispatcher and a ComposePredictiveBackHandler. When invoked
 * with an effect scope, it forwards the pair and the scope to PredictiveBackHandlerKt.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

public final class PredictiveBackLambda implements Function1 {
    public final int kind;
    public final BackHandlerDispatcherCompat handler;
    public final ComposePredictiveBackHandler lifecycle;

    public PredictiveBackLambda(BackHandlerDispatcherCompat backHandlerDispatcherCompat, ComposePredictiveBackHandler composePredictiveBackHandler, int kind) {
        this.kind = kind;
        this.handler = backHandlerDispatcherCompat;
        this.lifecycle = composePredictiveBackHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a DisposableEffectScope and calls d; any other kind expects a
        // LifecycleStartStopEffectScope and calls f.
        switch (this.kind) {
            case 0:
                return PredictiveBackHandlerKt.d(this.handler, this.lifecycle, (DisposableEffectScope) obj);
            default:
                return PredictiveBackHandlerKt.f(this.handler, this.lifecycle, (LifecycleStartStopEffectScope) obj);
        }
    }
}
