/*
 * Handles two settings actions. "About" opens TiannengContentActivity with its title and
 * ServerUrlUtils.TIANNENGCONTENT_URL. "Log out" clears the stored token and user id, starts
 * LoginActivity and finishes every activity AppManager tracks.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;

/** System settings: about us, log out. */
public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        setTitle("系统设置");
        findViewById(R.id.tv_systemsetting_about).setOnClickListener(this);
        findViewById(R.id.btn_systemsetting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_systemsetting_about:
                startActivity(new Intent(this, TiannengContentActivity.class)
                        .putExtra("title", "关于我们").putExtra("url", ServerUrlUtils.TIANNENGCONTENT_URL));
                break;
            case R.id.btn_systemsetting_logout:
                // Only the token and user id are cleared here; the phone number stored at login is
                // left as it is.
                SharePreferenceUtils.clearAcecessToken();
                SharePreferenceUtils.clearAcecessUserID();
                startActivity(new Intent(this, LoginActivity.class));
                // The login screen is started before the tracked activities are finished, so the
                // user lands on it after everything else closes.
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }
}
