/*
 * Declares what a route-bound connection exposes: its Route, release and cancel, and recording a
 * call's IOException failure.
 */
package net.jalvovia;

import java.io.IOException;

import okhttp3.Route;

import okhttp3.internal.connection.RealCall;

public interface RouteConnection {
    void release();

    void cancel();

    void reportFailure(RealCall request, IOException ioException);

    Route getRoute();
}
