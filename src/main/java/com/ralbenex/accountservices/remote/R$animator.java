/*
 * Declares the empty final class R$animator here; it has no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$animator {
}
