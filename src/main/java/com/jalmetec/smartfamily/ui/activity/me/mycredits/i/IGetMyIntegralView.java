/*
 * Callbacks that deliver the credit total as a string, or an error message.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.i;

public interface IGetMyIntegralView {
    void OnGetMyIntegralSuccess(String codeNum);

    void OnGetMyIntegralError(String error);
}
