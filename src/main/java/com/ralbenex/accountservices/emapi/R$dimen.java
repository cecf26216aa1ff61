package com.ralbenex.accountservices.emapi;

/**
 * Holds no dimension resource ids; this package declares no entries here.
 */
public final class R$dimen {}
