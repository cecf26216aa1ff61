package com.ralbenex.accountservices.emapi;

/**
 * Holds no styleable arrays; this package declares no entries here.
 */
public final class R$styleable {}
