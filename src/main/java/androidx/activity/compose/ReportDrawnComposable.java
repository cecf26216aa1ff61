/*
 * A composable wrapper that stores a Function0 callback and changed bits. On invoke it unboxes the
 * incoming Integer flags and passes the callback, both flag values and the Composer to
 * ReportDrawnKt.f for kind 0, or to ReportDrawnKt.a for any other kind.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportDrawnComposable implements Function2 {
    public final int kind;
    public final Function0 callback;
    public final int $$changed;

    public ReportDrawnComposable(int changed, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ReportDrawnKt.f(this.callback, this.$$changed, composer, flags);
            default:
                return ReportDrawnKt.a(this.callback, this.$$changed, composer, flags);
        }
    }
}
