/*
 * String helpers: a base-31 hash and a null-or-empty check.
 */
package app.strings;

import java.util.regex.Pattern;

public abstract class StringUtils {
    public static final int DEFAULT_VALUE = 0;

    static {
        // The compiled pattern is not kept.
        Pattern.compile("([\t\r\n])+");
    }

    public static int hashOf(String obj) {
        int hash = 0;
        if (obj.length() > 0) {
            char[] val = obj.toCharArray();
            for (int i = 0; i < val.length; i++) {
                // Same recurrence as String.hashCode, wrapping on int overflow: "ab" gives
                // 97·31+98 = 3105, and "" gives 0.
                hash = 31 * hash + val[i];
            }
        }
        return hash;
    }

    public static boolean isEmpty (String str) {
        return str == null || str.length() <= 0;
    }
}
