/*
 * Declares the empty final class R$xml here; it has no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$xml {
}
