/*
 * Marker interface: an Annotated element that adds no members of its own.
 */
package reflect;

public interface AnnotatedDeclaration extends Annotated{

}
