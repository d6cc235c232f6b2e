/*
 * Keeps at most one toast: each show cancels the previous one, so rapid calls replace rather than
 * queue, and the application context avoids holding on to an activity.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.widget.Toast;

public class Toasts {
    private static Toast toast;

    public static void show(Context context, String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }
}
