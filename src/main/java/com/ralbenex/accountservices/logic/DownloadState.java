package com.ralbenex.accountservices.logic;

/**
 * Base of IdleState, DownloadingState, FailedState and Finished; collectors branch on these with
 * instanceof.
 */
public abstract class DownloadState {
    public DownloadState() {
        super();
    }
}
