/*
 * Builds third_auth messages: one sends an authorization code with an app id under the
 * third_gettoken name, and the other registers a gateway for an app using the caller's token. Both
 * follow the same path: build the envelope and a thirduser payload, serialize it, convert it with
 * BwInstructCreator.createFinalInstruction and queue it with the listener through
 * INettyClient.insertCmd.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.dao.IThirdAuthDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdAuthDao implements IThirdAuthDao {
    /**
     * to and token are fixed literals here rather than parameters, so the caller supplies only
     * from, msg_id, code and appId. The thirduser keys code and appId use camelCase and must be
     * spelled exactly so.
     */
    @Override
    public void cmd_remote_third_gettoken(String msgId, String from, String code, String appId, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
            json.put("api_version", "0.1");
            json.put("from", from);
            json.put("to", "");
            json.put("msg_id", msgId);
            json.put("msg_class", "third_auth");
            json.put("msg_name", "third_gettoken");
            json.put("msg_type", "get");
            json.put("token", "");

            JSONObject thirduser = new JSONObject();
                thirduser.put("code", code);
                thirduser.put("appId", appId);
            json.put("thirduser", thirduser);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }

    /**
     * Unlike gettoken, this request sends the caller's token with msg_type set, while to remains a
     * fixed literal. The payload carries gatewaySn, appId and gwCheckcode under thirduser, all in
     * camelCase.
     */
    @Override
    public void cmd_remote_third_user_add(String msgId, String from, String token, String gatewaySn, String appId, String gwCheckcode, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("api_version", "0.1");
        json.put("from", from);
        json.put("to", "");
        json.put("msg_id", msgId);
        json.put("msg_class", "third_auth");
        json.put("msg_name", "third_user_add");
        json.put("msg_type", "set");
        json.put("token", token);

        JSONObject thirduser = new JSONObject();
            thirduser.put("gatewaySn", gatewaySn);
            thirduser.put("appId", appId);
            thirduser.put("gwCheckcode", gwCheckcode);
        json.put("thirduser", thirduser);

        //生成最后的指令
        String cmd = json.toString();
        BwInstructCreator bic = new BwInstructCreator();
        String instruction = bic.createFinalInstruction(cmd);

        //通过长连接发送指令
        nettyClient.insertCmd(instruction, resonListener);
    }
}
