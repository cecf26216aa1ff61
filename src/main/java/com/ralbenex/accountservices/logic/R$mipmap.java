package com.ralbenex.accountservices.logic;

/**
 * Holds no mipmap resource ids; this package declares no entries here.
 */
public final class R$mipmap {}
