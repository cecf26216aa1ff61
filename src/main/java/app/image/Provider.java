/*
 * Single-method supplier whose get returns an HttpConnection.
 */
package app.image;

public interface Provider {
    HttpConnection get();
}
