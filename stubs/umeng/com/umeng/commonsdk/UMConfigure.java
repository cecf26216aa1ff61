/*
 * Stand-in for UMeng's analytics start-up (com.umeng.commonsdk.UMConfigure). The served AAR's
 * classes carry no stack-map frames and fail the JVM's verifier here, and no statistics can be sent
 * from this machine, so this keeps only the calls the app makes: it records that pre-init and init
 * ran and whether logging is on.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static boolean preInitialized;
    static boolean initialized;
    static boolean logEnabled;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        preInitialized = true;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
