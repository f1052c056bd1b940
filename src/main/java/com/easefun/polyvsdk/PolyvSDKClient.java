package com.easefun.polyvsdk;

import android.content.Context;

/**
 * SDK 客户端，应用启动时由此交入 Context
 */
public class PolyvSDKClient {
    /**
     * Stays null until setApplicationContext runs.
     */
    private static Context applicationContext = null;

    /**
     * Called once by the app, e.g. in Application.onCreate; keeps the application context.
     */
    public static void setApplicationContext(Context context) {
        // Only the application context is kept, never the Activity passed in. A null argument
        // throws here.
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
