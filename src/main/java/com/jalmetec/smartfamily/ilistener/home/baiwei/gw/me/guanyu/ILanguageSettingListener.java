/*
 * Callback for a language-setting request: empty success, or an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.guanyu;

public interface ILanguageSettingListener {

    void onLanguageSettingSuccess();

    void onLanguageSettingError(String errorMsg);
}
