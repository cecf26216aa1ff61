/*
 * Declares the empty final class R$id here; it has no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$id {
}
