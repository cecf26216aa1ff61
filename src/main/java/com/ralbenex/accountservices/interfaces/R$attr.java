package com.ralbenex.accountservices.interfaces;

/**
 * Holds no attribute resource ids; this package declares no entries here.
 */
public final class R$attr {}
