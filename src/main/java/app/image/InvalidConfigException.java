/*
 * Unchecked exception carrying only a message, so it can be thrown without a throws clause.
 */
package app.image;

public final class InvalidConfigException extends RuntimeException {

  public InvalidConfigException(String message) {
    super(message);
  }
}
