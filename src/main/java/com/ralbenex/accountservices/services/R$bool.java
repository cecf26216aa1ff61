/*
 * Declares the empty final class R$bool here; it has no members.
 */
package com.ralbenex.accountservices.services;

public final class R$bool {
}
