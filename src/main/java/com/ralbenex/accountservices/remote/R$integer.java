/*
 * Declares the empty final class R$integer in this package; no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$integer {
}
