/*
 * Holds process-wide session state for the SDK: gateway and server endpoints, several tokens,
 * account credentials, change and status flags, and per-category version numbers. getInstance
 * hands out one shared object that callers read and write through plain getters and setters, none
 * of which validate input or notify anyone. The constructor is public, so an object built with new
 * does not share state with getInstance.
 */
package com.bw.smartlife.sdk.bean;

public class Config {
    /**
     * Created when the class loads, so getInstance returns this same object.
     */
    private static Config configuration = new Config();

    /**
     * Kept apart from gwToken and remoteToken; setting one token does not change the others.
     */
    private String szToken;
    /**
     * 当前用户手机号
     */
    private String moblePhone;
    /**
     * 本地缓存数据类型：数据库缓存、内存缓存
     */
    public final int DATA_CACHE_DB = 1;
    /**
     * These constants are instance fields, not static, so they are read through an object such as
     * getInstance(); cacheModel starts at DATA_CACHE_MEMORY, which is 2.
     */
    public final int DATA_CACHE_MEMORY = 2;

    /**
     * 当前数据缓存模式
     */
    private int cacheModel = DATA_CACHE_MEMORY;

    /**
     * 网关IP
     */
    private String gatewayIP = null;

    /**
     * 网关GW PORT
     */
    private int gatewayPort = 0;

	/**
     * 获取网关IP
     * @return 网关IP
     */
     public String getGatewayIP() {
         // Null until setGatewayIP is called; gatewayPort likewise stays 0 until it is set.
         return gatewayIP;
     }

    /**
     * 设置网关IP地址
     * @param gatewayIP
     */
     public void setGatewayIP(String gatewayIP) {
         // Stored as given, with no format check; null is accepted.
         this.gatewayIP = gatewayIP;
     }

    /**
     * 获取网关端口
     * @return 端口
     */
     public int getGatewayPort() {
         return gatewayPort;
     }

    /**
     * 设置网关端口
     * @param gatewayPort 端口
     */
     public void setGatewayPort(int gatewayPort) {
         // Any int is stored, including 0, negatives or values above 65535.
         this.gatewayPort = gatewayPort;
     }

	/**
     * 灯状态是否变化
     */
	private boolean lightIsChange = false;
	
	/**
     * 窗帘状态是否变化
     */
	private boolean curtainIsChange = false;

	/**
     * 当前网络类型（内外环境）
     */
	private int currentNetType = 0;

    /**
     * 是否显示
     */
    private boolean isShow = false;

    /**
     * 当前服务器IP
     */
    private String serverIP = null;

    /**
     * 当前服务器端口
     */
    private int serverPort = 0;

	/**
     * 当网络更换时
     */
	private boolean isNetChange = false;

	/**
     *  判断是否已经连接上服务器
     */
    private boolean isConnected = false;

	/**
     * 是否更换用户
     */
    private boolean isChangeUser;

    /**
     * openfire服务器密码
     */
    private String openfirePWD = "OPENFIRE_PASSWORD";

    /**
     * 默认sn
     */
    private String defaultSn = null;
    
    
    
    /**
     *是谁否需要更新本地数据 
     */
    private boolean isNeedUpdateData = false;

    /**
     * 当前连接成功的sn
     */
    private String currentSn;

    /**
     * 当前网关token
     */
    private String gwToken;

	/**
     * 当前连上的网关名称
     */
    private String currentGwName;
	/**
     * 当前token
     */
    private String remoteToken;

    /**
     * 网关openfire的账号
     */
    private String gatewayOpenfireACC = "root";

    /**
     * 用户账号名
     */
    private String userName;

    /**
     * 远程服务器用户密码
     */
    private String passWord;

    /**
     * 本地用户密码
     */
    private String localPassWord;

	/**
     * 是否是管理员
     */
	private boolean isAdmin = false;

    /**
     * 分区信息是否已经获取
     */
    private boolean isZoneGet = false;

	/**
     * 当前设备版本号
     */
	public int currentDeviceVer;

    /**
     * 当前房间版本号
     */
    public int currentRoomVer;

    /**
     * 当前场景版本号
     */
    public int currentSceneVer;

    /**
     * 当前定时版本号
     */
    public int currentTimerVer;

    /**
     * 当前联动版本号
     */
    public int currentLinkageVer;

    /**
     * 当前用户版本号
     */
    public int currentUserVer;

    /**
     * 是否需要向服务器推送注册Id
      */
    private boolean isNeedSendRegId;
    
    /**
     * 是否需要强制登出吧
     */
    private boolean isForceLogout = false;

    /**
     * 警号的数量
     */
    public int alarm_num;

    public Config() {
    }

    /**
     * 获取单例
     * @return  ConfigInstance
     */
    public static  Config getInstance(){
            // configuration is assigned when the class loads, so this check finds it non-null and
            // returns the existing object.
            if (configuration == null){
                configuration = new Config();
            }
        return configuration;
    }




	
	/**
	 * isShow and the status flags that follow are independent booleans that start false; setting
	 * one leaves the others alone.
	 */
	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public boolean isNeedUpdateData() {
		return isNeedUpdateData;
	}

	public void setNeedUpdateData(boolean isNeedUpdateData) {
		this.isNeedUpdateData = isNeedUpdateData;
	}

	public String getMoblePhone() {
		return moblePhone;
	}

	public void setMoblePhone(String moblePhone) {
		this.moblePhone = moblePhone;
	}

	public String getSzToken() {
		return szToken;
	}

	public void setSzToken(String szToken) {
		this.szToken = szToken;
	}

	public boolean isNetChange() {
		return isNetChange;
	}

	/**
	 * Reflects only what callers last passed to setConnected; nothing here watches the real
	 * connection.
	 */
	public boolean isConnected() {
		return isConnected;
	}

	public boolean isForceLogout() {
		return isForceLogout;
	}

	public void setForceLogout(boolean isForceLogout) {
		this.isForceLogout = isForceLogout;
	}

	/**
	 * setConnected and setNetChange write their flag only; no callback or reset of other state
	 * follows.
	 */
	public void setConnected(boolean isConnected) {
		this.isConnected = isConnected;
	}

	public void setNetChange(boolean isNetChange) {
		this.isNetChange = isNetChange;
	}

    public boolean isNeedSendRegId() {
        return isNeedSendRegId;
    }

    public void setNeedSendRegId(boolean isNeedSendRegId) {
        this.isNeedSendRegId = isNeedSendRegId;
    }

    /**
     * The getters for lightIsChange and curtainIsChange follow the JavaBeans is-prefix rule, hence
     * isLightIsChange.
     */
    public boolean isLightIsChange() {
		return lightIsChange;
	}

	public void setLightIsChange(boolean lightIsChange) {
		this.lightIsChange = lightIsChange;
	}

	public boolean isCurtainIsChange() {
		return curtainIsChange;
	}

	public void setCurtainIsChange(boolean curtainIsChange) {
		this.curtainIsChange = curtainIsChange;
	}

	/**
	 * Starts at 0; the class attaches no meaning to any value.
	 */
	public int getCurrentNetType() {
		return currentNetType;
	}

	public void setCurrentNetType(int currentNetType) {
		this.currentNetType = currentNetType;
	}

	public boolean isChangeUser() {
		return isChangeUser;
	}

	public void setChangeUser(boolean isChangeUser) {
		this.isChangeUser = isChangeUser;
	}

    /**
     * remoteToken starts null and changes only through setRemoteToken.
     */
    public String getRemoteToken() {
        return remoteToken;
    }

    public void setRemoteToken(String remoteToken) {
        this.remoteToken = remoteToken;
    }


    /**
     *获取当前网关token
     * @return gwToken
     */
    public String getGwToken() {
        return gwToken;
    }

    /**
     *设置当前网关token
     * @param gwToken 当前网关token
     */
    public void setGwToken(String gwToken) {
        // gwToken has no initialiser, so it is null until setGwToken runs.
        this.gwToken = gwToken;
    }



	/**
     * 获取当前连接的sn
     * @return sn
     */
	public String getCurrentSn() {
		return currentSn;
	}

	/**
     * 设置当前连接的sn
     * @param currentSn
     */
	public void setCurrentSn(String currentSn) {
		// currentSn and currentGwName are set independently, so nothing keeps them describing the
		// same gateway.
		this.currentSn = currentSn;
	}

    /**
     * 获取当前连上的网关名称
     * @return
     */
    public String getCurrentGwName() {
        return currentGwName;
    }

    /**
     * 设置当前连上的网关名称
     * @param currentGwName 网关名称
     */
    public void setCurrentGwName(String currentGwName) {
        this.currentGwName = currentGwName;
    }

    /**
     * 获取当前网关的open fire账号
     * @return 网关open fire账号
     */
    public String getGatewayOpenfireACC() {
        // Starts with a fixed account name rather than null, so callers get a value even before
        // setGatewayOpenfireACC.
        return gatewayOpenfireACC;
    }

    /**
     * 设置当前网关的open fire账号
     * @param gwOFAcc 网关open fire账号
     */
    public void setGatewayOpenfireACC(String gwOFAcc) {
        this.gatewayOpenfireACC = gwOFAcc;
    }

    /**
     * 获取openfire服务器密码
     * @return openfire服务器密码
     */
    public String getOpenfirePWD() {
        // Returns the built-in default until setOpenfirePWD replaces it.
        return openfirePWD;
    }

    /**
     * 设置openfire服务器密码
     * @param openfirePWD openfire服务器密码
     */
    public void setOpenfirePWD(String openfirePWD) {
        // Any string, including null, replaces the default.
        this.openfirePWD = openfirePWD;
    }
	
	/**
	 * defaultSn starts null, and currentSn, which has no initialiser, is also null until set.
	 */
	public String getDefaultSn() {
		return defaultSn;
	}
	
	public void setDefaultSn(String defaultSn) {
		this.defaultSn = defaultSn;
	}

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * passWord and localPassWord are separate fields; setting one does not change the other.
     */
    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getLocalPassWord() {
        return localPassWord;
    }

    public void setLocalPassWord(String localPassWord) {
        this.localPassWord = localPassWord;
    }



	/**
	 * isAdmin and isZoneGet both start false.
	 */
	public boolean isAdmin() {
		return isAdmin;
	}

	public void setAdmin(boolean admin) {
		isAdmin = admin;
	}

    public boolean isZoneGet() {
        return isZoneGet;
    }

    public void setZoneGet(boolean zoneGet) {
        isZoneGet = zoneGet;
    }

    /**
     * The version counters are public fields that also have accessors, so direct field writes and
     * these setters change the same value. All of them start at 0, as does the public alarm_num,
     * which has no accessor.
     */
    public int getCurrentDeviceVer() {
		return currentDeviceVer;
	}

	public void setCurrentDeviceVer(int currentDeviceVer) {
		this.currentDeviceVer = currentDeviceVer;
	}

    public int getCurrentRoomVer() {
        return currentRoomVer;
    }

    public void setCurrentRoomVer(int currentRoomVer) {
        this.currentRoomVer = currentRoomVer;
    }

    public int getCurrentSceneVer() {
        return currentSceneVer;
    }

    public void setCurrentSceneVer(int currentSceneVer) {
        this.currentSceneVer = currentSceneVer;
    }

    public int getCurrentTimerVer() {
        return currentTimerVer;
    }

    public void setCurrentTimerVer(int currentTimerVer) {
        this.currentTimerVer = currentTimerVer;
    }

    public int getCurrentLinkageVer() {
        return currentLinkageVer;
    }

    public void setCurrentLinkageVer(int currentLinkageVer) {
        this.currentLinkageVer = currentLinkageVer;
    }

    public int getCurrentUserVer() {
        return currentUserVer;
    }

    public void setCurrentUserVer(int currentUserVer) {
        // No range check; a negative version is stored as given.
        this.currentUserVer = currentUserVer;
    }
}
