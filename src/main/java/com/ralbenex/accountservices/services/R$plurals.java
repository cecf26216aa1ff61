/*
 * Declares the empty final class R$plurals in this package; no members.
 */
package com.ralbenex.accountservices.services;

public final class R$plurals {
}
