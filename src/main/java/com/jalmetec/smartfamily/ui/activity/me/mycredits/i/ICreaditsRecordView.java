/*
 * Callbacks that deliver the sign-in record bean or an error message to the credits screen.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.i;

import com.jalmetec.smartfamily.bean.CreaditsRecordBean;

public interface ICreaditsRecordView {
    void OnCreaditsRecordSuccess(CreaditsRecordBean creaditsRecordBean);

    void OnCreaditsRecordError(String error);
}
