/*
 * A composable wrapper that stores a Function1 block and changed bits. On invoke it unboxes the
 * incoming Integer flags and passes the block, both flag values and the Composer to
 * ReportDrawnKt.c for kind 0, or to ReportDrawnKt.g for any other kind.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReportDrawnBlock implements Function2 {
    public final int kind;
    public final Function1 block;
    public final int $$changed;

    public ReportDrawnBlock(int changed, int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // The Integer argument must be non-null, because it is unboxed before the switch.
        int flags = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ReportDrawnKt.c(this.block, this.$$changed, composer, flags);
            default:
                return ReportDrawnKt.g(this.block, this.$$changed, composer, flags);
        }
    }
}
