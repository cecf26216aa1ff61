package com.ralbenex.accountservices.emapi;

/**
 * Holds no string resource ids; this package declares no entries here.
 */
public final class R$string {}
