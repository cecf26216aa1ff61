/*
 * Abstract root that makes its subclasses Serializable without adding any state.
 */
package app.serial;

import java.io.Serializable;

public abstract class SerialBase implements Serializable {
}
