/*
 * Logs any object under one fixed tag; String.valueOf turns null into the text null instead of
 * throwing.
 */
package com.jalmetec.smartfamily.Utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "smartfamily";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
