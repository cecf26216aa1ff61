package com.ralbenex.accountservices.emapi;

/**
 * Holds no style resource ids; this package declares no entries here.
 */
public final class R$style {}
