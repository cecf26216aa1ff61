package com.ralbenex.accountservices.interfaces;

/**
 * Holds no string resource ids; this package declares no entries here.
 */
public final class R$string {}
