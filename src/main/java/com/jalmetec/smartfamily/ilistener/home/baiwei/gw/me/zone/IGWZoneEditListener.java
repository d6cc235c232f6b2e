/*
 * Callback for a gateway zone edit; success delivers one ZoneInfo together with a list of
 * ZoneInfoSensorList entries, failure an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.zone;

import com.jalmetec.smartfamily.bean.ZoneInfo;
import com.jalmetec.smartfamily.bean.ZoneInfoSensorList;

import java.util.List;

public interface IGWZoneEditListener {

    void onGWZoneEditSuccess(ZoneInfo zoneInfo, List<ZoneInfoSensorList> zoneInfoSensorLists);

    void onGWZoneEditError(String errorMsg);
}
