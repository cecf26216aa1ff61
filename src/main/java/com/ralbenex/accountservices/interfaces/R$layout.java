package com.ralbenex.accountservices.interfaces;

/**
 * Holds no layout resource ids; this package declares no entries here.
 */
public final class R$layout {}
