/*
 * Final BaseKind subtype exposing nine shared instances, VALUE_1 through VALUE_9. None of them
 * carries fields of its own, so the nine differ only by identity, and code tells them apart by
 * which constant it holds.
 */
package app.kinds;

public final class NumberKind extends BaseKind {
    public static final NumberKind VALUE_1 = new NumberKind();
    public static final NumberKind VALUE_2 = new NumberKind();
    public static final NumberKind VALUE_3 = new NumberKind();
    public static final NumberKind VALUE_4 = new NumberKind();
    public static final NumberKind VALUE_5 = new NumberKind();
    public static final NumberKind VALUE_6 = new NumberKind();
    public static final NumberKind VALUE_7 = new NumberKind();
    public static final NumberKind VALUE_8 = new NumberKind();
    public static final NumberKind VALUE_9 = new NumberKind();
}
