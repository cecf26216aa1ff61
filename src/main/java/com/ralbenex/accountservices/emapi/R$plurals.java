package com.ralbenex.accountservices.emapi;

/**
 * Holds no plurals resource ids; this package declares no entries here.
 */
public final class R$plurals {}
