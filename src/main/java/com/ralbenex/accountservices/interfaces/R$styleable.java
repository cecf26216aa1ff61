package com.ralbenex.accountservices.interfaces;

/**
 * Holds no styleable arrays; this package declares no entries here.
 */
public final class R$styleable {}
