package com.ralbenex.accountservices.emapi;

/**
 * Holds no attribute resource ids; this package declares no entries here.
 */
public final class R$attr {}
