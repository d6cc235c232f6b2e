/*
 * Screen that inflates activity_add_cateye and sets its title; it has no input handling or data
 * logic of its own.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.cateye;

import android.os.Bundle;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

public class AddCateyeActivity extends BWBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cateye);
        setTitle("添加猫眼");
    }
}
