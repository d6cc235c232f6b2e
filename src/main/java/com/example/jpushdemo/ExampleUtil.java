/*
 * Checks a push alias or tag: a null or empty value fails, and \p{L} admits letters of any script,
 * not just Latin ones.
 */
package com.example.jpushdemo;

import android.text.TextUtils;

public class ExampleUtil {
    /** Push alias/tag: letters, digits, _, @, !, #, $, &, *, +, =, ., | only. */
    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && s.matches("^[\\p{L}0-9_!@#$&*+=.|]+$");
    }
}
