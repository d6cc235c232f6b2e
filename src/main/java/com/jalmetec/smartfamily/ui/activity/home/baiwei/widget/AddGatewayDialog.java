/*
 * Lets the user choose how to add a gateway: by scanning a QR code or by searching the local
 * network. The dialog keeps its host as a BWMainActivity and starts each follow-up screen through
 * that activity with startActivityForResult. Results therefore arrive in that activity, which
 * tells them apart by request code. The dialog dismisses itself after either choice.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.utils.CommonUtil;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.main.BWMainActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.main.LocalSearchActivity;

/**
 * desc   : 添加网关的对话框
 */

public class AddGatewayDialog extends Dialog implements View.OnClickListener {

    /**
     * Request code for the local search screen. It is public so the host activity can match it
     * when the result comes back.
     */
    public static final int LOCALSEARCH_REQUESTCODE = 0;
    /**
     * Request code for the QR scan screen. Its value of 1 keeps it apart from the local search
     * code of 0.
     */
    private int REQUEST_CODE = 1;
    private int RESULT_OK = 161;

    private BWMainActivity activity;

    public AddGatewayDialog(@NonNull Context context) {
        super(context, R.style.SimpleDialog);
        // The cast requires the context to be a BWMainActivity; any other context throws
        // ClassCastException here.
        activity= (BWMainActivity) context;
    }

    public AddGatewayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        activity= (BWMainActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addgateway);

        TextView tv_addgateway_qr = (TextView) findViewById(R.id.tv_addgateway_qr);
        TextView tv_addgateway_local = (TextView) findViewById(R.id.tv_addgateway_local);

        tv_addgateway_qr.setOnClickListener(this);
        tv_addgateway_local.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addgateway_qr:
                // The scanner starts only when the camera can be opened. Otherwise a toast asks
                // the user to grant this app camera permission.
                if (CommonUtil.isCameraCanUse()) {
                    Intent intent = new Intent(activity, CaptureActivity.class);
                    activity.startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Toast.makeText(activity, "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();
                }
                // Runs in both branches, so a failed camera check also closes the dialog after the
                // toast.
                dismiss();
                break;
            case R.id.tv_addgateway_local:
                activity.startActivityForResult(new Intent(activity, LocalSearchActivity.class),LOCALSEARCH_REQUESTCODE);
                dismiss();
                break;
            default:
                break;
        }
    }
}
