package com.ralbenex.accountservices.logic;

/**
 * Holds no animator resource ids; this package declares no entries here.
 */
public final class R$animator {}
