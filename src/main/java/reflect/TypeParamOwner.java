package reflect;

import java.util.ArrayList;

/**
 * Element that lists its type parameters in a raw ArrayList.
 */
public interface TypeParamOwner extends ReflectElement {
    ArrayList getTypeParameters();


}
