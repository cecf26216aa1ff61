package com.ralbenex.accountservices.emapi;

/**
 * Holds no view id resources; this package declares no entries here.
 */
public final class R$id {}
