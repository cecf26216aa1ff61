package com.ralbenex.accountservices.logic;

/**
 * Progress is a percent, and DownloadProgressCoroutine draws it against a maximum of 100.
 */
public final class DownloadingState extends DownloadState {
    public final int progress;

    public DownloadingState(int progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadingState)) {
            return false;
        }

        DownloadingState otherState = (DownloadingState) other;
        return this.progress == otherState.progress;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.progress);
    }

    @Override
    public String toString() {
        return "Downloading(progress=" + this.progress + ")";
    }
}
