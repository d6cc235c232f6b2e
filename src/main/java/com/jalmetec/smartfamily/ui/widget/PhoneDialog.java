/*
 * A dialog that shows a phone number with cancel and confirm actions. The number is set with
 * setMyphone before the first show and copied into the view in onCreate; an empty number shows a
 * fixed notice instead. The two actions only call the listeners set with setNolistener and
 * setYeslistener, so those listeners must dismiss the dialog themselves if it should close.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class PhoneDialog extends Dialog {

    private TextView phone;
    private TextView cancel;
    private TextView ok;
    private OnNoClickListener nolistener;
    private OnYesClickListener yeslistener;
    private TextView phonenota;
    /**
     * Empty means no number is known; the value must not be null, because initData calls equals on
     * it.
     */
    private String myphone = "";
    private Context context;

    public void setMyphone(String myphone) {
        this.myphone = myphone;
    }

    public PhoneDialog(Context context) {
        super(context, R.style.customDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone);

        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, a tap on cancel (or on ok below) does nothing, since there
                // is no dismiss fallback.
                if (nolistener != null) {
                    nolistener.onClickListener(view);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yeslistener != null) {
                    yeslistener.onClickListener(view);
                }
            }
        });
    }

    private void initData() {

        // After this, exactly one of phone and phonenota is visible.
        if (myphone.equals("")) {
            phonenota.setVisibility(View.VISIBLE);
            phone.setVisibility(View.GONE);
            phonenota.setText("暂时没有该小区号码");
        } else {
            phone.setText(myphone);
            phonenota.setVisibility(View.GONE);
            phone.setVisibility(View.VISIBLE);
        }

    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        phone = (TextView) findViewById(R.id.phone);
        cancel = (TextView) findViewById(R.id.cancel);
        ok = (TextView) findViewById(R.id.ok);
        phonenota = (TextView) findViewById(R.id.phonenota);
    }

    public void setYeslistener(OnYesClickListener yeslistener) {
        this.yeslistener = yeslistener;
    }

    public void setNolistener(OnNoClickListener nolistener) {
        this.nolistener = nolistener;
    }

    public interface OnNoClickListener {
        void onClickListener(View view);
    }

    public interface OnYesClickListener {
        void onClickListener(View view);
    }
}
