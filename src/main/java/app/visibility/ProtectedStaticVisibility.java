/*
 * Kotlin reflection visibility for protected static members, shared as the PROTECTED_STATIC
 * singleton. It normalizes to plain protected and reports a display name marked as static.
 */
package app.visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedStaticVisibility extends Visibility {
    /**
     * Internal name protected_static, flagged as part of the public API.
     */
    public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String internalName, boolean isPublicAPI) {
        super(internalName, isPublicAPI);
    }

    /**
     * Returns Visibilities.Protected rather than this object.
     */
    @Override
    public final Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }

    @Override
    public final String getInternalDisplayName() {
        // Reads as protected, with the static case noted inside a block comment.
        return "protected/*protected static*/";
    }
}
