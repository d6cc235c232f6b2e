package com.jalmetec.smartfamily.Utils;

import android.content.Context;

/** Second name for {@link DensityUtil}. */
public class DenityUtil {
    public static int dip2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
