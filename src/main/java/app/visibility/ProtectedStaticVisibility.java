package app.visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.d1_2;
import kotlin.reflect.jvm.internal.impl.descriptors.h1;

/**
 * Visibility with the internal name protected_static and a text that marks its static form.
 */
public final class ProtectedStaticVisibility extends h1 {
    /**
     * A single shared instance, marked as public API.
     */
    public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String internalName, boolean isPublicAPI) {
        super(internalName, isPublicAPI);
    }

    /**
     * Returns d1_2.c rather than this object.
     */
    @Override
    public final h1 c() {
        return d1_2.c;
    }

    /**
     * The display text is plain protected, followed by a block comment.
     */
    @Override
    public final String b() {
        return "protected/*protected static*/";
    }
}
