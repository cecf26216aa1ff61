/*
 * Turns on TLS session tickets for a given socket through the Android SSLSockets platform helper.
 */
package net.selladex;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSocketUtil {
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
