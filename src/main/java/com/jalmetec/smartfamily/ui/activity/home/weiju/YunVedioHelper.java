/*
 * Parses query parameters from scanned codes and signs the app in to VoIP. initVoip asks the SDK
 * for VoIP credentials and, on success, logs in with them and stores the account in
 * MyApp.evVoipAccount. It then calls the single static listener, so a listener registered through
 * setVoipAccountStateCallback sees the account already set. Registering again replaces the
 * previous listener.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.text.TextUtils;
import android.widget.Toast;

import com.cynonex.voip.sdk.EVVoipException;
import com.cynonex.voip.sdk.EVVoipManager;
import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.voip.ObtainVoipInfoCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.voip.VoipInfo;
import com.jalmetec.smartfamily.MyApp;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class YunVedioHelper {

    /**
     * 获取扫码信息
     */
    public static Map<String, String> getQueryMap(String url) {
        // Returns null when the text is not a valid URL or has no query part; otherwise it maps
        // each name to its value. Pairs without '=' or with an empty value are skipped, a value
        // keeps any later '=' because of the split limit, and a repeated name keeps its last
        // value. For example, ?type=1&str=a=b&x= gives type 1 and str a=b.
        Map<String, String> map = null;
        try {
            URL url1 = new URL(url);

            String query = url1.getQuery();
            if (query == null) {
                return null;
            }

            String[] pairs = query.split("&");
            map = new HashMap<>(pairs.length);
            for (String s : pairs) {
                if (!TextUtils.isEmpty(s)) {
                    String[] split = s.split("=", 2);
                    if (split.length > 1 && !split[1].isEmpty()) {
                        map.put(split[0], split[1]);
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 获取Voip信息 并初始化Voip
     */
    public static void initVoip() {
        ObtainVoipInfoCommand obtainVoipInfoCommand = new ObtainVoipInfoCommand(MyApp.getMycontext());
        obtainVoipInfoCommand.setCallback(new InfoCallback<VoipInfo>() {
            @Override
            public void onSuccess(VoipInfo voipInfo) {
                // The credentials come straight from the SDK reply, with an empty display name.
                initVoipAccount(voipInfo.getUsername(), voipInfo.getPassword(), "", voipInfo.getDomain(), voipInfo.getPort());
            }

            @Override
            public void onFailure(CommandError error) {
                // 执行命令失败，在此处处理失败逻辑
                Toast toast = Toast.makeText(MyApp.getMycontext(), "申请Voip信息失败 " + "错误码 " + error.getStatus()
                        + error.getMessage(), Toast.LENGTH_LONG);
                toast.show();

            }
        });
        WeijuManage.execute(obtainVoipInfoCommand);
    }

    private static void initVoipAccount(String username, String password, String displayName, String domain, int port) {
        try {
            // Login is attempted only when the VoIP manager reports ready. Otherwise nothing is
            // stored, no listener is called and no message is shown.
            if (EVVoipManager.isReadly()) {

                MyApp.evVoipAccount = EVVoipManager
                        .login(username, password, displayName, domain, port);

                if (callback != null) {
                    callback.callBack();
                }
            }
        } catch (EVVoipException e) {
            e.printStackTrace();
            Toast.makeText(MyApp.getMycontext(), "Voip登录失败", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Holds one listener at a time and is read only after a successful login in initVoipAccount.
     */
    private static VoipAccountStateCallback callback;

    public static interface VoipAccountStateCallback {
        public void callBack();
    }

    /**
     * 监听Voip状态
     */
    public static void setVoipAccountStateCallback(VoipAccountStateCallback stateCallback) {
        callback = stateCallback;
    }

}
