/*
 * A callback whose only state, kind, decides how the argument is read: kind 0 treats it as a
 * Function0 for ReportDrawnComposition.a, and any other kind treats it as a
 * CompositionLocalAccessorScope for LocalActivityKt.a.
 */
package androidx.activity.compose;

import androidx.compose.runtime.CompositionLocalAccessorScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReportDrawnLambda implements Function1 {
    public final int kind;

    public ReportDrawnLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ReportDrawnComposition.a((Function0) obj);
            default:
                return LocalActivityKt.a((CompositionLocalAccessorScope) obj);
        }
    }
}
