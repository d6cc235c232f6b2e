/*
 * Callback for timing-instruction data with two success paths: one delivers a list of
 * DataTramsportBean, the other a list of InfraRedBean, and failure passes an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.timing;

import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.InfraRedBean;

import java.util.ArrayList;

public interface ITimingInstructionListener {

    void onTimingInstructionDataSuccess(ArrayList<DataTramsportBean> dataTramsportBeans);

    void onTimingInstructionIRSuccess(ArrayList<InfraRedBean> infraRedBeans);

    void onTimingInstructionError(String errorMsg);
}
