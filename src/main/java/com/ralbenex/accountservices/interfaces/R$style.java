package com.ralbenex.accountservices.interfaces;

/**
 * Holds no style resource ids; this package declares no entries here.
 */
public final class R$style {}
