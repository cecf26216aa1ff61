package com.ralbenex.accountservices.logic;

/**
 * Holds no view id resources; this package declares no entries here.
 */
public final class R$id {}
