/*
 * Declares the empty final class R$dimen here; it has no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$dimen {
}
