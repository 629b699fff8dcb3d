/*
 * Gates debug and error logging on one static, mutable flag. Changing isDebug at run time, through
 * setIsDebug or the public field, switches every later d and e call on or off at once.
 */
package com.sdk.sniperChinese.Util;

import android.util.Log;

/**
 * Writes to android.util.Log only while isDebug is true.
 */
public class LogUtil {
    public static boolean isDebug = false;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
