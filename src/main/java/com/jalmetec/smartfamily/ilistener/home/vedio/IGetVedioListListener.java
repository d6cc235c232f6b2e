/*
 * Callback pair delivering a video device list as DeviceEquipmentInfoVoSetBean items, or an error
 * message on failure.
 */
package com.jalmetec.smartfamily.ilistener.home.vedio;

import com.jalmetec.smartfamily.bean.DeviceEquipmentInfoVoSetBean;

import java.util.List;

public interface IGetVedioListListener {
    void onGetVedioListSuccess(List<DeviceEquipmentInfoVoSetBean> beans);

    void onGetVedioListError(String message);
}
