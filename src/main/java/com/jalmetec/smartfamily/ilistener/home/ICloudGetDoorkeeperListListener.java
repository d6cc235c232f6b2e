/*
 * Callback pair for a doorkeeper list request: the CloudMagerBean list on success, else an error
 * message.
 */
package com.jalmetec.smartfamily.ilistener.home;

import com.jalmetec.smartfamily.bean.CloudMagerBean;

import java.util.List;

public interface ICloudGetDoorkeeperListListener {
    void onDoorkeeperListSuccess(List<CloudMagerBean> list);

    void onDoorkeeperListError(String message);
}
