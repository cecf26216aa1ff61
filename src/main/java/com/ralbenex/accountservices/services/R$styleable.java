/*
 * Declares the empty final class R$styleable here; it has no members.
 */
package com.ralbenex.accountservices.services;

public final class R$styleable {
}
