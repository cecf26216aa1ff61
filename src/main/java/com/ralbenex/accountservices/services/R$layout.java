/*
 * Declares the empty final class R$layout in this package; no members.
 */
package com.ralbenex.accountservices.services;

public final class R$layout {
}
