/*
 * Android logging under the fixed tag JTalk, or under the caller's tag in the two-argument e.
 * String.valueOf turns a null message into the text null.
 */
package mellario.utils;

import android.util.Log;

public class L {
    private static final String TAG = "JTalk";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
