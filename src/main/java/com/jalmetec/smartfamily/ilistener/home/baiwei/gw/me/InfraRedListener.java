/*
 * Groups four infrared operations, each with a success and error pair: listing entries, adding a
 * key, studying, and controlling a key.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import com.jalmetec.smartfamily.bean.InfraRedBean;

import java.util.ArrayList;

public interface InfraRedListener {
    /**
     * Only this success carries data; the other three success callbacks take no arguments.
     */
    void onInfraRedSuccess(ArrayList<InfraRedBean> infraRedBeans);

    void onInfraRedError(String error);

    void onAddKeySuccess();

    void onAddKeyError(String error);

    void onStudySuccess();

    void onStudyError(String error);

    void controlKeySuccess();

    void controlKeyError(String error);
}
