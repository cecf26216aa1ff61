/*
 * A no-argument function object that throws NullPointerException whenever invoked.
 */
package com.ralbenex.utils.network

internal class NetworkMonitorIsConnected : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
