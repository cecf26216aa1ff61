/*
 * Holds one process-wide HttpRequestBuilder, built with argument 0, shared through a static
 * reference.
 */
package app.network2;

public abstract class OpenIdHolder {
    public final static HttpRequestBuilder instance = new HttpRequestBuilder(0);
}
