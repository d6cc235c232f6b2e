/*
 * Shows the user agreement by loading ServerUrlUtils.AGREE_URL into the MyWebView of activity_web.
 * The title bar is set through LoginBaseAdctivity.setTitlebar.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.os.Bundle;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.base.LoginBaseAdctivity;

/** The registration agreement (web page). */
public class AgrreementActivity extends LoginBaseAdctivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setTitlebar("用户协议");
        ((MyWebView) findViewById(R.id.web_content)).loadUrl(ServerUrlUtils.AGREE_URL);
    }
}
