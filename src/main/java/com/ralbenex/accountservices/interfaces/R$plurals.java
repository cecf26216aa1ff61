package com.ralbenex.accountservices.interfaces;

/**
 * Holds no plurals resource ids; this package declares no entries here.
 */
public final class R$plurals {}
