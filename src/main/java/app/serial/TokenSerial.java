/*
 * Empty Serializable type that extends SerialBase and adds no fields of its own.
 */
package app.serial;

public final class TokenSerial extends SerialBase {

}
