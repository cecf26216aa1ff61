package javaannotations

import util.CollectionUtils
import j9.b
import kotlin.reflect.jvm.internal.impl.load.java.w_2

object JavaAnnotationNames {
    /**
     * Collected into a LinkedHashSet, so iteration keeps the listed order and equal results
     * collapse to one entry.
     */
    @JvmField
    val annotationNames = CollectionUtils.listOf(
        w_2.a,
        w_2.h,
        w_2.i,
        w_2.c,
        w_2.d,
        w_2.f
    ).mapTo(LinkedHashSet()) {
        b(it.b(), it.a.g())
    }

    @JvmField
    val repeatableAnnotation = b(
        w_2.REPEATABLE_ANNOTATION.b(),
        w_2.REPEATABLE_ANNOTATION.a.g()
    )
}
