/*
 * Abstract SdkUtils subtype with no members of its own; NumberKind extends it.
 */
package app.kinds;

import app.permissions.SdkUtils;

public abstract class BaseKind extends SdkUtils {
}
