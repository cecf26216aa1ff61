/*
 * A composable wrapper that stores an enabled flag, a no-argument content function and the changed
 * and default bits. On invoke it unboxes the Integer flags and passes everything, plus the
 * Composer, to a back-handler composable chosen by tag.
 */
package androidx.activity.compose;

import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean enabled;
    public final Function0 content;
    public final int tag;

    public ContentLambda(boolean enabled, Function0 content, int changed, int defaultFlags, int tag) {
        this.tag = tag;
        this.enabled = enabled;
        this.content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Tag 0 routes to BackHandlerKt.a and any other tag to BackHandler_androidKt.b; the
        // content is a Function0 in both cases.
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                return BackHandlerKt.a(this.enabled, this.content, this.$$changed, this.$$default, composer, flags);
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                return BackHandler_androidKt.b(this.enabled, this.content, this.$$changed, this.$$default, composer2, flags2);
        }
    }
}
