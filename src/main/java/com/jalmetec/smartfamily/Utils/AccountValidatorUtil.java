/*
 * Tells whether text has the shape of an email address.
 */
package com.jalmetec.smartfamily.Utils;

import android.text.TextUtils;

public class AccountValidatorUtil {
    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }
}
