/*
 * Sends two device commands to a gateway, delete and edit, over the inherited nettyClient and
 * reports each outcome to one DeleteDeviceListener. Each method reads the account phone and token
 * from SharePreferenceUtils, makes a fresh message id with MsgTool and a new DeviceMgmtService,
 * and passes an anonymous ResponseListener. Delete results go to the onDeleteDevice callbacks and
 * edit results go to the deviceEdit ones. A reply counts as success only when its status field is
 * 0. A timeout, any other status, a missing status or a send-time JSONException each end in the
 * matching error callback.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.DeviceMgmtService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.DeleteDeviceListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteDeviceMode extends BWBaseMode {
    /**
     * Set once in the constructor and used by both requests; it is never null-checked here.
     */
    private DeleteDeviceListener deleteDeviceListener;

    public DeleteDeviceMode(DeleteDeviceListener deleteDeviceListener) {
        this.deleteDeviceListener = deleteDeviceListener;
    }

    /**
     * mac names the gateway and deviceId the device to delete. The method returns at once, and the
     * outcome arrives later through the listener.
     */
    public void requestData(String mac, int deviceId) {
        String id = SharePreferenceUtils.getAccessUserPhone();
        String tag = MsgTool.buildMsgId();
        DeviceMgmtService deviceMgmtService = new DeviceMgmtService();
        try {
            // The same tag goes into both the command and its ResponseListener. The call is
            // declared to throw JSONException, which is caught at the bottom of the method.
            deviceMgmtService.cmd_gateway_device_del(tag, id, mac, SharePreferenceUtils.getBaiweiToken(), deviceId, nettyClient, new ResponseListener(tag) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    deleteDeviceListener.onDeleteDeviceLError("删除失败");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    try {
                        int status = object.getInt("status");
                        // Only status 0 is success; for example, a reply with status 1 reports the
                        // delete-failure message.
                        if (status == 0) {
                            deleteDeviceListener.onDeleteDeviceLSuccess();
                        } else {
                            deleteDeviceListener.onDeleteDeviceLError("删除失败");
                        }

                    } catch (JSONException e) {
                        // A reply without an integer status is handled like a refused delete.
                        deleteDeviceListener.onDeleteDeviceLError("删除失败");
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure while building the command reports the network message instead of the
            // delete-failure text used for the reply paths.
            deleteDeviceListener.onDeleteDeviceLError("网络异常");
        }
    }

    /**
     * On status 0 the same deviceModel that was sent is handed to onDeviceEditLSuccess, so the
     * caller gets back the values it asked for rather than data read from the reply.
     */
    public void deviceEdit(String mac, DeviceModel deviceModel) {
        String id = SharePreferenceUtils.getAccessUserPhone();
        String tag = MsgTool.buildMsgId();
        DeviceMgmtService deviceMgmtService = new DeviceMgmtService();
        try {
            deviceMgmtService.cmd_gateway_device_edit(tag, id, mac, SharePreferenceUtils.getBaiweiToken(), deviceModel, nettyClient, new ResponseListener(tag) {
                @Override
                public void timeout() {
                    Log.i("sjc--------", "timeout");
                    deleteDeviceListener.ondeviceEditLError("修改失败");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "编辑成功了"+object.toString());
                    try {
                        int status = object.getInt("status");
                        if (status == 0) {
                            deleteDeviceListener.onDeviceEditLSuccess(deviceModel);
                        }else{
                            deleteDeviceListener.ondeviceEditLError("修改失败");
                        }
                    } catch (JSONException e) {
                        deleteDeviceListener.ondeviceEditLError("修改失败");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            deleteDeviceListener.ondeviceEditLError("网络异常");
        }
    }

}
