/*
 * Declares the empty final class R$animator here; it has no members.
 */
package com.ralbenex.accountservices.services;

public final class R$animator {
}
