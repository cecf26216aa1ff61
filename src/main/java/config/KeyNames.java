/*
 * Static SparseArray mapping the keys 0, 1 and 2 to the names _all, account and registerMode.
 */
package config;

import android.util.SparseArray;

public abstract class KeyNames {
    public static final SparseArray<String> keyNames = new SparseArray<String>(3);
    static {
        keyNames.put(0, "_all");
        keyNames.put(1, "account");
        keyNames.put(2, "registerMode");
    }
}
