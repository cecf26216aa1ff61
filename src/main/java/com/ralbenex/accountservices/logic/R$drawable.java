package com.ralbenex.accountservices.logic;

/**
 * Holds no drawable resource ids; this package declares no entries here.
 */
public final class R$drawable {}
