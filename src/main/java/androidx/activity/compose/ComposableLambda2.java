/*
 * A composable wrapper that holds an enabled flag, a Function2 content and the stored changed and
 * default bits. On invoke it unboxes the Integer flags it receives and passes everything, plus the
 * Composer, to one of two back-handler composables selected by tag.
 */
package androidx.activity.compose;

import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean enabled;
    public final Function2 content;
    public final int tag;

    public ComposableLambda2(boolean enabled, Function2 content, int changed, int defaultFlags, int tag) {
        this.tag = tag;
        this.enabled = enabled;
        this.content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Tag 0 goes to PredictiveBackHandlerKt.b; any other tag goes to BackHandler_androidKt.a.
        // Both take the arguments in the same order.
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                return PredictiveBackHandlerKt.b(this.enabled, this.content, this.$$changed, this.$$default, composer, flags);
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                return BackHandler_androidKt.a(this.enabled, this.content, this.$$changed, this.$$default, composer2, flags2);
        }
    }
}
