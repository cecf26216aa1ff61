/*
 * Empty final class with no fields or methods to look up.
 */
package com.soldadex.chess;

public final class R$id {}
