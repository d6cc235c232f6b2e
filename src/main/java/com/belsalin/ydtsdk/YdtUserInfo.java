/*
 * Holds one user-info query result in public fields; the error code stays ERR_UNKNOWN until it is
 * set.
 */
package com.belsalin.ydtsdk;

/**
 * 用户信息
 * 提供用户信息查询结果数据封装
 */
public final class YdtUserInfo {
    // 错误码，请调用YdtSdkError.getErrorMessage(Context, int)接口获得对应错误码描述
    public int nErrorCode = YdtSdkError.ERR_UNKNOWN;
    // 用户ID
    public String userId;
    // 用户名称
    public String userName;
    // 昵称
    public String nickName;
    // 手机号码
    public String phoneNumber;
    // 邮箱地址
    public String email;
    // true代表设置了密码，false代表未设置密码
    public boolean isSetPassword;

    /**
     * 构造函数
     */
    public YdtUserInfo() {
        // Strings start empty rather than null and isSetPassword starts false, so unset fields
        // read as blank.
        userId = "";
        userName = "";
        nickName = "";
        phoneNumber = "";
        email = "";
        isSetPassword =  false;
    }
}
