/*
 * Declares the empty final class R$string here; it has no members.
 */
package com.ralbenex.accountservices.services;

public final class R$string {
}
