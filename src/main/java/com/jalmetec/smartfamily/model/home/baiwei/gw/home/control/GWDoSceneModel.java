/*
 * Asks the gateway to execute a scene and reports plain success or an error. requestData passes
 * the given SceneModel to SceneService with a fresh message id and the stored token, phone and
 * serial. The matching ResponseListener turns the reply status into one listener call. Status 0
 * calls onGWDoSceneSuccess with no data, status 201 gets a dedicated error message, and any other
 * status, a timeout or a JSON error gets a generic one.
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

public class GWDoSceneModel extends BWBaseMode {

    private IGWDoSceneListener listener;

    public GWDoSceneModel(IGWDoSceneListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * The SceneModel is forwarded to the SDK unchanged. Which scene runs is decided entirely by
     * how the caller filled it.
     */
    public void requestData(SceneModel sceneModel) {

        String messageId = MsgTool.buildMsgId();
        SceneService sceneService = new SceneService();
        String token = SharePreferenceUtils.getBaiweiToken();
        String tel = SharePreferenceUtils.getAccessUserPhone();
        String sn = SharePreferenceUtils.getBaiweiSn();
        try {
            sceneService.cmd_gateway_scene_exe(messageId, tel, sn, token, sceneModel, nettyClient, new ResponseListener(messageId) {

                @Override
                public void timeout() {
                    LogUtil.i("timeout: ");
                    listener.onGWDoSceneError("网络超时!");
                }

                @Override
                public void onResponse(JSONObject object) {
                    super.onResponse(object);
                    Log.i("sjc--------", "onResponse: object--"+object.toString());
                    try {

                        // status is the only field read from the reply, so success tells the
                        // listener nothing beyond the status being 0.
                        int status = object.getInt("status");
                        if (status==0){
                            listener.onGWDoSceneSuccess();

                        }else if (status==201){
                            listener.onGWDoSceneError("场景不存在!");
                        }else {
                            listener.onGWDoSceneError("数据加载错误!");
                        }

                    } catch (JSONException e) {
                        listener.onGWDoSceneError("数据加载错误!");
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            LogUtil.e("失败了");
            listener.onGWDoSceneError("数据加载错误!");
            e.printStackTrace();
        }
    }

}
