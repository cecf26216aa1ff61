/*
 * Declares no color resource identifiers; the class body is empty.
 */
package com.ralbenex.base;

public final class R$color {}
