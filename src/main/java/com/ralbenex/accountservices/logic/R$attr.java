package com.ralbenex.accountservices.logic;

/**
 * Holds no attribute resource ids; this package declares no entries here.
 */
public final class R$attr {}
