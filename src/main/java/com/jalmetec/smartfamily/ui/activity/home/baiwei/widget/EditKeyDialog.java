/*
 * Shows a custom-styled dialog with a text field and two buttons, prefilled from a name given
 * before the dialog is created. onCreate inflates the layout, finds the views, copies the stored
 * name into the field, then wires the buttons to two optional callbacks. The OK callback gets the
 * EditText itself, so the caller reads the typed text from it. The cancel callback gets the
 * clicked button.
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

public class EditKeyDialog extends Dialog {
    private Button tv_cancel;
    private Button tv_ok;
    /**
     * Returns only what was passed to setName; text typed into the field is never written back
     * here.
     */
    public String getName() {
        return name;
    }

    /**
     * Call this before the dialog is first created, normally before show(), because initData reads
     * it only once in onCreate.
     */
    public void setName(String name) {
        this.name = name;
    }

    private String name;
    private EditText tv_name;
    public EditKeyDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_eddit_key);
        // initView must run first, because initData and initEvent both use the views it finds.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onYesClickListener != null){
                    onYesClickListener.onClickListener(tv_name);
                }
            }
        });
tv_cancel.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if(onNoClickListener != null){
           onNoClickListener.onClickListener(v);
        }
    }
});

    }

    private void initData() {
        // A null or empty name leaves the layout's own text in place.
        if(!TextUtils.isEmpty(name)){
            tv_name.setText(name);
            // Puts the cursor after the prefilled text; for example, "Lamp" puts it at index 4.
            tv_name.setSelection(tv_name.getText().length());
        }
    }
    @SuppressLint("WrongViewCast")
    private void initView() {
        tv_cancel = (Button) findViewById(R.id.tv_cancel);
        tv_ok = (Button) findViewById(R.id.tv_ok);
        tv_name = (EditText) findViewById(R.id.tv_name);
    }
    private OnNoClickListener onNoClickListener;
    public void setOnNoClickListener(OnNoClickListener onNoClickListener){
        this.onNoClickListener = onNoClickListener;
    }
    private OnYesClickListener onYesClickListener;
    public void setOnYesClickListener(OnYesClickListener onYesClickListener){
        this.onYesClickListener = onYesClickListener;
    }
    public interface OnYesClickListener{
        void onClickListener(View view);
    }
    public interface OnNoClickListener{
        void onClickListener(View view);
    }
}
