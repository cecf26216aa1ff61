package com.ralbenex.accountservices.interfaces;

/**
 * Holds no color resource ids; this package declares no entries here.
 */
public final class R$color {}
