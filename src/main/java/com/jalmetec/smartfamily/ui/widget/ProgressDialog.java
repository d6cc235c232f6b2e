/*
 * A centred progress dialog whose content, a title and an animated dots view, is set up in the
 * constructor. A null message hides both views, and setProgressbarTitle later shows or hides them
 * together along with the new text.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import pl.tajchert.sample.DotsTextView;

public class ProgressDialog extends Dialog {
    TextView progressbarTitle;
    DotsTextView dots;

    public ProgressDialog(Context context, String strMessage) {
        this(context,R.style.CustomProgressDialog, strMessage);
    }

    public ProgressDialog(Context context, int theme, String strMessage) {
        super(context, theme);
        // The views exist as soon as the constructor returns, so setProgressbarTitle can be called
        // before show.
        this.setContentView(R.layout.progressdialog);
        progressbarTitle = (TextView) findViewById(R.id.progressbar_title);
        dots = (DotsTextView) findViewById(R.id.dots);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        if (strMessage != null) {
            progressbarTitle.setText(strMessage);
        } else {

            progressbarTitle.setVisibility(View.GONE);
            dots.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题
     *
     * @param text
     */
    public void setProgressbarTitle(CharSequence text) {
        if (text != null) {
            progressbarTitle.setText(text);
            progressbarTitle.setVisibility(View.VISIBLE);
            dots.setVisibility(View.VISIBLE);
        } else {
            progressbarTitle.setVisibility(View.GONE);
            dots.setVisibility(View.GONE);
        }
    }
}
