package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import com.jalmetec.smartfamily.bean.MyDeviceBean;

public interface AddDeviceListener {
    /**
     * Success passes a single MyDeviceBean even though the parameter is named devList.
     */
    void onAddDeviceListSuccess(MyDeviceBean devList);
    void onAddDeviceListError(String error);
}
