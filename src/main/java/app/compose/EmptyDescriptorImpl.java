/*
 * Final class with no body of its own that implements a_2.
 */
package app.compose;

import kotlin.reflect.jvm.internal.impl.descriptors.a_2;

public final class EmptyDescriptorImpl implements a_2 {
}
