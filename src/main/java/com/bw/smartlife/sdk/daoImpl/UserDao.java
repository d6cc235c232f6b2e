/*
 * Builds JSON request messages for account, gateway-user and lock-permission operations and queues
 * them on a caller-supplied INettyClient. The methods that have a body all follow one path. Each
 * fills a JSONObject envelope (api_version, from, usually to, msg_id, msg_class, msg_name,
 * msg_type, token) and may nest a payload object or array in it. It then turns the envelope into
 * text, passes that text through a new BwInstructCreator's createFinalInstruction, and hands the
 * result with the caller's ResponseListener to insertCmd. No state is kept between calls: the
 * caller supplies msgId, its own phone number and, where needed, the token on every call.
 */
package com.bw.smartlife.sdk.daoImpl;

import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.bean.Permission;
import com.bw.smartlife.sdk.dao.IUserDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.BwInstructCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so each call depends only on its own arguments; any ordering, such as logging
 * in before sending token-bearing messages, is left to the caller and to the other end of the
 * connection.
 */
public class UserDao implements IUserDao {
    /**
     * 注册操作
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param pwd 密码
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_user_reg(String msgId, String tel, String pwd, INettyClient nettyClient,
                                    ResponseListener resonListener) throws JSONException {
        // The envelope keys set here are the common header each message in this class starts with;
        // "from" carries the caller's phone number, and "to" is left as an empty string because
        // registration is not addressed to a gateway.
        JSONObject logininfo = new JSONObject();
        // api_version is the literal "0.1" in each method separately, so changing it in one method
        // changes only that message.
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to", "");
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "app_auth");
        logininfo.put("msg_name", "user_reg");
        logininfo.put("msg_type", "get");
        // The token key is still sent, but as an empty string, as in the other pre-login app_auth
        // messages (user_reg, smscode, reset_pwd, user_login).
        logininfo.put("token", "");
        JSONObject user = new JSONObject();
        user.put("user_pwd", pwd);
        // This overload puts fixed appId and channelID literals, while the overload below takes
        // both values from the caller; otherwise the two build identical messages, so editing
        // these literals changes what every caller of the short overload sends.
        user.put("appId", "010");
        user.put("channelID", "030");

        logininfo.put("user", user);
        // The envelope must be complete before toString is called, because the resulting string is
        // what travels on; a put made on logininfo after this line would not be sent.
        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        // Only the string returned by createFinalInstruction is queued, not the raw JSON text; a
        // new BwInstructCreator is created on every call, so no creator instance is shared between
        // messages.
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        // The method returns nothing to its caller; reply handling is left to the listener handed
        // to insertCmd together with the command.
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 注册操作
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param pwd 密码
     * @param appID 公司APP标识
     * @param channelID 软件发布渠道
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_user_reg(String msgId, String tel, String pwd, String appID, String channelID, INettyClient nettyClient,
                                    ResponseListener resonListener) throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to", "");
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "app_auth");
        logininfo.put("msg_name", "user_reg");
        logininfo.put("msg_type", "get");
        logininfo.put("token", "");
        JSONObject user = new JSONObject();
        user.put("user_pwd", pwd);
        // appID and channelID go into the nested user object, not the envelope, and are put
        // without any checks on their values.
        user.put("appId", appID);
        user.put("channelID", channelID);

        logininfo.put("user", user);
        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 修改密码操作（未实现，不发送任何报文）
     * @param msgId 消息ID
     * @throws JSONException
     */
    @Override
    public void cmd_remote_user_change_pwd(String msgId, String tel, String token, String pwd_old,
                                    String pwd_new, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
    }

    /**
     * 检查手机号码是否已注册
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param ntel 要检查的手机号码
     * @param token 登录成功后保存的token值
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_user_reg_check(String msgId, String tel, String ntel, String token,
                                    INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to", "");
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "app_auth");
        // Unlike registration, this check carries the caller's token. The number being checked
        // (ntel) travels separately as user.phone_num, while "from" stays the caller's own number
        // tel.
        logininfo.put("msg_name", "user_regcheck");
        logininfo.put("msg_type", "get");
        logininfo.put("token", token);
        JSONObject user = new JSONObject();
        user.put("phone_num", ntel);

        logininfo.put("user", user);
        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 获取短信验证码
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param type 类型（0：注册短信验证码；1：忘记密码短信验证码）
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_sms_code(String msgId, String tel, int type, INettyClient nettyClient,
                                    ResponseListener resonListener) throws JSONException {
        JSONObject smsinfo = new JSONObject();
        smsinfo.put("api_version", "0.1");
        smsinfo.put("from", tel);
        smsinfo.put("to", "");
        smsinfo.put("msg_id", msgId);
        smsinfo.put("msg_class", "app_auth");
        smsinfo.put("msg_name", "smscode");
        smsinfo.put("msg_type", "get");
        smsinfo.put("token", "");
        // The payload key here is "sms" rather than "user", so code reading replies or building
        // similar messages cannot assume a common payload name.
        JSONObject sms = new JSONObject();
        // type is sent as a JSON number, not a string; the method's doc gives 0 for a registration
        // code and 1 for a forgot-password code, and no other value is rejected here, e.g. type 1
        // yields "sms":{"type":1}.
        sms.put("type", type);

        smsinfo.put("sms", sms);
        String sendCmd = smsinfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 重置用户密码
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param code 8位数随机码
     * @param newpwd 重置的密码
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_reset_pwd(final String msgId, String tel, String code, String newpwd,
                                           INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to", "");
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "app_auth");
        logininfo.put("msg_name", "reset_pwd");
        logininfo.put("msg_type", "get");
        logininfo.put("token", "");
        JSONObject user = new JSONObject();
        // The reset payload holds the code and the new password; the envelope token stays empty,
        // so the code is the only proof sent with this request.
        user.put("code", code);
        user.put("new_pwd", newpwd);

        logininfo.put("user", user);
        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 登录操作
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param password 密码
     * @param appID 公司APP标识
     * @param channelID 软件发布渠道
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_user_login(String msgId, String tel, String password, String appID, String channelID,
                                        INettyClient nettyClient, ResponseListener resonListener)
            throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to", "");
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "app_auth");
        // The envelope matches registration except for msg_name, and the user object carries the
        // password, appId and channelID exactly as the five-argument registration does.
        logininfo.put("msg_name", "user_login");
        logininfo.put("msg_type", "get");
        logininfo.put("token", "");
        JSONObject user = new JSONObject();
        user.put("user_pwd", password);
        user.put("appId", appID);           // 公司APP标识
        user.put("channelID", channelID);   // 软件发布渠道

        logininfo.put("user", user);
        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * TOKEN登录操作
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param token 登录成功后保存的token值
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_user_login_token(String msgId, String tel, String token,
                                            INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to", "");
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "app_auth");
        logininfo.put("msg_name", "token_login");
        logininfo.put("msg_type", "get");
        // Token login sends only the envelope, with no nested payload; the saved token in the
        // "token" key is the sole credential.
        logininfo.put("token", token);

        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 网关用户列表
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param gw_sn 接收方
     * @param token 登录成功后保存的token值
     * @param sn 网关硬件序号
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_gw_userlist(String msgId, String tel, String gw_sn, String token,
            String sn, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        // Gateway-directed messages set "to" to gw_sn, while the separate sn argument goes in the
        // payload; the two arguments are taken independently and are never compared.
        logininfo.put("to", gw_sn);
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "gwuser_mgmt");
        logininfo.put("msg_name", "gw_userlist");
        logininfo.put("msg_type", "get");
        logininfo.put("token", token);
        JSONObject gateway = new JSONObject();
        // Here sn sits inside a "gateway" object, whereas the add, delete and edit messages below
        // put sn inside "user".
        gateway.put("sn",sn);
        logininfo.put("gateway", gateway);

        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 网关用户添加操作
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param gw_sn 接收方
     * @param token 登录成功后保存的token
     * @param sn 网关硬件序号
     * @param bwUser 用户信息
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_gw_user_add(String msgId, String tel, String gw_sn, String token,
            String sn, BwUser bwUser, INettyClient nettyClient,
            ResponseListener resonListener) throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to", gw_sn);
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "gwuser_mgmt");
        logininfo.put("msg_name", "gw_user_add");
        // msg_type stays the literal "get" even though this message adds a user; each method
        // carries its own literal, so these strings must match what the receiving side expects
        // rather than the operation's meaning.
        logininfo.put("msg_type", "get");
        logininfo.put("token", token);
        // Four getters are read from bwUser, so it must be non-null. valid_time_start and
        // valid_time are put as the getters return them, without conversion.
        JSONObject user = new JSONObject();// user
        user.put("sn", sn);
        user.put("phone_num", bwUser.getPhoneNum());
        user.put("user_alias", bwUser.getUserAlias());
        user.put("valid_time_start", bwUser.getValidTimeStart());
        user.put("valid_time", bwUser.getValidTime());
        logininfo.put("user", user);

        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 网关用户删除操作
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param gw_sn 接收方
     * @param token 登录成功后保存的token
     * @param sn 网关硬件序号
     * @param bwUser 用户信息
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_gw_user_del(String msgId, String tel, String gw_sn, String token,
            String sn, BwUser bwUser, INettyClient nettyClient,
            ResponseListener resonListener) throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to", gw_sn);
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "gwuser_mgmt");
        logininfo.put("msg_name", "gw_user_del");
        logininfo.put("msg_type", "get");
        logininfo.put("token", token);
        JSONObject user = new JSONObject();// user
        // Delete sends only sn and phone_num; the alias and validity times on bwUser are ignored,
        // so the user to remove is identified by phone number alone.
        user.put("sn", sn);
        user.put("phone_num", bwUser.getPhoneNum());
        logininfo.put("user", user);

        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 网关用户编辑操作
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param gw_sn 接收方
     * @param token 登录成功后保存的token
     * @param sn 网关硬件序号
     * @param bwUser 用户信息
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_gw_user_edit(String msgId, String tel, String gw_sn, String token,
            String sn, BwUser bwUser, INettyClient nettyClient,
            ResponseListener resonListener) throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to", gw_sn);
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "gwuser_mgmt");
        logininfo.put("msg_name", "gw_user_edit");
        logininfo.put("msg_type", "get");
        logininfo.put("token", token);
        // Edit sends the same payload fields as add and differs only in msg_name, so the two
        // methods must be kept in step when fields change.
        JSONObject user = new JSONObject();// user
        user.put("sn", sn);
        user.put("phone_num", bwUser.getPhoneNum());
        user.put("user_alias", bwUser.getUserAlias());
        user.put("valid_time_start", bwUser.getValidTimeStart());
        user.put("valid_time", bwUser.getValidTime());
        logininfo.put("user", user);

        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 查询用户信息
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param gw_sn 网关硬件序号
     * @param token 登录成功后保存的token
     * @param user 要查询的用户手机列表
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_gateway_user_query(String msgId, String tel, String gw_sn, String token, String[] user,
                                                 INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject userinfo = new JSONObject();
        userinfo.put("api_version", "0.1");
        userinfo.put("from", tel);
        userinfo.put("to", gw_sn);
        userinfo.put("msg_id", msgId);
        // msg_class is user_mgmt here, not the gwuser_mgmt used by the gateway user list, add,
        // delete and edit messages.
        userinfo.put("msg_class", "user_mgmt");
        userinfo.put("msg_name", "user_query");
        userinfo.put("msg_type", "get");
        userinfo.put("token", token);

        JSONArray users = new JSONArray();

        // A null array and an empty array produce the same message, "users":[]; the comment below
        // reads that as a query for all users.
        if(user == null) {
            //查询全部用户
            userinfo.put("users", users);
        } else {
            // Numbers are copied in array order without deduplication, e.g. {"a","b","a"} becomes
            // "users":["a","b","a"].
            for (String phone : user) {
                users.put(phone);
            }
            userinfo.put("users", users);
        }

        String sendCmd = userinfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 获取子用户智能门锁权限
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param gw_sn 网关硬件序号
     * @param token 登录成功后保存的token
     * @param user 要查询智能门锁权限的子用户手机号码
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_gateway_user_permission_get(String msgId, String tel, String gw_sn, String token, String user,
                                                    INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        JSONObject userinfo = new JSONObject();
        userinfo.put("api_version", "0.1");
        userinfo.put("from", tel);
        userinfo.put("to", gw_sn);
        userinfo.put("msg_id", msgId);
        userinfo.put("msg_class", "user_mgmt");
        userinfo.put("msg_name", "user_permission_get");
        userinfo.put("msg_type", "get");
        userinfo.put("token", token);
        JSONObject data = new JSONObject();// data
        // The target number is wrapped as user.phone_num rather than sent as a bare string,
        // matching the "user" key used by permission_set.
        data.put("phone_num",user);
        userinfo.put("user",data);

        String sendCmd = userinfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 设置子用户智能门锁权限
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param gw_sn 网关硬件序号
     * @param token 登录成功后保存的token
     * @param permission 子用户权限对象
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_gateway_user_permission_set(String msgId, String tel,
            String gw_sn, String token, Permission permission, INettyClient nettyClient,
            ResponseListener resonListener) throws JSONException {
        JSONObject userinfo = new JSONObject();
        userinfo.put("api_version", "0.1");
        userinfo.put("from", tel);
        userinfo.put("to", gw_sn);
        userinfo.put("msg_id", msgId);
        userinfo.put("msg_class", "user_mgmt");
        userinfo.put("msg_name", "user_permission_set");
        // This is the one user_mgmt message in this class sent with msg_type "set"; the permission
        // query above uses "get".
        userinfo.put("msg_type", "set");
        userinfo.put("token", token);

        JSONObject data = new JSONObject();// data
        data.put("phone_num", permission.getPhoneNum());
        data.put("lock_user_id", permission.getLock_user_id());
        data.put("permission", permission.getPermission());
        // A device list is considered only when getPermission() is above zero. For a permission of
        // 0 or less, the message carries phone_num, lock_user_id and permission with no
        // device_list key.
        if (permission.getPermission() > 0) {
            JSONArray deviceJAry = new JSONArray();
            List<Integer> deviceids = permission.getDeviceList();
            // A null or empty device list also leaves device_list out entirely rather than sending
            // []. Example: permission 1 with devices [3, 7] gives
            // "device_list":[{"device_id":3},{"device_id":7}], while permission 1 with no devices
            // sends no device_list.
            if (deviceids != null && deviceids.size() > 0) {
                for (int i=0; i < deviceids.size(); i++) {
                    Integer deviceid = deviceids.get(i);
                    // Each id becomes its own {"device_id": n} object rather than a bare number in
                    // the array.
                    JSONObject deviceinfo = new JSONObject();
                    deviceinfo.put("device_id", deviceid);
                    deviceJAry.put(deviceinfo);
                }
                data.put("device_list", deviceJAry);
            }
        }
        // The data object, with or without device_list, is nested under "user".
        userinfo.put("user", data);

        String sendCmd = userinfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 退出登录
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param gw_sn 网关硬件序号
     * @param token 登录成功后保存的token
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_token_logout(String msgId, String tel, String gw_sn,
            String token, INettyClient nettyClient,ResponseListener resonListener)
            throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        // Logout addresses the gateway in "to" and has no payload; the token being ended is the
        // one in the envelope.
        logininfo.put("to", gw_sn);
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class","app_auth");
        logininfo.put("msg_name", "token_logout");
        logininfo.put("msg_type","get");
        logininfo.put("token",token);
        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 上传极光推送标识，以后系统推送信息给用户至此标识
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param token 登录成功后保存的token
     * @param jpReiID 极光推送JPUSH_REGISTRATION_ID
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     */
    @Override
    public void cmd_remote_jpush_regid_upload(String msgId, String tel, String token, String jpReiID,
            String channelID, INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
        // This envelope has no "to" key at all, unlike the others that set it to "" or gw_sn, and
        // its msg_type is "set".
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("api_version", "0.1");
        jsonObj.put("from", tel);
        jsonObj.put("msg_id", msgId);
        jsonObj.put("msg_class", "app_auth");
        jsonObj.put("msg_name", "jpush_regid_upload");
        jsonObj.put("msg_type", "set");
        jsonObj.put("token", token);

        JSONObject userJO = new JSONObject();
        userJO.put("jpush_regid", jpReiID);
        // channelID is sent beside the registration id inside user, using the same key name as
        // registration and login.
        userJO.put("channelID", channelID);
        jsonObj.put("user", userJO);

        String sendCmd = jsonObj.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     *  网关心跳
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param gw_sn 网关硬件序号
     * @param token 登录成功后保存的token
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_gateway_app_heartbeat(String msgId, String tel, String gw_sn, String token,
            INettyClient nettyClient, ResponseListener resonListener)
            throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to",gw_sn);
        logininfo.put("msg_id", msgId);
        // The gateway heartbeat uses msg_class gw_common and msg_type "ping", while the app
        // heartbeat below uses app_common and "get"; both carry only the envelope and address
        // gw_sn.
        logininfo.put("msg_class","gw_common");
        logininfo.put("msg_name", "gw_heartbeat");
        logininfo.put("msg_type","ping");
        logininfo.put("token",token);
        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     *  APP心跳操作
     * @param msgId 消息ID
     * @param tel 手机号码
     * @param gw_sn 网关硬件序号
     * @param token 登录成功后保存的token
     * @param nettyClient Netty客户端连接对象
     * @param resonListener 响应报文回调函数
     * @throws JSONException
     */
    @Override
    public void cmd_remote_app_heartbeat(String msgId, String tel, String gw_sn,
            String token, INettyClient nettyClient, ResponseListener resonListener)
            throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to", gw_sn);
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class", "app_common");
        logininfo.put("msg_name", "app_heartbeat");
        logininfo.put("msg_type", "get");
        logininfo.put("token", token);
        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }

    /**
     * 手机端token 登录
     * @param msgId
     * @param tel
     * @param token
     * @throws JSONException
     */
    @Override
    public void cmd_remote_sz_token_login(String msgId, String tel, String token,
                                            INettyClient nettyClient,ResponseListener resonListener)
            throws JSONException {
        JSONObject logininfo = new JSONObject();
        logininfo.put("api_version", "0.1");
        logininfo.put("from", tel);
        logininfo.put("to","");
        logininfo.put("msg_id", msgId);
        logininfo.put("msg_class","app_auth");
        // Same shape as cmd_remote_user_login_token: the two messages differ only in this
        // msg_name.
        logininfo.put("msg_name", "sz_token_login");
        logininfo.put("msg_type","get");
        logininfo.put("token",token);
        String sendCmd = logininfo.toString();
        BwInstructCreator instructCreator = new BwInstructCreator();
        sendCmd = instructCreator.createFinalInstruction(sendCmd);
        nettyClient.insertCmd(sendCmd, resonListener);
    }
}
