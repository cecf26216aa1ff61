/*
 * Java element that reports its type parameters as an untyped ArrayList.
 */
package reflect;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

public interface TypeParamOwner extends JavaElement {
    ArrayList getTypeParameters();


}
