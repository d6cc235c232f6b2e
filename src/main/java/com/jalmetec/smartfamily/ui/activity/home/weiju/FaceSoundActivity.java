package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.jalmetec.smartfamily.BaseActivity;

/** Face-recognition unlock of an apartment: the cloud offers no face commands to this app, so the screen says so. */
public class FaceSoundActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApartmentInfo apartmentInfo = (ApartmentInfo) getIntent().getSerializableExtra("apartmentInfo");
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText((apartmentInfo == null ? "" : apartmentInfo.getName() + "\n") + "人脸识别开锁暂未开通");
        setContentView(textView);
        setTitle("人脸识别");
    }
}
