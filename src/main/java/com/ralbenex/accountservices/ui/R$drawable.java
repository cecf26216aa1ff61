/*
 * Declares the empty final class R$drawable in this package; no members.
 */
package com.ralbenex.accountservices.ui;

public final class R$drawable {
}
