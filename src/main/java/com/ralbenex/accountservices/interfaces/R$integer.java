package com.ralbenex.accountservices.interfaces;

/**
 * Holds no integer resource ids; this package declares no entries here.
 */
public final class R$integer {}
