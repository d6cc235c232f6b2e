/*
 * Callback pair for an optical image list request: CloudMagerBean items on success, else an error
 * message.
 */
package com.jalmetec.smartfamily.ilistener.home;

import com.jalmetec.smartfamily.bean.CloudMagerBean;

import java.util.List;

public interface ICloudGetOpticalimageListListener {
    void onOpticalimageListSuccess(List<CloudMagerBean> list);

    void onOpticalimageListError(String message);
}
