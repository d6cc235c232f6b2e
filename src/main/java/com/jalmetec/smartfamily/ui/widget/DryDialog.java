/*
 * Builds a vertical layout in code holding a fixed message and one confirm button, and makes the
 * dialog non-cancelable. The button only calls the yes listener, so closing the dialog is left to
 * that listener.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** "Booking succeeded" dialog of the dry-cleaning pickup; its button calls the yes listener. */
public class DryDialog extends Dialog {
    /**
     * Null until setYeslistener is called; a press then does nothing.
     */
    private OnYesClickListener yesListener;

    public DryDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        TextView message = new TextView(context);
        message.setText("预约成功，工作人员将尽快为您处理");
        layout.addView(message);
        Button yes = new Button(context);
        yes.setText("确定");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) yesListener.onClickListener(v);
            }
        });
        layout.addView(yes);
        setContentView(layout);
        // Without this, back or an outside tap could close the dialog without the button being
        // pressed.
        setCancelable(false);
    }

    public void setYeslistener(OnYesClickListener yesListener) {
        this.yesListener = yesListener;
    }

    public interface OnYesClickListener {
        void onClickListener(View v);
    }
}
