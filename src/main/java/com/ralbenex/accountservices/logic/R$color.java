package com.ralbenex.accountservices.logic;

/**
 * Holds no color resource ids; this package declares no entries here.
 */
public final class R$color {}
