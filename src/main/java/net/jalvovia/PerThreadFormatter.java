/*
 * A ThreadLocal whose kind decides each thread's own value, a SimpleDateFormat or a Random. A
 * per-thread SimpleDateFormat is needed because one instance shared between threads is not
 * thread-safe.
 */
package net.jalvovia;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import okhttp3.internal.Util;

public final class PerThreadFormatter extends ThreadLocal {
    public final int kind;
    
    public PerThreadFormatter(int kind) {
        this.kind = kind;
    }

    // kind 0 yields a strict GMT date format, any other kind a Random
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                SimpleDateFormat gmtDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields, such as day 32, instead of rolling
                // them into the next month.
                gmtDateFormat.setLenient(false);
                // The pattern prints a literal GMT, so the zone must be UTC for the text to match
                // the time.
                gmtDateFormat.setTimeZone(Util.UTC);
                return gmtDateFormat;
            default:
                return new Random();
        }
    }
}
