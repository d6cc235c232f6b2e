/*
 * Callback pair for a manager list request: the CloudMagerBean list on success, else an error
 * message.
 */
package com.jalmetec.smartfamily.ilistener.home;

import com.jalmetec.smartfamily.bean.CloudMagerBean;

import java.util.List;

public interface ICloudGetManagerListListener {
    void onManagerListSuccess(List<CloudMagerBean> list);

    void onManagerListError(String message);
}
