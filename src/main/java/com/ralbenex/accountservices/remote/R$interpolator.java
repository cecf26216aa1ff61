/*
 * Declares the empty final class R$interpolator here; it has no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$interpolator {
}
