/*
 * Holds class ids for a fixed list of annotation names, each built by splitting a fully qualified
 * name into its parent package and short name.
 */
package javaannotations

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

object JavaAnnotationNames {
    @JvmField
    val annotationNames = listOf(
        JvmAnnotationNames.METADATA_FQ_NAME,
        JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
        JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
        JvmAnnotationNames.TARGET_ANNOTATION,
        JvmAnnotationNames.RETENTION_ANNOTATION,
        JvmAnnotationNames.DOCUMENTED_ANNOTATION
    ).mapTo(LinkedHashSet()) {
        // The LinkedHashSet keeps the listed order and drops any duplicate id.
        ClassId(it.parent(), it.shortName())
    }

    /**
     * Built the same way but kept outside the set.
     */
    @JvmField
    val repeatableAnnotation = ClassId(
        JvmAnnotationNames.REPEATABLE_ANNOTATION.parent(),
        JvmAnnotationNames.REPEATABLE_ANNOTATION.shortName()
    )
}
