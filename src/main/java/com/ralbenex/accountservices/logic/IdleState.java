package com.ralbenex.accountservices.logic;

/**
 * Single shared instance with no equals override, so comparisons are by identity.
 */
public final class IdleState extends DownloadState {
    public static final IdleState INSTANCE;

    static {
        INSTANCE = new IdleState();
    }
}
