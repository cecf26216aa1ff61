/*
 * Declares the empty final class R$styleable in this package; no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$styleable {
}
