package com.ralbenex.accountservices.logic;

/**
 * Holds no interpolator resource ids; this package declares no entries here.
 */
public final class R$interpolator {}
