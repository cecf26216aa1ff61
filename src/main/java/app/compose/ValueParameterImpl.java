/*
 * Final subclass of BaseDescriptor whose only member is a constructor that passes all eleven
 * arguments to the superclass unchanged and in the same order.
 */
package app.compose;

import kotlin.reflect.jvm.internal.impl.descriptors.k_2;
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2;
import kotlin.reflect.jvm.internal.impl.descriptors.n;
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2;
import kotlin.reflect.jvm.internal.impl.descriptors.y_2;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.h;

import j9.e;

import p7.j;

public final class ValueParameterImpl extends BaseDescriptor {
    /**
     * Adds no checks or defaults, so any argument rules are those of the BaseDescriptor
     * constructor.
     */
    public ValueParameterImpl(k_2 container, h annotations, y_2 modality, n visibility, boolean isVar, e name, p0_2 source, m0_2 kind, int index, boolean isLateInit, j pair) {
        super(container, annotations, modality, visibility, isVar, name, source, kind, index, isLateInit, pair);
    }
}
