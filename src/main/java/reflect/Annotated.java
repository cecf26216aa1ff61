/*
 * Java element that exposes its annotations as an untyped Collection and can look one up by
 * ClassId.
 */
package reflect;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface Annotated extends JavaElement {

    Collection getAnnotations();

    JavaAnnotation findAnnotation(ClassId fqName);


}
