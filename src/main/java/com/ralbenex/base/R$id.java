/*
 * Declares no view id resource identifiers; the class body is empty.
 */
package com.ralbenex.base;

public final class R$id {}
