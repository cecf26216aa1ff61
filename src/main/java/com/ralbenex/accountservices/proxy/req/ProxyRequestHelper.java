/*
 * Declares the empty final class ProxyRequestHelper; it has no members.
 */
package com.ralbenex.accountservices.proxy.req;

public final class ProxyRequestHelper {
}
