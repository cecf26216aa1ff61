package com.ralbenex.accountservices.logic;

import android.util.SparseArray;

public abstract class BrIdNames {
    public static final SparseArray<String> brIds = new SparseArray<>(1);

    static {
        // Id 0 is the only entry, so every other id looks up null.
        BrIdNames.brIds.put(0, "_all");
    }
}
