/*
 * Validates login and registration input in a fixed order and returns the code of the first check
 * that fails. For example, an empty phone gives 1, and 5 means every check passed.
 */
package com.jalmetec.smartfamily.config;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.NetWorkUtils;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;

public class LoginConfig {


    public static int iscanLogin(String phone, String password) {
        if (TextUtils.isEmpty(phone))
            return 1;
        else if (!PhoneFormatCheckUtils.isPhoneLegal(phone))
            return 2;
        else if (TextUtils.isEmpty(password))
            return 3;
        else if (!NetWorkUtils.isNetworkConnected(MyApp.getMycontext()))
            return 4;
        else
            return 5;

    }

    /**
     * Uses the same codes as iscanLogin but has no password step, so it never returns 3. Its input
     * is checked against the phone number format.
     */
    public static int isregister(String code){
        if (TextUtils.isEmpty(code))
            return 1;
        else if (!PhoneFormatCheckUtils.isPhoneLegal(code))
            return 2;
        else if (!NetWorkUtils.isNetworkConnected(MyApp.getMycontext()))
            return 4;
        else
            return 5;
    }
}
