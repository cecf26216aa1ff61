/*
 * Declares the empty final class R$integer in this package; no members.
 */
package com.ralbenex.accountservices.services;

public final class R$integer {
}
