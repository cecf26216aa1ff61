package com.ralbenex.accountservices.logic;

/**
 * Holds no dimension resource ids; this package declares no entries here.
 */
public final class R$dimen {}
