/*
 * Declares the empty final class R$mipmap here; it has no members.
 */
package com.ralbenex.accountservices.services;

public final class R$mipmap {
}
