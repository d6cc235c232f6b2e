/*
 * Builds a confirmation from the dialog_delete layout: onCreate inflates it, swaps in the optional
 * message and hooks both buttons. The button handlers read the listener fields only when clicked,
 * so listeners may be set before or after show().
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 确认对话框: asks the user to confirm (delete / clear / upload) with yes and no buttons. Each
 * button calls its listener, or just closes the dialog when none is set. The dialogs of
 * baiwei.widget give it their own message.
 */
public class DeleteDialog extends Dialog {
    /**
     * Once set, the yes listener replaces the default dismiss, so the dialog stays open until that
     * listener closes it.
     */
    private OnYesClickListener yesListener;
    private OnNoClickListener noListener;
    /**
     * Null keeps whatever text the layout itself gives tv_delete_message.
     */
    private String message;

    public DeleteDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    /**
     * Protected, so only this package and subclasses pass a message; it is applied in onCreate
     * when the dialog is first built.
     */
    protected DeleteDialog(Context context, String message) {
        this(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        if (message != null) {
            ((TextView) findViewById(R.id.tv_delete_message)).setText(message);
        }
        findViewById(R.id.btn_delete_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onClickListener(v);
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.btn_delete_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onClickListener(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setOnYesClickListener(OnYesClickListener listener) {
        this.yesListener = listener;
    }

    public void setOnNoClickListener(OnNoClickListener listener) {
        this.noListener = listener;
    }

    public interface OnYesClickListener {
        void onClickListener(View view);
    }

    public interface OnNoClickListener {
        void onClickListener(View view);
    }
}
