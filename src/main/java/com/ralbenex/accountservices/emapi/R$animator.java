package com.ralbenex.accountservices.emapi;

/**
 * Holds no animator resource ids; this package declares no entries here.
 */
public final class R$animator {}
