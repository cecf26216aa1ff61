/*
 * Final CommonKind subtype exposing four shared instances, VALUE_A through VALUE_D, which have no
 * fields and differ only by identity.
 */
package app.kinds;

public final class SpecialKind extends CommonKind {
    public static final SpecialKind VALUE_A = new SpecialKind();
    public static final SpecialKind VALUE_B = new SpecialKind();
    public static final SpecialKind VALUE_C = new SpecialKind();
    public static final SpecialKind VALUE_D = new SpecialKind();
}
