/*
 * Wraps a platform Dialog whose content is built in code. builder() creates the layout, the
 * message view, the button row and the dialog, so it must run before any setter; each setter
 * returns this for chaining. Buttons are equal-width TextViews added left to right in the order of
 * the calls.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A small message box: builder(), then message and buttons, then show(). A button closes the box before its listener runs. */
public class AlertDialog {
    private final Context context;
    /**
     * These view fields stay null until builder() runs.
     */
    private Dialog dialog;
    private LinearLayout layout;
    private TextView msgView;
    private LinearLayout buttons;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // 16 dp in pixels: at density 2.0 this is 32.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        layout.addView(msgView);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        // Not cancelable unless setCancelable(true) is called later.
        dialog.setCancelable(false);
        return this;
    }

    public AlertDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgView.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    private AlertDialog addButton(String text, final View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 splits the row evenly: two buttons each take half.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A null listener is allowed; the button then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        buttons.addView(button);
        return this;
    }

    /**
     * The negative and positive buttons differ only in call order; neither has a fixed place or
     * style of its own.
     */
    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return addButton(text, listener);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return addButton(text, listener);
    }

    public void show() {
        dialog.show();
    }
}
