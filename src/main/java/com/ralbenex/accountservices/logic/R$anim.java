package com.ralbenex.accountservices.logic;

/**
 * Holds no animation resource ids; this package declares no entries here.
 */
public final class R$anim {}
