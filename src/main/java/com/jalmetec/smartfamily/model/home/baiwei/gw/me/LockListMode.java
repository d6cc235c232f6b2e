/*
 * Lists, edits and deletes door-lock ids on the gateway whose serial number is stored in
 * SharePreferenceUtils, reporting the results to one LockListener. Each method builds a new
 * DoorLockService and message id, sends the command with the stored phone and token over the
 * inherited nettyClient, and returns; the anonymous ResponseListener later calls the listener.
 * Status 0 means success. Timeouts, other statuses and parse errors go to onLockListenerError with
 * a per-operation message, so one error callback serves all three requests. None of the send calls
 * sits inside a try block.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.me;

import android.util.Log;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.DoorLockService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.LockBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.LockListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LockListMode extends BWBaseMode {
    private LockListener lockListener;

    public LockListMode(LockListener lockListener) {
        this.lockListener = lockListener;
    }

    /**
     * The gateway serial comes from preferences rather than a parameter; id is passed unchanged to
     * the query.
     */
    public void getLockList(int id) {
        final Gson mGson = new Gson();
        // The mapped LockBean list is created per call and captured by the listener, so each call
        // delivers only its own results.
        final ArrayList<LockBean> lockBeenlist = new ArrayList<>();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        DoorLockService mDoorLockService = new DoorLockService();
        mDoorLockService.cmd_gateway_dl_id_query(msgId, phone, SharePreferenceUtils.getBaiweiSn(), SharePreferenceUtils.getBaiweiToken(),
                id, nettyClient, new ResponseListener(msgId) {
                    @Override
                    public void timeout() {
                        lockListener.onLockListenerError("获取列表失败");
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        super.onResponse(jsonObject);
                        try {
                            int status = jsonObject.getInt("status");
                            // On status 0, each element of device.ids is mapped by Gson onto a
                            // LockBean. An empty ids array gives success with an empty list. A
                            // missing device or ids key jumps to the catch before any success
                            // callback.
                            if (status == 0) {
                                JSONObject jb = jsonObject.getJSONObject("device");
                                JSONArray ids = jb.getJSONArray("ids");
                                for (int i = 0; i < ids.length(); i++) {
                                    JSONObject jsb = ids.getJSONObject(i);
                                    LockBean lockBean = mGson.fromJson(jsb.toString(), LockBean.class);
                                    lockBeenlist.add(lockBean);
                                }
                                lockListener.onLockListenerSuccess(lockBeenlist);
                            } else {
                                lockListener.onLockListenerError("获取列表失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            lockListener.onLockListenerError("获取列表失败");
                        }
                        // This log line runs after the try block on every response, after
                        // whichever listener callback was already made.
                        Log.i("TAG", "门锁==" + jsonObject.toString());
                    }
                });
    }

    /**
     * 门锁编辑
     *
     * @param doorLockID
     */
    public void editLockt(DoorLockID doorLockID) {
        // Edits a door-lock id on the stored gateway. Success goes to oneditLockListenerSuccess
        // with no data, while failures share onLockListenerError with the other operations and
        // differ only in message text.
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        DoorLockService doorLockService = new DoorLockService();
        doorLockService.cmd_gateway_dl_id_edit(msgId, phone, SharePreferenceUtils.getBaiweiSn(), SharePreferenceUtils.getBaiweiToken(),
                doorLockID, nettyClient, new ResponseListener(msgId) {
                    @Override
                    public void timeout() {
                        lockListener.onLockListenerError("编辑失败");
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        super.onResponse(jsonObject);
                        try {
                            int status = jsonObject.getInt("status");
                            // Only status 0 counts as a successful edit; the rest of the response
                            // is not read.
                            if (status == 0) {
                                lockListener.oneditLockListenerSuccess();
                            } else {
                                lockListener.onLockListenerError("编辑失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            lockListener.onLockListenerError("编辑失败");
                        }
                    }
                });
    }

    /**
     * 删除
     *
     * @param doorLockID
     */

    public void deleteLock(DoorLockID doorLockID, LockBean dbean) {
        // dbean is held in a final local so the listener can hand the same LockBean back through
        // ondeteleSuccess once deletion succeeds; only doorLockID is sent to the gateway.
        final LockBean lockBeaninfo = dbean;
        String phone = SharePreferenceUtils.getAccessUserPhone();
        String msgId = MsgTool.buildMsgId();
        DoorLockService doorLockService = new DoorLockService();
        doorLockService.cmd_gateway_dl_id_del(msgId, phone, SharePreferenceUtils.getBaiweiSn(), SharePreferenceUtils.getBaiweiToken(),
                doorLockID, nettyClient, new ResponseListener(msgId) {
                    @Override
                    public void timeout() {
                        lockListener.onLockListenerError("删除失败");
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        super.onResponse(jsonObject);
                        try {
                            int status = jsonObject.getInt("status");
                            // Success is judged by status alone. The bean handed back is the
                            // caller's own dbean, not data read from the response.
                            if (status == 0) {
                                lockListener.ondeteleSuccess(lockBeaninfo);
                            } else {
                                lockListener.onLockListenerError("删除失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            lockListener.onLockListenerError("删除失败");
                        }
                    }
                });
    }

}
