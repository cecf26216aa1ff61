package com.ralbenex.accountservices.logic;

/**
 * Holds no boolean resource ids; this package declares no entries here.
 */
public final class R$bool {}
