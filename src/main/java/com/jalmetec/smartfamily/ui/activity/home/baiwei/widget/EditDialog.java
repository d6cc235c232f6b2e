/*
 * Shows a dialog with an editable name field, a heading and OK/Cancel buttons. setName and
 * setTitle only store their values, and onCreate finds the views and copies the values in, so they
 * must be set before the dialog is first shown. OK passes the EditText itself to its listener so
 * the caller can read the entered text. Neither button closes the dialog on its own.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 功能描述: 修改名称对话框<br>
 */
public class EditDialog extends Dialog {

    private EditText tvname;
    private Button tv_cancel;
    private Button tv_ok;
    /**
     * Held only for the caller through setId and getId; nothing else in this class reads it.
     */
    private int id;
    private String name;
    private OnNoClickListener onNoClickListener;
    private OnYesClickListener onYesClickListener;
    private TextView tv_edit;
    private String title;

    /**
     * Overloads Dialog.setTitle(CharSequence); a String argument selects this method, which only
     * stores the heading for tv_edit and leaves the window title unchanged.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EditDialog(Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping does nothing.
                if (onYesClickListener != null) {
                    onYesClickListener.onClickListener(tvname);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoClickListener != null) {
                    onNoClickListener.onClickListener(v);

                }
            }
        });
    }

    private void initData() {
        // An empty or null name leaves the layout text in the field.
        if (!TextUtils.isEmpty(name)) {
            tvname.setText(name);
            // Places the cursor after the prefilled name.
            tvname.setSelection(tvname.getText().length());
        }
        if (!TextUtils.isEmpty(title)) {
            tv_edit.setText(title);
        }
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        tvname = (EditText) findViewById(R.id.tv_name);
        tv_cancel = (Button) findViewById(R.id.tv_cancel);
        tv_ok = (Button) findViewById(R.id.tv_ok);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
    }

    public void setOnNoClickListener(OnNoClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public void setOnYesClickListener(OnYesClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public interface OnYesClickListener {
        void onClickListener(View view);
    }

    public interface OnNoClickListener {
        void onClickListener(View view);
    }
}
