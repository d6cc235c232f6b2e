/*
 * Copies the default display's pixel width, height and density into static fields of Variable. It
 * must run before any code reads those fields.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

public class ScreenUtils {
    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Variable.WIDTH = metrics.widthPixels;
        Variable.HEIGHT = metrics.heightPixels;
        Variable.DENSITY = metrics.density;
    }
}
