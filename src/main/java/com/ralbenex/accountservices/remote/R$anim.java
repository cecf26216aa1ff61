/*
 * Declares the empty final class R$anim in this package; no members.
 */
package com.ralbenex.accountservices.remote;

public final class R$anim {
}
