/*
 * A no-argument callback that binds a back handler, a boolean and a function, and on invoke
 * forwards all three to one of two back-handler helpers chosen by kind.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHandlerInvoker implements Function0 {
    public final int kind;
    public final BackHandlerCompat syncExecutor;
    public final boolean suspendedToken;
    public final Function syncContext;

    public BackHandlerInvoker(BackHandlerCompat backHandlerCompat, boolean suspendedToken, Function syncContext, int kind) {
        this.kind = kind;
        this.syncExecutor = backHandlerCompat;
        this.suspendedToken = suspendedToken;
        this.syncContext = syncContext;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs syncExecutor to be a ComposeBackHandler and syncContext a Function0; any
        // other kind needs a ComposePredictiveBackHandler and a Function2, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return BackHandlerKt.c((ComposeBackHandler) this.syncExecutor, this.suspendedToken, (Function0) this.syncContext);
            default:
                return PredictiveBackHandlerKt.e((ComposePredictiveBackHandler) this.syncExecutor, this.suspendedToken, (Function2) this.syncContext);
        }
    }
}
