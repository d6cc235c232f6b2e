/*
 * Removes the current user from a gateway. With privilege 0 it sends an unbind command that
 * dissolves the binding; any other value sends a user-quit command. Both go through GwService over
 * the inherited nettyClient, and both branches handle the reply the same way: status 0 gives a
 * success text chosen by privilege, status 1073750274 gives the not-admin message, and any other
 * failure goes through fail, which words the error by privilege. Credentials are read from
 * preferences on each call, and results reach the IDeleteGWListener given to the constructor.
 */
package com.jalmetec.smartfamily.model.home.baiwei.main;

import android.util.Log;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IDeleteGWListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:解绑或删除网关
 */
public class DeleteGWModel extends BWBaseMode {
    private IDeleteGWListener listener;
    public DeleteGWModel(IDeleteGWListener listener) {
        this.listener = listener;
    }

    //执行请求网络操作
    public void requestData(String gwsn, final int privilege) {
        String msgid = MsgTool.buildMsgId();
        GwService service = new GwService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        // Only 0 selects unbind; 1 and every other value take the quit branch below.
        if (privilege == 0) {
            try {
                service.cmd_remote_unbind_gw(msgid, accessUserPhone, token, gwsn, nettyClient, new ResponseListener(msgid) {
                    @Override
                    public void timeout() {
                        Log.i("sjc--------", "timeout: ");
                        listener.onDeleteGWError("网络超时!");

                    }

                    @Override
                    public void onResponse(JSONObject object) {
                        super.onResponse(object);
                        Log.i("sjc--------", "onResponse: object--" + object.toString());
                        super.onResponse(object);
                        int status = 1;
                        try {
                            //获取响应状态码
                            status = object.getInt("status");
                        } catch (JSONException e) {
                            // An unreadable status is reported through fail, so the error text
                            // matches the action that was requested.
                            fail(privilege);
                            e.printStackTrace();
                            return;
                        }
                        if (status == 0) {
                            // Inside this branch privilege is always 0, so only the dissolve
                            // success text can be sent here.
                            if (privilege == 0) {
                                listener.onDeleteGWSuccess("解散成功!");
                            } else if (privilege == 1) {
                                listener.onDeleteGWSuccess("退出成功!");
                            }

                        } else {
                            // For example, status 1073750274 produces the not-admin message
                            // whichever command was sent.
                            if (status == 1073750274) {
                                listener.onDeleteGWError("您不是管理员,无权操作!");
                            } else {
                                fail(privilege);
                            }
                        }

                    }
                });
            } catch (JSONException e) {
                fail(privilege);
                e.printStackTrace();
            }
        } else {
            try {
                // Follows the same flow as the unbind branch; only the command differs.
                service.cmd_remote_gw_user_quit(msgid, accessUserPhone, token, gwsn, nettyClient, new ResponseListener(msgid) {
                    @Override
                    public void timeout() {
                        Log.i("sjc--------", "timeout: ");
                        listener.onDeleteGWError("网络超时!");
                    }

                    @Override
                    public void onResponse(JSONObject object) {
                        super.onResponse(object);
                        Log.i("sjc--------", "onResponse: object--" + object.toString());
                        super.onResponse(object);
                        int status = 1;
                        try {
                            //获取响应状态码
                            status = object.getInt("status");
                        } catch (JSONException e) {
                            fail(privilege);
                            e.printStackTrace();
                            return;
                        }
                        if (status == 0) {
                            // Here privilege is nonzero, so success is reported only when it is 1;
                            // any other value finishes with no callback at all.
                            if (privilege == 0) {
                                listener.onDeleteGWSuccess("解散成功!");
                            } else if (privilege == 1) {
                                listener.onDeleteGWSuccess("退出成功!");
                            }
                        } else {
                            if (status == 1073750274) {
                                listener.onDeleteGWError("您不是管理员,无权操作!");
                            } else {
                                fail(privilege);
                            }
                        }

                    }
                });
            } catch (JSONException e) {
                fail(privilege);
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps privilege to an error text: 0 gives the dissolve failure, 1 gives the quit failure, and
     * any other value emits nothing.
     */
    private void fail(int privilege) {
        if (privilege == 0) {
            listener.onDeleteGWError("解散失败!");
        } else if (privilege == 1) {
            listener.onDeleteGWError("退出失败!");
        }
    }

}
