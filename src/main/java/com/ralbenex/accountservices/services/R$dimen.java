/*
 * Declares the empty final class R$dimen here; it has no members.
 */
package com.ralbenex.accountservices.services;

public final class R$dimen {
}
