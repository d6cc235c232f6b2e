/*
 * Static helpers for the app context, the picture folder, file bytes, number checks, date text
 * conversions, the status bar colour, installed-package checks and a list of activities to finish
 * together.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Utils {
    private static final List<Activity> activityList = new ArrayList<>();

    public static Context getContext() {
        return MyApp.getMycontext();
    }

    /** The app's picture folder (set by the start screen), ending with "/". */
    public static String getpath() {
        // An empty stored path falls back to photo/ under the app's files directory. mkdirs
        // creates any missing parent folders, and its result is not checked.
        String path = SharePreferenceUtils.getBase_pic_path();
        if (TextUtils.isEmpty(path)) {
            path = getContext().getFilesDir().getAbsolutePath() + "/photo/";
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static byte[] getFileToByte(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            LogUtil.e("getFileToByte: " + e.getMessage());
            // Any read failure is logged and turned into null, so callers must handle a null
            // array.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean isNumber(String str) {
        // An optional leading minus, then digits only: -12 passes, while +12 and 1.0 fail. There
        // is no length limit, so a passing string can still overflow Integer.parseInt.
        return !TextUtils.isEmpty(str) && str.matches("^-?\\d+$");
    }

    public static boolean isDouble(String str) {
        // A point needs digits on both sides: 3.5 passes, while .5 and 3. fail.
        return !TextUtils.isEmpty(str) && str.matches("^-?\\d+(\\.\\d+)?$");
    }

    /** Milliseconds (as text) to "yyyy-MM-dd HH:mm:ss". */
    public static String stampToDate(String millis) {
        // Uses the device's default time zone and locale. Text that is not a whole number makes
        // Long.parseLong throw NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(millis)));
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds (as text). */
    public static String dateToStamp(String date) throws ParseException {
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime());
    }

    public static long getYuyueDateToStamp(String date) {
        try {
            // The pattern is chosen by trimmed length: more than 10 characters means date and
            // time, and 10 or fewer means date only. Text that cannot be parsed returns 0.
            String pattern = date.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getYuyueStampToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** Date part of "yyyy-MM-dd HH:mm[:ss]". */
    public static String getDateYMD(String date) {
        return part(date, 0, 10);
    }

    public static String getDateHM(String date) {
        return part(date, 11, 16);
    }

    public static String getDateH(String date) {
        return part(date, 11, 13);
    }

    public static String getDateM(String date) {
        return part(date, 14, 16);
    }

    private static String part(String date, int start, int end) {
        // Input that is too short yields an empty string instead of an exception. Offsets 11 to 16
        // take HH:mm, 11 to 13 the hours and 14 to 16 the minutes.
        if (date == null || date.length() < end) {
            return "";
        }
        return date.substring(start, end);
    }

    public static void initSystemBar(Activity activity, int color) {
        // setStatusBarColor exists from API 21 on, so older systems are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static boolean isHaveApp(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void addActivityToList(Activity activity) {
        activityList.add(activity);
    }

    public static void clearActivity() {
        // Every collected activity is finished and the list emptied, so a second call does nothing
        // until new activities are added.
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
