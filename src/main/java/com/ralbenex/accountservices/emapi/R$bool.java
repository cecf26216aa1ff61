package com.ralbenex.accountservices.emapi;

/**
 * Holds no boolean resource ids; this package declares no entries here.
 */
public final class R$bool {}
