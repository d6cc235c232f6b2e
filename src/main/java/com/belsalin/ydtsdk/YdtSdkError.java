/*
 * Defines the negative integer result codes that the SDK and its backend services report, and
 * turns a code into display text. The codes are grouped by service in separate numeric bands:
 * developer -110xx, alarm -100xx/-101xx, access -5000, authcode -4000, SMS -3000, device -2000,
 * SDK -1500 and account -1000, with 0 meaning success. getErrorMessage switches on the code to
 * pick an Android string resource id, then reads that string through the given Context, so the
 * text comes from the app's resources. Result holders such as YdtUserInfo start their nErrorCode
 * at ERR_UNKNOWN and point callers here for the description.
 */
package com.belsalin.ydtsdk;

import android.content.Context;

/**
 * 错误码
 */
public final class YdtSdkError {
    // 成功
    public static final int ERR_SUCCESS = 0;

    //开发者服务返回的错误码
    public static final int ERR_MIN = -11000;

    /**
     * Developer-service codes; each of the three has its own case and string in getErrorMessage.
     * These are compile-time constants, which Java copies into calling classes, so changing a
     * number here needs those callers recompiled too.
     */
    public static final int ERR_DEVELOPER_APP_UNREGISTER = -11019;
    public static final int ERR_DEVELOPER_APP_FROZEN = -11020;
    public static final int ERR_DEVELOPER_SIGN_ERROR = -11021;

    /**
     * getErrorMessage reads neither ERR_MIN nor ERR_MAX. ERR_MAX has the same value, -1000, as
     * ERR_ACCOUNT_UNKNOWN, so the two names could never both be case labels of one switch, because
     * Java rejects duplicate case constants.
     */
    public static final int ERR_MAX = -1000;

    //告警服务结果码范围，适用于告警服务
    public static final int ERR_ALARM_NO_PERMISSION = -10001; // 该终端无此次操作权限
    public static final int ERR_ALARM_SYSTEM_ERROR = -10002; // 内部系统错误
    public static final int ERR_ALARM_INVALID_TOKEN = -10003; // 无效授权码
    /**
     * -10101 stands apart from the -10001 to -10003 run; numbers in between have no constant and
     * would get the generic unknown text.
     */
    public static final int ERR_ALARM_DEVICE_NOT_SUPPORT = -10101; // 设备不支持本功能

    //用户服务结果码范围，适用于用户服务，如登录、查询状态等
    public static final int ERR_ACCOUNT_UNKNOWN = -1000; //未定义
    /**
     * Account codes -1001 to -1018 each map to a string named after the constant.
     * ERR_ACCOUNT_UNKNOWN (-1000) above has no case, so getErrorMessage returns the generic
     * unknown text for it.
     */
    public static final int ERR_ACCOUNT_NOT_EXIST = -1001; //用户不存在
    public static final int ERR_ACCOUNT_WRONG_NAME = -1002; //错误用户名
    public static final int ERR_ACCOUNT_WRONG_MOBILE = -1003; //错误手机号码
    public static final int ERR_ACCOUNT_WRONG_EMAIL = -1004; //错误电子邮箱
    public static final int ERR_ACCOUNT_WRONG_USERID = -1005; //错误用户ID
    public static final int ERR_ACCOUNT_WRONG_PASSWORD = -1006; //错误密码
    public static final int ERR_ACCOUNT_WRONG_PARAMETER = -1007; //错误参数
    public static final int ERR_ACCOUNT_NAME_ALREADY_REGISTERED = -1008; //用户名已经注册
    public static final int ERR_ACCOUNT_MOBILE_ALREADY_REGISTERED = -1009; //手机号已注册
    public static final int ERR_ACCOUNT_EMAIL_ALREADY_REGISTERED = -1010; //邮箱已注册
    public static final int ERR_ACCOUNT_CREATE_USERID_FAILED = -1011; //生成用户ID失败
    public static final int ERR_ACCOUNT_SEARCH_TABLE_FAILED = -1012; //查询表格失败
    public static final int ERR_ACCOUNT_UPDATE_TABLE_FAILED = -1013; //更新表格失败
    public static final int ERR_ACCOUNT_INSERT_TABLE_FAILED = -1014; //插入表格失败
    public static final int ERR_ACCOUNT_DELETE_TABLE_FAILED = -1015; //删除表格失败
    public static final int ERR_ACCOUNT_ENCRYPT_PASSWORD_FAILED = -1016; //加密密码失败
    public static final int ERR_ACCOUNT_NAME_DISMATCH_PASSWORD = -1017; //用户名和密码不匹配
    public static final int ERR_ACCOUNT_WRONG_KEYWORD = -1018; //错误关键字

    //授权码结果码范围，适用于授权码相关处理
    public static final int ERR_AUTHCODE_UNKNOWN = -4000; //未定义
    /**
     * No constant uses -4002, and ERR_AUTHCODE_UNKNOWN (-4000) has no case in getErrorMessage, so
     * both get the generic unknown text.
     */
    public static final int ERR_AUTHCODE_NOT_FIND_AUTHCODE = -4001; //查找授权码失败
    public static final int ERR_AUTHCODE_DISMATCH = -4003; //授权码不相同
    public static final int ERR_AUTHCODE_WRONG_ADDRESS_TYPE = -4004; //错误地址类型，应为手机号或邮箱
    /**
     * -4005 to -4007 carry no inline description here, but each still maps to its own string
     * resource.
     */
    public static final int ERR_AUTHCODE_TOO_OFTEN = -4005;
    public static final int ERR_AUTHCODE_SEND_TO_MOBILE_FAILED = -4006;
    public static final int ERR_AUTHCODE_SEND_TO_EMAIL_FAILED = -4007;

    //SMS平台结果码范围，适用于用户登录、接入等
    public static final int ERR_SMS_UNKNOWN = -3000;
    /**
     * SMS platform codes -3001 to -3013 and -3017 each have a case; ERR_SMS_UNKNOWN (-3000) and
     * the unused values -3014 to -3016 fall to the default.
     */
    public static final int ERR_SMS_NOT_FIND_HOST = -3001;
    public static final int ERR_SMS_WRONG_HOST_IP = -3002;
    public static final int ERR_SMS_WRONG_HOST_PORT = -3003;
    public static final int ERR_SMS_WRONG_HOST_USERID = -3004;
    /**
     * This SMS code has no string of its own: getErrorMessage shows the device-group text
     * R.string.ERR_DEVICE_WRONG_DEVICE_ID for it.
     */
    public static final int ERR_SMS_WRONG_DEVICEID = -3005;
    public static final int ERR_SMS_NOT_FIND_TARGET_HOST = -3006;
    public static final int ERR_SMS_EMPTY_DEVICELIST_XML = -3007;
    public static final int ERR_SMS_PARSE_DEVICELIST_XML_FAILED = -3008;
    public static final int ERR_SMS_UNREACHABLE_HOST = -3009;
    public static final int ERR_SMS_HOST_NO_RESPONSE = -3010;
    public static final int ERR_SMS_PARSE_HOSTDATA_FAILED = -3011;
    public static final int ERR_SMS_PUSH_DEVICE_FAILED = -3012;
    public static final int ERR_SMS_PUSH_DEVICE_NO_RESPONSE = -3013;
    public static final int ERR_SMS_PUSH_DEVICE_NOT_SUPPORT = -3017;

    //设备服务结果码范围，适用于设备注册、查询等
    public static final int ERR_DEVICE_UNKNOWN = -2000; //未定义
    /**
     * ERR_DEVICE_UNKNOWN (-2000) has no case and yields the generic text, while every other
     * constant in this device group has one.
     */
    public static final int ERR_DEVICE_NOT_FIND = -2001; //设备不存在
    public static final int ERR_DEVICE_WRONG_SN = -2002;
    public static final int ERR_DEVICE_WRONG_REGISTER_TYPE = -2003; // 错误的注册方式
    public static final int ERR_DEVICE_WRONG_BOXSN = -2004; //错误盒子SN
    public static final int ERR_DEVICE_WRONG_DEVICE_ID = -2005; //错误设备ID
    /**
     * -2022 is listed out of numeric order and is a second code for a bad device ID, sharing the
     * text of -2005.
     */
    public static final int ERR_DEVICE_WRONG_DEVICE_ID_2 = -2022;
    public static final int ERR_DEVICE_CREATE_DEVICE_ID_FAILED = -2006; //生成设备ID失败
    public static final int ERR_DEVICE_SEARCH_TABLE_FAILED = -2007;
    public static final int ERR_DEVICE_INSERT_TABLE_FAILED = -2008;
    public static final int ERR_DEVICE_UPDATE_TABLE_FAILED = -2009;
    public static final int ERR_DEVICE_DELETE_TABLE_FAILED = -2010;
    public static final int ERR_DEVICE_FIND_ERROR = -2011; //查找设备错误
    public static final int ERR_DEVICE_NOT_FIND_IDLE_GN_VV = -2012; //未找到空闲设备
    public static final int ERR_DEVICE_HAS_OWNER = -2013;  //设备已有归属者
    public static final int ERR_DEVICE_BOUND_TO_YDTBOX = -2014; //设备已绑定到云台机
    public static final int ERR_DEVICE_BOUND_TO_USER_FAILED = -2015; //绑定设备到用户失败
    public static final int ERR_DEVICE_YDTBOX_HAS_NO_TOKEN = -2018; //云台机没有授权码
    public static final int ERR_DEVICE_NOT_OPERATED_BY_OWNER = -2019; //用户不是设备的拥有者
    public static final int ERR_DEVICE_UNBOUND_FAILED = -2020; //用户和设备解绑失败
    public static final int ERR_DEVICE_DELETE_MASTER_RECORD_FAILED = -2021; //删除主人设备关系表记录失败
    /**
     * -2043 sits far below the rest of the group, which otherwise stops at -2022.
     */
    public static final int ERR_DEVICE_QUERIED_FOR_LOCATION_FAILED = -2043; //查询设备位置失败

    /**
     * Unlike the other groups' UNKNOWN values, ERR_ACCESS_UNKNOWN has an explicit case, though it
     * picks the same generic string the default would.
     */
    public static final int ERR_ACCESS_UNKNOWN = -5000; //未定义
    public static final int ERR_ACCESS_INVALID_TOKEN = -5001;
    public static final int ERR_ACCESS_ILLEGAL_PARAM = -5003;
    /**
     * -5021 is the only access code with an inline description; -5002 and -5004 to -5020 have no
     * constant.
     */
    public static final int ERR_ACCESS_DISMATCH_TOKEN = -5021; //授权码不匹配


    //	SDK结果码范围，适用于SDK各种错误，如网络错误等等
    public static final int ERR_UNKNOWN = -1500; //未定义
    /**
     * SDK-side codes -1500 to -1506 sit between the account band (-1000s) and the device band
     * (-2000s) and clash with neither; each has its own case.
     */
    public static final int ERR_INVALID_PARAMETER = -1501;  // 无效参数，一般为有NULL等情况
    public static final int ERR_BAD_NETWORK = -1502;
    public static final int ERR_PARSE_XML_FAILED = -1503; //解析XML失败。
    public static final int ERR_NOT_LOGIN = -1504; //未登录
    public static final int ERR_UNINITIALIZED = -1505; //未初始化
    public static final int ERR_DISMATCH_SN = -1506; //sn不匹配

    /**
     * 根据错误码获取相应的字符串，context为空时返回空串
     */
    public static String getErrorMessage(Context context, int errorCode) {
        // Returned unchanged when context is null, so callers get an empty string rather than an
        // exception.
        String strText = "";
        if (null != context) {
            // This starting value is always replaced, since the default branch assigns too; an
            // unlisted code such as 42 ends up with R.string.ERR_UNKNOWN through that branch.
            int nResId = R.string.ERR_UNKNOWN;
            // Case labels must be compile-time constants with distinct values, so adding a case
            // whose number repeats one already here, for example a second -1000 label, would not
            // compile. A new constant without a case compiles fine but shows the generic text.
            switch (errorCode) {
                // Success also has display text, so a caller can pass any result code here, not
                // only failures.
                case ERR_SUCCESS:
                    nResId = R.string.ERR_SUCCESS;
                    break;
                case ERR_ACCOUNT_NOT_EXIST:
                    nResId = R.string.ERR_ACCOUNT_NOT_EXIST;
                    break;
                case ERR_ACCOUNT_WRONG_NAME:
                    nResId = R.string.ERR_ACCOUNT_WRONG_NAME;
                    break;
                case ERR_ACCOUNT_WRONG_MOBILE:
                    nResId = R.string.ERR_ACCOUNT_WRONG_MOBILE;
                    break;
                case ERR_ACCOUNT_WRONG_EMAIL:
                    nResId = R.string.ERR_ACCOUNT_WRONG_EMAIL;
                    break;
                case ERR_ACCOUNT_WRONG_USERID:
                    nResId = R.string.ERR_ACCOUNT_WRONG_USERID;
                    break;
                case ERR_ACCOUNT_WRONG_PASSWORD:
                    nResId = R.string.ERR_ACCOUNT_WRONG_PASSWORD;
                    break;
                case ERR_ACCOUNT_WRONG_PARAMETER:
                    nResId = R.string.ERR_ACCOUNT_WRONG_PARAMETER;
                    break;
                case ERR_ACCOUNT_NAME_ALREADY_REGISTERED:
                    nResId = R.string.ERR_ACCOUNT_NAME_ALREADY_REGISTERED;
                    break;
                case ERR_ACCOUNT_MOBILE_ALREADY_REGISTERED:
                    nResId = R.string.ERR_ACCOUNT_MOBILE_ALREADY_REGISTERED;
                    break;
                case ERR_ACCOUNT_EMAIL_ALREADY_REGISTERED:
                    nResId = R.string.ERR_ACCOUNT_EMAIL_ALREADY_REGISTERED;
                    break;
                case ERR_ACCOUNT_SEARCH_TABLE_FAILED:
                    nResId = R.string.ERR_ACCOUNT_SEARCH_TABLE_FAILED;
                    break;
                case ERR_ACCOUNT_UPDATE_TABLE_FAILED:
                    nResId = R.string.ERR_ACCOUNT_UPDATE_TABLE_FAILED;
                    break;
                case ERR_ACCOUNT_INSERT_TABLE_FAILED:
                    nResId = R.string.ERR_ACCOUNT_INSERT_TABLE_FAILED;
                    break;
                case ERR_ACCOUNT_DELETE_TABLE_FAILED:
                    nResId = R.string.ERR_ACCOUNT_DELETE_TABLE_FAILED;
                    break;
                case ERR_ACCOUNT_ENCRYPT_PASSWORD_FAILED:
                    nResId = R.string.ERR_ACCOUNT_ENCRYPT_PASSWORD_FAILED;
                    break;
                case ERR_ACCOUNT_NAME_DISMATCH_PASSWORD:
                    nResId = R.string.ERR_ACCOUNT_NAME_DISMATCH_PASSWORD;
                    break;
                case ERR_ACCOUNT_WRONG_KEYWORD:
                    nResId = R.string.ERR_ACCOUNT_WRONG_KEYWORD;
                    break;
                case ERR_AUTHCODE_NOT_FIND_AUTHCODE:
                    nResId = R.string.ERR_AUTHCODE_NOT_FIND_AUTHCODE;
                    break;
                case ERR_AUTHCODE_DISMATCH:
                    nResId = R.string.ERR_AUTHCODE_DISMATCH;
                    break;
                case ERR_AUTHCODE_WRONG_ADDRESS_TYPE:
                    nResId = R.string.ERR_AUTHCODE_WRONG_ADDRESS_TYPE;
                    break;
                case ERR_AUTHCODE_SEND_TO_MOBILE_FAILED:
                    nResId = R.string.ERR_AUTHCODE_SEND_TO_MOBILE_FAILED;
                    break;
                case ERR_AUTHCODE_SEND_TO_EMAIL_FAILED:
                    nResId = R.string.ERR_AUTHCODE_SEND_TO_EMAIL_FAILED;
                    break;
                case ERR_AUTHCODE_TOO_OFTEN:
                    nResId = R.string.ERR_AUTHCODE_TOO_OFTEN;
                    break;
                case ERR_SMS_NOT_FIND_HOST:
                    nResId = R.string.ERR_SMS_NOT_FIND_HOST;
                    break;
                case ERR_SMS_WRONG_HOST_IP:
                    nResId = R.string.ERR_SMS_WRONG_HOST_IP;
                    break;
                case ERR_SMS_WRONG_HOST_PORT:
                    nResId = R.string.ERR_SMS_WRONG_HOST_PORT;
                    break;
                case ERR_SMS_WRONG_HOST_USERID:
                    nResId = R.string.ERR_SMS_WRONG_HOST_USERID;
                    break;
                // Editing R.string.ERR_DEVICE_WRONG_DEVICE_ID changes the text for -3005, -2005
                // and -2022 alike, since all three resolve to it.
                case ERR_SMS_WRONG_DEVICEID:
                    nResId = R.string.ERR_DEVICE_WRONG_DEVICE_ID;
                    break;
                case ERR_DEVICE_WRONG_DEVICE_ID_2:
                    nResId = R.string.ERR_DEVICE_WRONG_DEVICE_ID;
                    break;
                case ERR_SMS_NOT_FIND_TARGET_HOST:
                    nResId = R.string.ERR_SMS_NOT_FIND_TARGET_HOST;
                    break;
                case ERR_SMS_EMPTY_DEVICELIST_XML:
                    nResId = R.string.ERR_SMS_EMPTY_DEVICELIST_XML;
                    break;
                case ERR_SMS_PARSE_DEVICELIST_XML_FAILED:
                    nResId = R.string.ERR_SMS_PARSE_DEVICELIST_XML_FAILED;
                    break;
                case ERR_SMS_UNREACHABLE_HOST:
                    nResId = R.string.ERR_SMS_UNREACHABLE_HOST;
                    break;
                case ERR_SMS_HOST_NO_RESPONSE:
                    nResId = R.string.ERR_SMS_HOST_NO_RESPONSE;
                    break;
                case ERR_SMS_PARSE_HOSTDATA_FAILED:
                    nResId = R.string.ERR_SMS_PARSE_HOSTDATA_FAILED;
                    break;
                case ERR_SMS_PUSH_DEVICE_FAILED:
                    nResId = R.string.ERR_SMS_PUSH_DEVICE_FAILED;
                    break;
                case ERR_SMS_PUSH_DEVICE_NO_RESPONSE:
                    nResId = R.string.ERR_SMS_PUSH_DEVICE_NO_RESPONSE;
                    break;
                case ERR_SMS_PUSH_DEVICE_NOT_SUPPORT:
                    nResId = R.string.ERR_SMS_PUSH_DEVICE_NOT_SUPPORT;
                    break;
                case ERR_DEVICE_NOT_FIND:
                    nResId = R.string.ERR_DEVICE_NOT_FIND;
                    break;
                case ERR_DEVICE_WRONG_SN:
                    nResId = R.string.ERR_DEVICE_WRONG_SN;
                    break;
                case ERR_DEVICE_WRONG_REGISTER_TYPE:
                    nResId = R.string.ERR_DEVICE_WRONG_REGISTER_TYPE;
                    break;
                case ERR_DEVICE_WRONG_BOXSN:
                    nResId = R.string.ERR_DEVICE_WRONG_BOXSN;
                    break;
                case ERR_DEVICE_WRONG_DEVICE_ID:
                    nResId = R.string.ERR_DEVICE_WRONG_DEVICE_ID;
                    break;
                case ERR_DEVICE_CREATE_DEVICE_ID_FAILED:
                    nResId = R.string.ERR_DEVICE_CREATE_DEVICE_ID_FAILED;
                    break;
                case ERR_DEVICE_SEARCH_TABLE_FAILED:
                    nResId = R.string.ERR_DEVICE_SEARCH_TABLE_FAILED;
                    break;
                case ERR_DEVICE_INSERT_TABLE_FAILED:
                    nResId = R.string.ERR_DEVICE_INSERT_TABLE_FAILED;
                    break;
                case ERR_DEVICE_UPDATE_TABLE_FAILED:
                    nResId = R.string.ERR_DEVICE_UPDATE_TABLE_FAILED;
                    break;
                case ERR_DEVICE_DELETE_TABLE_FAILED:
                    nResId = R.string.ERR_DEVICE_DELETE_TABLE_FAILED;
                    break;
                case ERR_DEVICE_HAS_OWNER:
                    nResId = R.string.ERR_DEVICE_HAS_OWNER;
                    break;
                case ERR_DEVICE_BOUND_TO_YDTBOX:
                    nResId = R.string.ERR_DEVICE_BOUND_TO_YDTBOX;
                    break;
                case ERR_DEVICE_BOUND_TO_USER_FAILED:
                    nResId = R.string.ERR_DEVICE_BOUND_TO_USER_FAILED;
                    break;
                case ERR_DEVICE_NOT_FIND_IDLE_GN_VV:
                    nResId = R.string.ERR_DEVICE_NOT_FIND_IDLE_GN_VV;
                    break;
                case ERR_DEVICE_FIND_ERROR:
                    nResId = R.string.ERR_DEVICE_FIND_ERROR;
                    break;
                case ERR_DEVICE_YDTBOX_HAS_NO_TOKEN:
                    nResId = R.string.ERR_DEVICE_YDTBOX_HAS_NO_TOKEN;
                    break;
                case ERR_DEVICE_UNBOUND_FAILED:
                    nResId = R.string.ERR_DEVICE_UNBOUND_FAILED;
                    break;
                case ERR_DEVICE_DELETE_MASTER_RECORD_FAILED:
                    nResId = R.string.ERR_DEVICE_DELETE_MASTER_RECORD_FAILED;
                    break;
                case ERR_DEVICE_NOT_OPERATED_BY_OWNER:
                    nResId = R.string.ERR_DEVICE_NOT_OPERATED_BY_OWNER;
                    break;
                case ERR_DEVICE_QUERIED_FOR_LOCATION_FAILED:
                    nResId = R.string.ERR_DEVICE_QUERIED_FOR_LOCATION_FAILED;
                    break;
                // Mapped to the generic unknown string, so -5000 and -1500 display identical text.
                case ERR_ACCESS_UNKNOWN:
                    nResId = R.string.ERR_UNKNOWN;
                    break;
                case ERR_ACCESS_DISMATCH_TOKEN:
                    nResId = R.string.ERR_ACCESS_DISMATCH_TOKEN;
                    break;
                case ERR_ACCESS_ILLEGAL_PARAM:
                    nResId = R.string.ERR_ACCESS_ILLEGAL_PARAM;
                    break;
                case ERR_ACCESS_INVALID_TOKEN:
                    nResId = R.string.ERR_ACCESS_INVALID_TOKEN;
                    break;
                case ERR_INVALID_PARAMETER:
                    nResId = R.string.ERR_INVALID_PARAMETER;
                    break;
                case ERR_UNKNOWN:
                    nResId = R.string.ERR_UNKNOWN;
                    break;
                case ERR_BAD_NETWORK:
                    nResId = R.string.ERR_BAD_NETWORK;
                    break;
                case ERR_NOT_LOGIN:
                    nResId = R.string.ERR_NOT_LOGIN;
                    break;
                case ERR_UNINITIALIZED:
                    nResId = R.string.ERR_UNINITIALIZED;
                    break;
                case ERR_PARSE_XML_FAILED:
                    nResId = R.string.ERR_PARSE_XML_FAILED;
                    break;
                case ERR_DISMATCH_SN:
                    nResId = R.string.ERR_DISMATCH_SN;
                    break;
                // This account case sits far from the others; case order has no effect on which
                // string is chosen.
                case ERR_ACCOUNT_CREATE_USERID_FAILED:
                    nResId = R.string.ERR_ACCOUNT_CREATE_USERID_FAILED;
                    break;
                // Developer-service codes -11019 to -11021, each with its own string.
                case ERR_DEVELOPER_APP_UNREGISTER:
                    nResId = R.string.ERR_DEVELOPER_APP_UNREGISTER;
                    break;
                case ERR_DEVELOPER_APP_FROZEN:
                    nResId = R.string.ERR_DEVELOPER_APP_FROZEN;
                    break;
                case ERR_DEVELOPER_SIGN_ERROR:
                    nResId = R.string.ERR_DEVELOPER_SIGN_ERROR;
                    break;
                // Alarm codes -10001 to -10003 and -10101, each with its own string.
                case ERR_ALARM_NO_PERMISSION:
                    nResId = R.string.ERR_ALARM_NO_PERMISSION;
                    break;
                case ERR_ALARM_SYSTEM_ERROR:
                    nResId = R.string.ERR_ALARM_SYSTEM_ERROR;
                    break;
                case ERR_ALARM_INVALID_TOKEN:
                    nResId = R.string.ERR_ALARM_INVALID_TOKEN;
                    break;
                case ERR_ALARM_DEVICE_NOT_SUPPORT:
                    nResId = R.string.ERR_ALARM_DEVICE_NOT_SUPPORT;
                    break;
                // Reached by ERR_MIN, the shared -1000 of ERR_ACCOUNT_UNKNOWN and ERR_MAX,
                // ERR_AUTHCODE_UNKNOWN, ERR_SMS_UNKNOWN, ERR_DEVICE_UNKNOWN, and any number with
                // no constant, including positive values.
                default:
                    nResId = R.string.ERR_UNKNOWN;
                    break;
            }
            // Runs only with a non-null context. getString returns the variant of the resource for
            // the context's current configuration, so the same code can yield different languages.
            // It throws Resources.NotFoundException if the id has no entry in the app's resources.
            strText = context.getResources().getString(nResId);
        }
        return strText;
    }

}
