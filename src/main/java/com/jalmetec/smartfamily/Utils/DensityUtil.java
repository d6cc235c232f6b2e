/*
 * Converts dp to whole pixels, rounding by adding 0.5: 10 dp at density 2.75 gives 27.5 + 0.5,
 * which casts to 28. One overload uses system resources and the other a context.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
