package com.jalmetec.smartfamily.Utils;

import android.content.Context;

/**
 * Shows a short toast by delegating to Toasts.showShort.
 */
public class ToastUtils {
    public static void show(Context context, String msg) {
        Toasts.showShort(context, msg);
    }
}
