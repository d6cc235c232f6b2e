/* Stand-in for the zxing capture module's CommonUtil: the camera check (the stand-in scanner needs none). */
package com.google.zxing.utils;

public class CommonUtil {
    public static boolean isCameraCanUse() {
        return true;
    }
}
