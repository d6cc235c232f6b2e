/*
 * Shows two check boxes and a cancel button and forwards any of the three clicks to one callback.
 * The callback tells them apart by the view it receives. The handlers call the callback directly,
 * so it must be set before any click.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.jalmetec.smartfamily.R;

public class RepeatDialog extends BWBaseDialog {
    private CheckBox single;
    private CheckBox custom;
    private Button cancel;

    public RepeatDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeat_dialog);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked CheckBox is passed as it is, so the receiver can read its id or its
                // checked state.
                onClickListener.onClickListener(v);
            }
        });
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickListener(v);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickListener(v);
            }
        });
    }

    private void initData() {

    }

    private OnClickListener onClickListener;

    public void setOnClickListener(RepeatDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Views with tv_ ids are cast to CheckBox; the lint suppression permits that cast.
     */
    @SuppressLint("WrongViewCast")
    private void initView() {
        single = (CheckBox) findViewById(R.id.tv_single);
        custom = (CheckBox) findViewById(R.id.tv_custom);
        // Cancel goes to the same callback as the check boxes, so the receiver must check the view
        // to see which one was clicked.
        cancel = (Button) findViewById(R.id.cancel);

    }

    public interface OnClickListener {
        void onClickListener(View view);
    }
}
