package com.ralbenex.accountservices.logic;

/**
 * Holds no style resource ids; this package declares no entries here.
 */
public final class R$style {}
