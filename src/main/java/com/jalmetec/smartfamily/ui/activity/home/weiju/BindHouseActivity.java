/*
 * Shows the residence-binding layout under a fixed title; it adds no behaviour beyond inflating
 * that layout.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

public class BindHouseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_house);
        setTitle("绑定住宅");

    }

}
