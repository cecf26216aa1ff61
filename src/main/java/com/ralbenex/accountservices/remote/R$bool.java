/*
 * Declares the empty final class R$bool here; it has no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$bool {
}
