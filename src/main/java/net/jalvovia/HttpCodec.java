package net.jalvovia;

import java.io.IOException;

import mb.c0_2;
import mb.d0_2;
import mb.e0_2;

import va.j0_2;
import va.n0_2;
import va.o0_2;

/**
 * Request and response steps run over one RouteConnection, which connection() returns.
 */
public interface HttpCodec {

    void flushRequest();

    e0_2 openResponseSource(o0_2 response);

    boolean isHealthy();

    void cancel();

    void writeRequest(j0_2 request) throws IOException;

    n0_2 readResponseHeaders(boolean expectContinue) throws IOException;

    /**
     * contentLength is the body size the caller declares.
     */
    c0_2 createRequestBody(j0_2 request, long contentLength);

    long reportedContentLength(o0_2 response);

    void finishRequest();

    d0_2 openTrailers();

    RouteConnection connection();
}
