/*
 * Two-button confirmation dialog using the customDialog style and the dialog_binding layout. The
 * text given to setContent fills the content view, and the cancel and ok views forward their
 * clicks to the optional OnNoClickListener and OnYesClickListener.
 */
package com.jalmetec.smartfamily.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 用户绑定设备时候使用的dialog
 */
public class BindingDialog extends Dialog {

    private TextView cancel;
    private TextView ok;
    private Context context;
    private TextView content;
    private String tv_content;

    /**
     * Only stored here; it reaches the TextView in initData during onCreate, so call this before
     * the dialog is first shown or the new text will not appear.
     */
    public void setContent(String content) {
        tv_content = content;
    }

    public BindingDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        this.context = context;

    }


    /**
     * Order matters: initView must find the views before initData and initEvent use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_binding);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        // Listeners are looked up at click time, so the setters may be called before or after
        // showing; the dialog never dismisses itself, so the listener has to do that.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nolistener != null) {
                    nolistener.onClickListener(v);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yeslistener != null) {
                    yeslistener.onClickListener(v);
                }
            }
        });
    }

    private void initData() {
        content.setText(tv_content);
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        cancel = (TextView) findViewById(R.id.cancel);
        ok = (TextView) findViewById(R.id.ok);
        content = (TextView) findViewById(R.id.content);
    }


    public interface OnNoClickListener {
        void onClickListener(View v);
    }

    private OnNoClickListener nolistener;

    public interface OnYesClickListener {
        void onClickListener(View v);
    }

    private OnYesClickListener yeslistener;

    public void setYeslistener(OnYesClickListener yeslistener) {
        this.yeslistener = yeslistener;
    }

    public void setNolistener(OnNoClickListener nolistener) {
        this.nolistener = nolistener;
    }
}
