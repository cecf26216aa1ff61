/*
 * Declares the operations a codec offers for one HTTP exchange: writing the request and its body,
 * flushing and finishing it, reading response headers, body and trailers, reporting length and
 * health, and cancelling. It also exposes the RouteConnection it uses.
 */
package net.jalvovia;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Sink;
import okio.Source;

public interface HttpCodec {

    void flushRequest();

    Source openResponseSource(Response response);

    boolean isHealthy();

    void cancel();

    void writeRequest(Request request) throws IOException;

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    Sink createRequestBody(Request request, long contentLength);

    long reportedContentLength(Response response);

    void finishRequest();

    Headers openTrailers();

    RouteConnection connection();
}
