/*
 * Declares no string resource identifiers; the class body is empty.
 */
package com.ralbenex.base;

public final class R$string {}
