package reflect;

import java.util.Collection;

import annotations.AnnotationInfo;
import names.ClassId;

/**
 * Element whose annotations can be listed or looked up by ClassId.
 */
public interface Annotated extends ReflectElement {

    Collection getAnnotations();

    AnnotationInfo findAnnotation(ClassId fqName);


}
