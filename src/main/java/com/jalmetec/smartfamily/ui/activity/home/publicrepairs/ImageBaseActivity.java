package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.jalmetec.smartfamily.BaseActivity;

/** Base of the album screens: a title bar with an optional right text, a context and a main-thread handler. */
public abstract class ImageBaseActivity extends BaseActivity {
    protected Context mContext;
    protected Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHandler = new Handler();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void initToolbar(String title, String right) {
        setTitle(title);
        setFuncBtn(!TextUtils.isEmpty(right), right);
    }
}
