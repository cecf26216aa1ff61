package com.ralbenex.accountservices.emapi;

/**
 * Holds no interpolator resource ids; this package declares no entries here.
 */
public final class R$interpolator {}
