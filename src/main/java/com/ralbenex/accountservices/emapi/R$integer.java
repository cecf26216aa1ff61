package com.ralbenex.accountservices.emapi;

/**
 * Holds no integer resource ids; this package declares no entries here.
 */
public final class R$integer {}
