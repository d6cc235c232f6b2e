/*
 * Splits a successful check into two typed callbacks, one with an ArrayList of InfraRedBean and
 * one with an ArrayList of DataTramsportBean.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control;

import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.InfraRedBean;

import java.util.ArrayList;

/**
 * 研究按键网关监听,是否学习红外，数据透传
 */
public interface IGWBtnIsStudyListener {
    void onGWBtnIRIsStudySuccess( ArrayList<InfraRedBean> infraRedBeans);

    void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> dataTramsportBeans);

    /**
     * Both success paths share this callback, and nothing in its arguments says which kind of
     * check failed.
     */
    void onGWBtnIsStudyError(String error);
}
