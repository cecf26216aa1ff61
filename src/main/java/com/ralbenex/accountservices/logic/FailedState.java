package com.ralbenex.accountservices.logic;

/**
 * Holds the cause of the failure; error must not be null, because equals and hashCode dereference
 * it.
 */
public final class FailedState extends DownloadState {
    public final Exception error;

    public FailedState(Exception error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FailedState)) {
            return false;
        }

        FailedState otherState = (FailedState) other;
        // Unless the exception class overrides equals, two states match only when they share one
        // instance.
        return this.error.equals(otherState.error);
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(error=" + this.error + ")";
    }
}
