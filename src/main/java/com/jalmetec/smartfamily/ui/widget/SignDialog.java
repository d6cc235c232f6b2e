/*
 * Dialog that inflates dialog_sign in onCreate, shows the stored number with a plus sign in front,
 * and passes taps on the confirm text to the yes listener. The number is applied only in onCreate,
 * but the listener is read at click time, so it can be set before or after the dialog is shown.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/** "Signed in today" dialog showing the credits earned. */
public class SignDialog extends Dialog {
    private TextView tvNumber;
    private TextView ok;
    private String number = "";
    private OnYesClickListener yeslistener;

    public SignDialog(Context context) {
        super(context, R.style.customDialog);
    }

    /** Read in onCreate, so set it before the first show(). */
    public void setNumber(String number) {
        this.number = number;
    }

    public void setYeslistener(OnYesClickListener yeslistener) {
        this.yeslistener = yeslistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        tvNumber = (TextView) findViewById(R.id.tv_sign_number);
        ok = (TextView) findViewById(R.id.tv_sign_ok);
        tvNumber.setText("+" + number);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yeslistener != null) {
                    yeslistener.onClickListener(view);
                }
            }
        });
    }

    public interface OnYesClickListener {
        void onClickListener(View view);
    }
}
