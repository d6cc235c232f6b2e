package com.jalmetec.smartfamily.Utils;

import com.jalmetec.smartfamily.MyApp;

/**
 * Static accessors over preferences. Each call builds a new PreferencesLoader from
 * MyApp.getMycontext(), so nothing is cached in this class and every read goes through the loader.
 */
public class SharePreferenceUtils {
    /**
     * The constructor is private, so the class is only used through its static methods.
     */
    private SharePreferenceUtils() {
    }

    /**
     * 第几次登录，为0的时候说明第一次
     * @return
     */
    public static int getLogin_count() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getInt("count");
    }

    /**
     * 第几次登录
     * @param count
     */
    public static void setLoginCount(int count) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        // This overwrites the stored count and nothing here increments it. Callers read with
        // getLogin_count, add one and write the result back.
        loader.saveInt("count", count);
    }


    /**
     * 获取推送标记
     *
     * @return
     */
    public static String getPush_mark( ) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("push");
    }


    public static void setPush_mark(String push) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("push", push);
    }

    /**
     * 获取登录状态时的token
     *
     * @return
     */
    public static String getAccessToken() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("token");
    }

    /**
     * 保存登录状态时的token
     *
     * @param token
     */
    public static void setAccessToken(String token) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        loader.saveString("token", token);
    }
    /**
     * 清空保存登录状态时的token
     *
     */
    public static void clearAcecessToken() {
        // Clearing writes an empty string rather than removing the key, so after logout the token
        // reads back as "". Checks for a logged-out state must treat "" as no token.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        loader.saveString("token", "");
    }
    /**
     * 获取登录状态时的userID
     *
     * @return
     */
    public static String getAccessUserID() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("userID");
    }

    /**
     * 保存登录状态时的userID
     *
     * @param userID
     */
    public static void setAccessUserID(String userID) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        loader.saveString("userID", userID);
    }
    /**
     * 获取登录状态时的phone
     *
     * @return
     */
    public static String getAccessUserPhone() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("phoneID");
    }

    /**
     * 保存登录状态时的phone
     *
     * @param phone
     */
    public static void setAccessUserPhone(String phone) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        loader.saveString("phoneID", phone);
    }
    /**
     * 获取注销后存储的UserId
     *
     * @return
     */
    public static String getRegUserId() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("RegUserId");
    }

    /**
     * 注销后保存userID
     *
     * @param userId
     */
    public static void setRegUserId(String userId) {
        // The value is stored under "RegUserId", a key separate from "userID", so
        // clearAcecessUserID leaves it in place after logout.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        loader.saveString("RegUserId", userId);
    }
    /**
     * 清空保存登录状态时的userID
     *
     */
    public static void clearAcecessUserID() {
        // Only "userID" is cleared here. The token, "phoneID" and "RegUserId" keep their values,
        // so a full logout also needs clearAcecessToken.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        loader.saveString("userID", "");
    }

    /**
     * 获取图片路径
     *
     * @return
     */
    public static String getBase_pic_path() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("pic_path");
    }

    /**
     * 设置图片路径
     *
     * @param url
     */
    public static void setBasePicPath(String url) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        loader.saveString("pic_path", url);
    }

    /**
     * 获取APK路径
     *
     * @return
     */
    public static String getBase_apk_path() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("apk_path");
    }

    /**
     * 设置APK路径
     *
     * @param url
     */
    public static void setBaseApkPath(String url) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        loader.saveString("apk_path", url);
    }

    /**
     * 获取权限
     *
     * @return
     */
    public static String getPermissions() {
        // The permissions pair is the only one that passes "permissions" as the loader name; every
        // other accessor passes "". The reader and the writer must keep the same name, or the
        // saved value is not found.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "permissions");
        return loader.getString("permissions");
    }

    public static void setPermissions(String permissions) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"permissions");
        loader.saveString("permissions", permissions);
    }

    /**
     * 获取建筑id
     *
     * @return
     */
    public static String getbuildingId( ) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("buildingId");
    }


    public static void setbuildingId(String buildingId) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("buildingId", buildingId);
    }

    /**
     * 获取环信登录的用户信息
     *
     * @return
     */
    public static String getUserHuanXinMsg( ) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("userHuanXinMsg");
    }

    /**
     * 设置环信登录的用户信息
     *
     * @param userHuanXinMsg
     */
    public static void setUserHuanXinMsg(String userHuanXinMsg) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("userHuanXinMsg", userHuanXinMsg);
    }
    /**
     * 获取小区id
     *
     * @return
     */
    public static String getCommunityId( ) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("communityId");
    }

    /**
     * 设置小区id
     *
     * @param communityId
     */
    public static void setCommunityId(String communityId) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("communityId", communityId);
    }

    /**
     * 获取环信登录的userId
     *
     * @return
     */
    public static String getEmUserId( ) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("emUserId");
    }

    /**
     * 设置环信登录userId
     *
     * @param emUserId
     */
    public static void setEmUserId(String emUserId) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("emUserId", emUserId);
    }

    /**
     * 获取环信某房间的最大用户数
     *
     * @return
     */
    public static String getRoomsMaxusers(String roomId) {
        // Each room gets its own key, roomId followed by "roomsMaxusers", e.g. roomId "r1" gives
        // "r1roomsMaxusers". The value is kept as text, so callers parse it themselves.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString(roomId + "roomsMaxusers");
    }

    /**
     * 设置环信某房间的最大用户数
     *
     * @param maxUsers
     */
    public static void setRoomsMaxusers(String roomId, String maxUsers) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString(roomId + "roomsMaxusers", maxUsers);
    }


    /**
     * 获取环信登录的昵称
     *
     * @return
     */
    public static String getUserNickName( ) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("userNickName");
    }

    /**
     * 设置环信登录昵称
     *
     * @param userNickName
     */
    public static void setUserNickName(String userNickName) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("userNickName", userNickName);
    }

    /**
     * 楼名称
     *
     * @return
     */
    public static String getBuildingName( ) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("buildingName");
    }


    public static void setBuildingName(String buildingName) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("buildingName", buildingName);
    }


    /**
     * 小区name
     *
     * @return
     */
    public static String getCommunityname( ) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("communityname");
    }


    public static void setCommunityname(String communityname) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("communityname", communityname);
    }

    /**
     * 用户头像
     *
     * @return
     */
    public static String getUserHeadphoto( ) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("userHeadphoto");
    }


    public static void setUserHeadphoto(String userHeadphoto) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("userHeadphoto", userHeadphoto);
    }
    /**
     * 保存商品矩阵的typeid
     *
     * @param typeid
     */
    public static void setCommoditytypeid( String typeid) {
       PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("communityname", typeid);
    }

    public static String getCommoditytypeid() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("communityname");
    }
    /**
     * 保存当前点击位置
     *
     * @param id
     */
    public static void setPosition( String id) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("position", id);
    }

    public static String getPosition() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("position");
    }

    /**
     * 获取当前的url
     *
     * @return
     */
    public static String getLoadUrl() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("loadUrl");
    }
    public static void setLoadUrl(String loadUrl) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("loadUrl", loadUrl);
    }
    /**
     * 保存人的类型
     *
     * @param type
     */
    public static void setMyType(String type) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("Mytype", type);
    }

    public static String getMyType() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("Mytype");
    }
    /**
     * 获取要兑换商品的默认收货地址id
     */

    public static String getShappingAddressId() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("shappingAddressId");
    }

    /**
     * 设置地址id
     * @param id
     */
    public static void setShappingAddressId(String id) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("shappingAddressId", id);
    }

    /**
     * 清空设置地址id
     */
    public static void clearShappingAddressId() {
        // Like the other clear methods, this stores "" instead of removing the key, so readers
        // must treat "" as no address.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("shappingAddressId", "");
    }
    /**
     * 记录是否设置默认地址
     * @return
     */
    public static Boolean getIsAmendShappingAddress() {
        // This is the only boolean read that passes an explicit default, false, for a missing key.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        return loader.getBoolean("isAmendShappingAddress",false);
    }

    public static void setIsAmendShappingAddress(Boolean isAmend) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveBoolean("isAmendShappingAddress",isAmend);
    }

    /**
     * Clearing writes false instead of removing the key, which reads back the same as the default
     * used in getIsAmendShappingAddress.
     */
    public static void clearIsAmendShappingAddress() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveBoolean("isAmendShappingAddress",false);
    }
    /**
     * 获取百位的token
     *
     * @return
     */
    public static String getBaiweiToken() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("baiweiToken");
    }

    /**
     * 保存百位的token
     * @param token
     */
    public static void setBaiweiToken(String token) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("baiweiToken", token);
    }
    /**
     * 记录是否第一次登陆
     * @return
     */
    public static boolean getIsRead() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        return loader.getBoolean("isRead");
    }

    public static void setIsRead(boolean isFirst) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveBoolean("isRead", isFirst);
    }
    /**
     * 设置登录时候的百位类型
     *
     * @param type
     */
    public static void setBWUserType(int type) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveInt("BWUserType", type);
    }

    /**
     * 获取百位类型
     *
     * @return
     */
    public static int getBWUserType() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getInt("BWUserType");
    }
    /**
     * 获取网关版本号
     *
     * @return
     */
    public static int getGWVersion(String name) {
        // The name is used as the key itself, so gateway versions, unread counts from getUnreadMsg
        // and the fixed int keys "count" and "BWUserType" all live in one store. Names passed here
        // must not match any of them.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getInt(name);
    }
    /**
     * 保存网关版本号
     *
     * @param name
     */
    public static void setGWVersion(String name,int version) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveInt(name, version);
    }
    /**
     * 获取百位的sn，唯一标识，连百位获取
     *
     * @return
     */
    public static String getBaiweiSn() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("BaiweiSn");
    }

    /**
     * 设置百位的sn，唯一标识，连百位获取
     * @param sn
     */
    public static void setBaiweiSn(String sn) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("BaiweiSn", sn);
    }
    /**
     * 判断是否是在网关的界面
     *
     * @return
     */
    public static boolean getIsAtGW() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getBoolean("isAtGW");
    }

    public static void setIsAtGW(boolean isAtGW) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveBoolean("isAtGW", isAtGW);
    }
    /**
     * 记录是否登录百位成功
     * @return
     */
    public static boolean getIsLoginBWSuccess() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        return loader.getBoolean("IsLoginBWSuccess");
    }

    public static void setIsLoginBWSuccess(boolean isLoginSuccess) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveBoolean("IsLoginBWSuccess", isLoginSuccess);
    }
    /**
     * 保存当前的语言
     * @param language
     */
    public static void setLanguage(LocaleUtils.Language language) {
        // This stores language.toString(), and a null language throws NullPointerException before
        // anything is written. getLanguage returns that same text, not a Language value, so any
        // conversion back must match toString.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("Language", language.toString());
    }
    public static String getLanguage() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("Language");
    }
    /**
     * 获取消息的未读数
     *
     * @return
     */
    public static int getUnreadMsg(String name) {
        // This uses the same shared key space as getGWVersion. The name chosen for an unread count
        // must differ from every gateway name and from the fixed keys.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getInt(name);
    }
    /**
     * 保存消息的未读数
     *
     * @param name
     */
    public static void setUnreadMsg(String name,int num) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveInt(name, num);
    }
    /**
     * 获取网络连接状态
     *
     * @return
     */
    public static boolean getIsNetWork() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getBoolean("isNetWork");
    }

    public static void setIsNetWork(boolean isNetWork) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveBoolean("isNetWork", isNetWork);
    }
    /**
     * 保存是否已经检测更新
     * @return
     */
    public static boolean getIsAlreadyCheckUpdate() {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        return loader.getBoolean("isAlreadyCheckUpdate");
    }

    public static void setIsAlreadyCheckUpdate(boolean isAlreadyCheckUpdate) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveBoolean("isAlreadyCheckUpdate", isAlreadyCheckUpdate);
    }
    /**
     * 设置云对讲的登录token
     *
     * @param phone
     */
    public static void setYdjToken(String phone, String token) {
        // The key is "ydj" followed by the phone, e.g. phone "abc" gives "ydjabc". A null phone
        // gives "ydjnull" by Java string concatenation, so all null callers share one entry.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString("ydj"+phone, token);
    }

    /**
     * 获取云对讲的登录token
     *
     * @return
     */
    public static String getYdjToken(String  phone) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString("ydj"+phone);
    }


    /**
     * 设置云对讲的bean
     *
     * @param phone
     */
    public static void setBean(String phone, String bean) {
        // The phone value is used as the key as it stands, with no prefix, so it shares one key
        // space with the fixed keys in this class. A phone equal to "token" or "count", for
        // example, would read or overwrite that entry.
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(),"");
        loader.saveString(phone, bean);
    }
    /**
     * 获取云对讲的bean
     *
     * @return
     */
    public static String getbean(String  phone) {
        PreferencesLoader loader = new PreferencesLoader(MyApp.getMycontext(), "");
        return loader.getString(phone);
    }

}
