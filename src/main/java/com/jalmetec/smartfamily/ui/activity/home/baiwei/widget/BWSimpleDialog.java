/*
 * Shows a confirm-style dialog whose title, message, button labels and click handlers are set
 * through setters before it is shown. The setters only record values in fields. onCreate then
 * finds the views, applies those values in initData and wires the clicks in initEvent, so calls
 * made after the first show do not change visibility or text. The footer is either a two-button
 * no/yes row or a single bottom text button, chosen by whichever listener setter ran last. A
 * button dismisses the dialog itself only when no listener is set for it.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 功能描述: 简单对话框<br>
 */
public class BWSimpleDialog extends Dialog {

    /**
     * The title stays GONE unless setTitlebar passes true, since the default is false.
     */
    private boolean isshowTitle;
    private String titleStr;

    private TextView title;
    private TextView message;
    private String messageStr;
    private Button no;
    private String noStr;
    private Button yes;
    private TextView tv_bottom;//最下面的确定按钮
    private LinearLayout ll_bottom;
    private String yesStr;
    private OnNoClickListener nolistener;
    private OnYesClickListener yeslistener;
    private OnBottomClickListener bottomClickListener;
    private boolean isshowMessage;
    /**
     * False by default, so the no/yes row shows unless setOnBottomClickListener is called; the
     * yes/no setters reset it to false, so the last of these calls wins.
     */
    private boolean isshowTVBottom;
    private String tVBottomStr;

    public BWSimpleDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bwsimple);
        // Order matters: initView must fill the view fields before initData and initEvent use
        // them.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        if (isshowTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (isshowMessage) {
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }

        // Text is applied only when non-empty, so null or an empty string leaves the text defined
        // in the layout.
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        if (!TextUtils.isEmpty(messageStr)) {
            message.setText(messageStr);
        }
        if (!TextUtils.isEmpty(noStr)) {
            no.setText(noStr);
        }
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        if (!TextUtils.isEmpty(tVBottomStr)) {
            tv_bottom.setText(tVBottomStr);
        }

        // The two footers exclude each other: exactly one of tv_bottom and ll_bottom is visible.
        if (isshowTVBottom) {
            tv_bottom.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        } else {
            tv_bottom.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_simple_title);
        message = (TextView) findViewById(R.id.tv_simple_message);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_dialog_bottom);
        tv_bottom = (TextView) findViewById(R.id.tv_dialog_bottom);
        no = (Button) findViewById(R.id.btn_simple_no);
        yes = (Button) findViewById(R.id.btn_simple_yes);
    }

    private void initEvent() {
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener replaces the default dismiss, so the listener must dismiss the
                // dialog itself if it should close.
                if (nolistener != null) {
                    nolistener.onClickListener(v);
                } else {
                    dismiss();
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yeslistener != null) {
                    yeslistener.onClickListener(v);
                } else {
                    dismiss();
                }
            }
        });
        tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomClickListener != null) {
                    bottomClickListener.onClickListener(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Only records the flag and text, which take effect when onCreate runs; for example,
     * setTitlebar(true, null) shows the title view with its layout text.
     */
    public void setTitlebar(boolean isshow, String title) {
        isshowTitle = isshow;
        this.titleStr = title;
    }

    public void setMessage(boolean isshow, String message) {
        isshowMessage = isshow;
        this.messageStr = message;
    }

    public void setOnNoClickListener(String content, OnNoClickListener listener) {
        isshowTVBottom = false;
        this.noStr = content;
        this.nolistener = listener;
    }

    public void setOnYesClickListener(String content, OnYesClickListener listener) {
        isshowTVBottom = false;
        this.yesStr = content;
        this.yeslistener = listener;
    }

    /**
     * Selects the single bottom button; for example, setOnYesClickListener followed by this call
     * leaves the yes/no row hidden.
     */
    public void setOnBottomClickListener(String content, OnBottomClickListener bottomClickListener) {
        this.isshowTVBottom = true;
        this.tVBottomStr = content;
        this.bottomClickListener = bottomClickListener;
    }

    /**
     * The color setters touch the views directly, so onCreate must have run (the dialog shown)
     * first; before that the view fields are null.
     */
    public void setBottomColor(int color) {
        tv_bottom.setTextColor(color);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setYesColor(int color) {
        yes.setTextColor(color);
    }

    public void setMessageColor(int color) {
        message.setTextColor(color);
    }

    public void setNoColor(int color) {
        no.setTextColor(color);
    }

    /**
     * 确定
     * 点击监听
     */
    public interface OnYesClickListener {
        void onClickListener(View v);
    }

    /**
     * 取消
     * 点击监听
     */
    public interface OnNoClickListener {
        void onClickListener(View v);
    }

    /**
     * 底部按钮
     * 点击监听
     */
    public interface OnBottomClickListener {
        void onClickListener(View v);
    }

}
