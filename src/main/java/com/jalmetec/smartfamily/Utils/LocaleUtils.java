/*
 * Maps the user's saved language choice (automatic, Chinese or English) to a java.util.Locale and
 * applies it to the app's resource configuration. The choice is persisted through
 * SharePreferenceUtils. updateLocale saves the choice first and then asks needUpdateLocale, which
 * compares the mapped locale with the first configured locale from getCurrentLocale. Resources are
 * reconfigured only when the two differ.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LocaleUtils {

    /**
     * The constructor discards its string argument, so getUserLocale's valueOf lookup matches the
     * constant names AUTO, ZH and EN, not "zh" or "en".
     */
    public static enum Language {
        AUTO("default"), ZH("zh"), EN("en");

        Language(String s) {
        }
    }

    public final static Language LOCALE_CHINESE = Language.ZH;

    public final static Language LOCALE_AUTO = Language.AUTO;

    public final static Language LOCALE_ENGLISH = Language.EN;


    /**
     * 是否需要更新当前语言环境
     *
     * @param pContext
     * @param language
     * @return
     */
    public static boolean needUpdateLocale(Context pContext, Language language) {
        Locale pNewUserLocale = Locale.getDefault();
        if (language.equals(Language.AUTO)) {
            pNewUserLocale = Locale.getDefault();
        } else if (language.equals(Language.ZH)) {
            pNewUserLocale = Locale.CHINESE;
        } else if (language.equals(Language.EN)) {
            pNewUserLocale = Locale.ENGLISH;
        }
        // Locale.CHINESE carries only the language "zh", so a current locale of zh_CN does not
        // equal it and this returns true. AUTO compares against the JVM default locale.
        return pNewUserLocale != null && !getCurrentLocale(pContext).equals(pNewUserLocale);
    }


    /**
     * 获得应用当前使用的语言
     *
     * @return
     */
    public static Locale getCurrentLocale(Context pContext) {
        Locale _Locale = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            _Locale = pContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            _Locale = pContext.getResources().getConfiguration().locale;
        }
        return _Locale;
    }


    /**
     * 从 SharedPreference 里面获取用户选择的语言类型
     *
     * @return
     */
    public static Language getUserLocale() {
        String language = SharePreferenceUtils.getLanguage();
        Language _Language = Language.AUTO;
        // An empty or missing stored value is treated as AUTO and written back. A non-empty value
        // that is not a constant name makes valueOf throw IllegalArgumentException.
        if (TextUtils.isEmpty(language)) {
            SharePreferenceUtils.setLanguage(Language.AUTO);
            _Language = Language.AUTO;
        } else {
            _Language = Language.valueOf(language);
        }
        return _Language;
    }

    /**
     * 保存用户选择的语言类型
     *
     * @param language
     */
    public static void saveUserLanguage(Language language) {
        SharePreferenceUtils.setLanguage(language);
    }

    /**
     * 保存给定的语言并据此设置应用程序的 Locale
     *
     * @param pContext
     * @param language
     */
    public static void updateLocale(Context pContext, Language language) {
        saveUserLanguage(language);
        Locale pNewUserLocale = Locale.getDefault();
        if (language.equals(Language.AUTO)) {
            pNewUserLocale = Locale.getDefault();
        } else if (language.equals(Language.ZH)) {
            pNewUserLocale = Locale.CHINESE;
        } else if (language.equals(Language.EN)) {
            pNewUserLocale = Locale.ENGLISH;
        }
        if (needUpdateLocale(pContext, language)) {
            Configuration _Configuration = pContext.getResources().getConfiguration();
            // setLocale exists only from API 17, so older releases assign the public locale field.
            // Either way the edited Configuration is pushed back with the current display metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                _Configuration.setLocale(pNewUserLocale);
            } else {
                _Configuration.locale = pNewUserLocale;
            }

            DisplayMetrics _DisplayMetrics = pContext.getResources().getDisplayMetrics();
            pContext.getResources().updateConfiguration(_Configuration, _DisplayMetrics);
        }
    }

}
