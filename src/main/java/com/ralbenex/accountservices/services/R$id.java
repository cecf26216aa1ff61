/*
 * Declares the empty final class R$id here; it has no members.
 */
package com.ralbenex.accountservices.services;

public final class R$id {
}
