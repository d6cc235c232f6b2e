/*
 * Holds the WX_APPID string as one shared constant.
 */
package com.jalmetec.smartfamily.Utils;

public class Constants {
    public static final String WX_APPID = "YOUR_WX_APPID";
}
