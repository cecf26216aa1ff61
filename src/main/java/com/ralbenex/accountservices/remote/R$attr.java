/*
 * Declares the empty final class R$attr in this package; no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$attr {
}
