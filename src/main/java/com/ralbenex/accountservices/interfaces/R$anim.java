package com.ralbenex.accountservices.interfaces;

/**
 * Holds no animation resource ids; this package declares no entries here.
 */
public final class R$anim {}
