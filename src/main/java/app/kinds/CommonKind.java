/*
 * Abstract SdkUtils subtype with no members of its own; SpecialKind extends it.
 */
package app.kinds;

import app.permissions.SdkUtils;

public abstract class CommonKind extends SdkUtils {
}
