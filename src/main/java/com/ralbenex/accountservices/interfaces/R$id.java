package com.ralbenex.accountservices.interfaces;

/**
 * Holds no view id resources; this package declares no entries here.
 */
public final class R$id {}
