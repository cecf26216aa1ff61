/*
 * Declares the empty final class R$style in this package; no members.
 */
package com.ralbenex.accountservices.services;

public final class R$style {
}
