/*
 * Declares the empty final class R$color in this package; no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$color {
}
