/*
 * Shows a short toast, and does nothing when the context is null or the message is null or empty.
 */
package mellario.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class SToastUtil {
    public static void toast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
