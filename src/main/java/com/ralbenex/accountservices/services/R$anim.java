/*
 * Declares the empty final class R$anim in this package; no members.
 */
package com.ralbenex.accountservices.services;

public final class R$anim {
}
