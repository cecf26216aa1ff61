/*
 * Callable member descriptor contract with one extra method, which builds and returns another
 * instance of this interface from two types, a list and a pair.
 */
package app.compose;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.Pair;

public interface CopyBuilderFactory extends CallableMemberDescriptor {

    CopyBuilderFactory createCopy(KotlinType type, ArrayList list, KotlinType otherType, Pair pair);
}
