package app.compose;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.descriptors.c;
import kotlin.reflect.jvm.internal.impl.types.x_2;

import p7.j;

public interface CopyBuilderFactory extends c {

    /**
     * Returns a CopyBuilderFactory built from the two types, the list and the pair.
     */
    CopyBuilderFactory createCopy(x_2 type, ArrayList list, x_2 otherType, j pair);
}
