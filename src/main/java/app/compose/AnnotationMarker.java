/*
 * Marker interface that adds no members to the annotation descriptor type.
 */
package app.compose;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;

public interface AnnotationMarker extends AnnotationDescriptor {
}
