/*
 * Declares the empty final class R$plurals here; it has no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$plurals {
}
