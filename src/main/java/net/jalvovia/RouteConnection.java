package net.jalvovia;

import java.io.IOException;

import okhttp3.Route;

import za.n;

/**
 * The connection a HttpCodec hands back; failures are reported along with the IOException that
 * caused them.
 */
public interface RouteConnection {
    void release();

    void cancel();

    void reportFailure(n request, IOException ioException);

    Route getRoute();
}
