package com.jalmetec.smartfamily.Utils;

import android.text.TextUtils;

public class PhoneFormatCheckUtils {
    /** Mainland mobile number: 11 digits starting 13-19. */
    public static boolean isPhoneLegal(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /** Licence plate: province character, letter, then 5 (or 6 for new-energy) letters/digits. */
    public static boolean isCarnumberNO(String carNumber) {
        return !TextUtils.isEmpty(carNumber)
                && carNumber.matches("^[\\u4e00-\\u9fa5][A-Za-z][A-Za-z0-9]{4}[A-Za-z0-9\\u4e00-\\u9fa5]{1,2}$");
    }
}
