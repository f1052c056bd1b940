/*
 * Thin forwarders to android.util.Log at error level: plain messages keep the caller's tag, and
 * exceptions go under one fixed tag with the full stack trace.
 */
package com.easefun.polyvsdk.log;

import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKUtil;

/**
 * SDK 日志，输出到 android.util.Log
 */
public class PolyvCommonLog {
    private static final String TAG = "PolyvCommonLog";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void exception(Throwable e) {
        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
    }
}
