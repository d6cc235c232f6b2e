/*
 * Modal loading box with an animated indicator and an optional line of text. Text passed to the
 * constructor is shown when onCreate first builds the views. show restarts the indicator; dismiss
 * stops it, hides the text and clears the stored content. A dialog instance runs onCreate only
 * once, so text hidden by dismiss comes back on a later show only through setLoadingText.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * desc   :加载中的对话框
 */

public class BWLoadingDialog extends AlertDialog {

    private AVLoadingIndicatorView iv_loading_icon;
    private RotateAnimation rotateAnimation;
    private TextView tv_loading_text;
    private String content;

    public BWLoadingDialog(Context context) {
        super(context, R.style.loadingDialog);
    }

    public BWLoadingDialog(Context context, String content) {
        super(context, R.style.loadingDialog);
        this.content = content;
    }

    protected BWLoadingDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bwloading);
        iv_loading_icon = (AVLoadingIndicatorView) findViewById(R.id.iv_loading_icon);
        tv_loading_text = (TextView) findViewById(R.id.tv_loading_text);
        if (!TextUtils.isEmpty(content)) {
            tv_loading_text.setVisibility(View.VISIBLE);
            tv_loading_text.setText(content);
        }
        // Touches outside the box do not close it.
        setCanceledOnTouchOutside(false);
        iv_loading_icon.show();
    }

    /**
     * 设置该对话框正在加载中的文本
     * @param text 需要加载文本的内容
     */
    public void setLoadingText(String text) {
        // Before onCreate the views do not exist, so text set this early is dropped; the
        // constructor that takes content covers that case.
        if (tv_loading_text != null) {
            //设置该对话框内容
            tv_loading_text.setVisibility(View.VISIBLE);
            tv_loading_text.setText(text);
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show runs onCreate on first use, so the views exist by this point. On later shows
        // this restarts the indicator that dismiss hid.
        if (iv_loading_icon != null) {
            iv_loading_icon.show();
        }
    }

    @Override
    public void dismiss() {
        if (iv_loading_icon != null) {
            iv_loading_icon.hide();
        }
        if (tv_loading_text != null) {
            tv_loading_text.setVisibility(View.GONE);
        }
        content = "";
        super.dismiss();
    }
}
