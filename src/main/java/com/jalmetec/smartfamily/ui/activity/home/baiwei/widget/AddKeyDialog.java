/*
 * Collects a key name in a text field and reports presses of the OK and cancel buttons to
 * listeners set by the caller. A name given through setName before the dialog is first shown is
 * placed in the field when onCreate runs. Views are looked up first, then prefilled, then wired,
 * because the later steps use the fields found in the first step. Neither click handler dismisses
 * the dialog, so closing it is left to the listeners.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalmetec.smartfamily.R;

/**
 * 添加按键名称的对话框
 */

public class AddKeyDialog extends Dialog {
    private Button tv_ok;
    private Button tv_cancel;
    private EditText tv_name;
    private String name;
    private OnNoClickListener onNoClickListener;
    private OnYesClickListener onYesClickListener;

    public String getName() {
        return name;
    }

    /**
     * Takes effect only when called before onCreate, since initData reads the name once, right
     * after the views are found.
     */
    public void setName(String name) {
        this.name = name;
    }

    public AddKeyDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_key);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onYesClickListener!=null){
                    // Passes the EditText itself rather than its text, so the listener reads
                    // whatever is typed at that moment. Without a listener the click does nothing.
                    onYesClickListener.onClickListener(tv_name);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoClickListener!=null){
                    onNoClickListener.onClickListener(v);
                }
            }
        });
    }

    private void initData() {
        // A null or empty name leaves the field blank. Otherwise the cursor is placed after the
        // last character, at offset 5 for a five-letter name.
        if(!TextUtils.isEmpty(name)){
            tv_name.setText(name);
            tv_name.setSelection(tv_name.getText().length());
        }
    }


    @SuppressLint("WrongViewCast")
    private void initView() {
        tv_cancel = (Button) findViewById(R.id.tv_cancel);
        tv_ok = (Button) findViewById(R.id.tv_ok);
        tv_name= (EditText) findViewById(R.id.tv_name);

    }

    public  interface  OnNoClickListener{
        void onClickListener(View view);
    }
    public  interface  OnYesClickListener{
        void onClickListener(View view);
    }

    public void setOnNoClickListener(OnNoClickListener onNoClickListener){
        this.onNoClickListener=onNoClickListener;
    }
    public void setOnYesClickListener(OnYesClickListener onYesClickListener){
        this.onYesClickListener=onYesClickListener;
    }
}
