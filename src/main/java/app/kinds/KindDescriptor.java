/*
 * Describes a kind: size, flag checks, indexed names, label, its SdkUtils kind, and a withIndex
 * method that returns another descriptor.
 */
package app.kinds;

import app.permissions.SdkUtils;

public interface KindDescriptor {
    int getSize();

    boolean hasFlag(int flag);

    boolean isFlagSet();

    String nameAt(int index);

    SdkUtils getKind();

    String getLabel();

    KindDescriptor withIndex(int index);
}
