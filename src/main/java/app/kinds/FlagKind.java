/*
 * Final SdkUtils subtype exposing two shared instances, VALUE_A and VALUE_B.
 */
package app.kinds;

import app.permissions.SdkUtils;

public final class FlagKind extends SdkUtils {
    public static final FlagKind VALUE_A = new FlagKind();
    public static final FlagKind VALUE_B = new FlagKind();
}
