/*
 * Declares the empty final class R$string in this package; no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$string {
}
