/*
 * Declares the empty final class R$attr in this package; no members.
 */
package com.ralbenex.accountservices.services;

public final class R$attr {
}
