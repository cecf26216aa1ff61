package com.ralbenex.accountservices.interfaces;

/**
 * Holds no animator resource ids; this package declares no entries here.
 */
public final class R$animator {}
