/*
 * Third-party authorisation requests are passed through to a DAO made in the constructor.
 * Arguments keep the same order and get no checks or conversion, and a JSONException from the DAO
 * reaches the caller.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IThirdAuthDao;
import com.bw.smartlife.sdk.daoImpl.ThirdAuthDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IThirdAuthService;

import org.json.JSONException;

public class ThirdAuthService implements IThirdAuthService {
    /**
     * Package-private rather than private, so other classes in this package can reach or replace
     * it after construction.
     */
    IThirdAuthDao dao;

    public ThirdAuthService() {
        dao=new ThirdAuthDao();
    }


    @Override
    public void cmd_remote_third_gettoken(String msgId, String from, String code, String appId, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        dao.cmd_remote_third_gettoken(msgId,from,code,appId,nettyClient,resonListener);
    }

    @Override
    public void cmd_remote_third_user_add(String msgId, String from, String token, String gatewaySn, String appId, String gwCheckcode, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        dao.cmd_remote_third_user_add(msgId,from,token,gatewaySn,appId,gwCheckcode,nettyClient,resonListener);
    }
}
