/*
 * Declares the empty final class R$drawable in this package; no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$drawable {
}
