/*
 * Reads and writes strings, ints and booleans in the one preferences file chosen at construction.
 * Each save opens an editor, puts one value and commits.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/** SharedPreferences wrapper; the empty name is the app's default preferences. */
public class PreferencesLoader {
    private final SharedPreferences preferences;

    public PreferencesLoader(Context context, String name) {
        preferences = TextUtils.isEmpty(name)
                ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Missing keys read as the empty string, 0 or false, so a stored empty or zero value
        // cannot be told apart from an absent key.
        return preferences.getString(key, "");
    }

    public void saveString(String key, String value) {
        // commit writes to storage synchronously on the calling thread, and its boolean result is
        // discarded.
        preferences.edit().putString(key, value).commit();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
