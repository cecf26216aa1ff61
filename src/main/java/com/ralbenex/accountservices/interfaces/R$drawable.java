package com.ralbenex.accountservices.interfaces;

/**
 * Holds no drawable resource ids; this package declares no entries here.
 */
public final class R$drawable {}
