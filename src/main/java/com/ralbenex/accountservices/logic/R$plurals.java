package com.ralbenex.accountservices.logic;

/**
 * Holds no plurals resource ids; this package declares no entries here.
 */
public final class R$plurals {}
