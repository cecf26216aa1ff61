package com.ralbenex.accountservices.logic;

/**
 * Holds no integer resource ids; this package declares no entries here.
 */
public final class R$integer {}
