/*
 * Adds no members to the class descriptor type and only narrows it.
 */
package app.compose;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface DescriptorMarker extends ClassDescriptor {
}
