package com.ralbenex.accountservices.interfaces;

/**
 * Holds no xml resource ids; this package declares no entries here.
 */
public final class R$xml {}
