/*
 * A one-argument effect callback with two untyped slots whose real types depend on kind. On invoke
 * it casts them and the incoming scope, then forwards to a back-handler or report-drawn helper.
 */
package androidx.activity.compose;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatcherLambda implements Function1 {
    public final int kind;
    public final Object handler;
    public final Object dispatcher;

    /**
     * The parameters come in the order kind, dispatcher, handler, which differs from the order of
     * the field declarations.
     */
    public DispatcherLambda(int kind, Object dispatcher, Object handler) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 expect a BackHandlerDispatcherCompat and a ComposeBackHandler, with a
        // DisposableEffectScope for 0 and a LifecycleStartStopEffectScope for 1. Other kinds
        // expect a FullyDrawnReporter and a Function0.
        switch (this.kind) {
            case 0:
                return BackHandlerKt.b((BackHandlerDispatcherCompat) this.dispatcher, (ComposeBackHandler) this.handler, (DisposableEffectScope) obj);
            case 1:
                return BackHandlerKt.e((BackHandlerDispatcherCompat) this.dispatcher, (ComposeBackHandler) this.handler, (LifecycleStartStopEffectScope) obj);
            default:
                return ReportDrawnKt.b((FullyDrawnReporter) this.dispatcher, (Function0) this.handler, (DisposableEffectScope) obj);
        }
    }
}
