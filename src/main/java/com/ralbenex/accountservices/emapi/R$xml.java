package com.ralbenex.accountservices.emapi;

/**
 * Holds no xml resource ids; this package declares no entries here.
 */
public final class R$xml {}
