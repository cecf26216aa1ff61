package com.ralbenex.accountservices.logic;

public final class AccountInstance {
    /**
     * Static slot shared across the process; it stays null until something assigns it.
     */
    public static AccountInstance instance;
}
