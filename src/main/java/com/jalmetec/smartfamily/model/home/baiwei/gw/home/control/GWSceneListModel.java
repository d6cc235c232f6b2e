/*
 * Asks the stored gateway to execute a scene through the SDK's scene service, using the token,
 * user phone and gateway serial kept in preferences. The listener hears only failures: a timeout,
 * a non-zero status, or a JSON error while building the command or reading the response each calls
 * onGWDoSceneError. Status 0 produces no callback at all.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.home.control;

import android.util.Log;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.SceneService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWDoSceneListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONException;
import org.json.JSONObject;

public class GWSceneListModel extends BWBaseMode {

    private IGWDoSceneListener listener;

    public GWSceneListModel(IGWDoSceneListener listener) {
        this.listener = listener;
    }

    public void requestData(SceneModel sceneModel) {
        final String msgId = MsgTool.buildMsgId();

        SceneService sceneService = new SceneService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        // The target serial is read from preferences on every call, so the scene runs on whichever
        // gateway is currently stored.
        String deviceSn = SharePreferenceUtils.getBaiweiSn();
        try {
            sceneService.cmd_gateway_scene_exe(msgId, phone, deviceSn, baiweiToken
                    , sceneModel, nettyClient, new ResponseListener(msgId) {

                        @Override
                        public void timeout() {
                            LogUtil.i("timeout: ");
                            listener.onGWDoSceneError("网络超时!");
                        }

                        @Override
                        public void onResponse(JSONObject object) {
                            super.onResponse(object);

                            Log.i("sjc--------", "onResponse: object--" + object.toString());
                            try {
                                int status = object.getInt("status");
                                // Status 0 falls through with no listener call, so the caller gets
                                // no confirmation of success.
                                if (status != 0) {
                                    listener.onGWDoSceneError("数据加载错误!");

                                }

                            } catch (JSONException e) {
                                // Covers a response that has no integer status field.
                                listener.onGWDoSceneError("数据加载错误!");
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException e) {
            // This catch handles a JSONException raised while the SDK builds or sends the command,
            // before any response arrives.
            LogUtil.e("失败了");
            listener.onGWDoSceneError("数据加载错误!");
            e.printStackTrace();

        }
    }
}
