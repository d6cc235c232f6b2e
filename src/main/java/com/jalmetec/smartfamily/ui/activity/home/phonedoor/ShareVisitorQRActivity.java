/*
 * Shows a visitor's pass details and door QR image, and lets the user share the QR link. onCreate
 * reads the visitor record and the QR path from the intent, binds the views and fills them in
 * loadValue. It then starts ShareSDK, which onDestroy stops. The title bar's function button opens
 * a SharePopUpWindow in text mode that carries the same full QR URL the image is loaded from.
 */
package com.jalmetec.smartfamily.ui.activity.home.phonedoor;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareVisitorQRActivity extends BaseActivity {

    private ImageView qrImage;
    private TextView userName;//访客姓名
    private TextView userPhone;//访客电话
    private StringPickerView userSex;//访客性别
    private StringPickerView visitorPurpose;//访问目的
    private TextView visitorStartTime;//访客开始通行时间
    private TextView visitorEndTime;//访客结束通行时间
    private StringPickerView useTimes;//访客可使用的次数
    private StringPickerView isWithCar;//访客是否带车

    /**
     * Both come from the starting intent, and either may be null; loadValue skips the section that
     * depends on a missing one.
     */
    VisitorAuthorizeEntiy visitorInfo;
    String qrUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_visitor_qr);
        Utils.initSystemBar(ShareVisitorQRActivity.this, 0xff00a0ea);
        setTitle(getString(R.string.share_qr_titile));
        funcBtn.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.login_statusbar));
        titleText.setTextColor(getResources().getColor(R.color.white));
        backBtn.setBackgroundResource(R.drawable.ic_turnlbai);

        setTitlebarLineColor(R.color.login_statusbar);

        isrightshow(false);
        setFuncBtn(true,"发送");
        visitorInfo = (VisitorAuthorizeEntiy) getIntent().getSerializableExtra("visitorInfo");
        qrUrl = getIntent().getStringExtra("qrUrl");
        // The views must be bound before loadValue fills them.
        initView();
        loadValue();
        ShareSDK.initSDK(this);
    }

    @Override
    protected void onFuncBtnClick() {
        // false selects plain-text sharing rather than a web page in the popup's WeChat branch.
        SharePopUpWindow popUpWindow = new SharePopUpWindow(ShareVisitorQRActivity.this,false);
        popUpWindow.setShareUrl("https://203.0.113.10:8888/"+qrUrl);
        popUpWindow.setContent("开门二维码分享");
        popUpWindow.show(ShareVisitorQRActivity.this);
    }

    private void initView(){
        qrImage = (ImageView) findViewById(R.id.qrImage);
        userName = (TextView)findViewById(R.id.userName);
        userPhone = (TextView)findViewById(R.id.userPhone);
        userSex = (StringPickerView)findViewById(R.id.userSex);
        visitorPurpose = (StringPickerView)findViewById(R.id.visitorPurpose);
        visitorStartTime = (TextView)findViewById(R.id.visitorStartTime);
        visitorEndTime = (TextView)findViewById(R.id.visitorEndTime);
        useTimes = (StringPickerView)findViewById(R.id.useTimes);
        isWithCar = (StringPickerView)findViewById(R.id.isWithCar);
    }

    private void loadValue(){
        if( visitorInfo != null) {
            userName.setText(visitorInfo.getVisitorName());
            userPhone.setText(visitorInfo.getVisitorTelephone());
            userSex.setSelectItem(visitorInfo.getVisitorGender());
            visitorPurpose.setSelectItem( visitorInfo.getVisitorPurpose());
            // The stored use count starts at 1 while picker positions start at 0, so a count of 3
            // selects item 2.
            useTimes.setSelectItem(visitorInfo.getEffecNumber()-1);
            isWithCar.setSelectItem(visitorInfo.getIsDrive());
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Both times are read as milliseconds since the epoch and formatted to the minute in
            // the default time zone. For example, an end value 3,600,000 above the start prints
            // one hour later.
            String beginTime = sDateFormat.format(new Date(new Long(visitorInfo.getStartTime()).longValue())); // 时间戳转换日期
            String endTime = sDateFormat.format(new Date(new Long(visitorInfo.getEndTime()).longValue()));
            visitorStartTime.setText(beginTime);
            visitorEndTime.setText(endTime);
        }

        //加载二维码图片地址
        if (qrUrl != null && !qrUrl.isEmpty()){
            // Shows a placeholder while loading and the launcher icon if the load fails; nothing
            // is loaded when qrUrl is null or empty.
            Glide.with(this).load("https://203.0.113.10:8888/"+qrUrl)
                    .placeholder(R.drawable.image).error(R.mipmap.ic_launcher).into(qrImage);
        }


    }


    @Override
    protected void onDestroy() {
        // 释放ShareSDK
        ShareSDK.stopSDK(getBaseContext());
        super.onDestroy();
    }
}
