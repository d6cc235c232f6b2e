/*
 * Full-size viewer for one photo. Its server path comes from the intent and Glide loads it into a
 * single image view.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/** The car's licence photo, full size (extra "drivingLicensePhoto" = server path). */
public class LicensePhotoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_photo);
        setTitle("行驶证");
        // The extra is appended to a fixed server base; if the load fails, the error image is
        // shown instead.
        Glide.with(this).load("https://203.0.113.10:8888/" + getIntent().getStringExtra("drivingLicensePhoto"))
                .error(R.mipmap.im_zhanwei02)
                .into((ImageView) findViewById(R.id.iv_license_photo));
    }
}
