/*
 * Stores and reads the remembered login phone, password and remember flag in a preferences store
 * named "password", opening a fresh PreferencesLoader over that store on each call.
 */
package com.jalmetec.smartfamily.helper;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.PreferencesLoader;

/** Remembers the smart-home account's phone and password. */
public class PasswordHelp {
    private static PreferencesLoader loader() {
        return new PreferencesLoader(MyApp.getMycontext(), "password");
    }

    public static void savePassword(String phone, String password, boolean remember) {
        PreferencesLoader loader = loader();
        loader.saveString("phone", phone);
        loader.saveString("password", password);
        loader.saveBoolean("remember", remember);
    }

    /** {phone, password, remember}. */
    public static String[] readPassword() {
        PreferencesLoader loader = loader();
        // The flag comes back as the string "true" or "false" at index 2, after the phone at 0 and
        // the password at 1.
        return new String[]{loader.getString("phone"), loader.getString("password"),
                String.valueOf(loader.getBoolean("remember"))};
    }
}
