/*
 * Dialog that shows the immediatelydialog layout and cannot be dismissed by touching outside it.
 * Callers supply context, theme, content text and an OnCloseListener through the constructors, and
 * may chain setTitle, setPositiveButton and setNegativeButton before showing.
 */
package com.jalmetec.smartfamily.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 自定义alertdialog
 *
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private String content;
	private OnCloseListener listener;
	private String positiveName;
	private String negativeName;
	private String title;
	private TextView submitTxt;
	private TextView cancelTxt;
	private TextView titleTxt;
	private TextView contentTxt;

	public CommomDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public CommomDialog(Context context, int themeResId, String content) {
		super(context, themeResId);
		this.mContext = context;
		this.content = content;
	}

	public CommomDialog(Context context, int themeResId, String content,
                        OnCloseListener listener) {
		super(context, themeResId);
		this.mContext = context;
		this.content = content;
		this.listener = listener;
	}

	/**
	 * Passes cancelable and cancelListener straight to Dialog, so back-key cancelling follows the
	 * cancelable flag.
	 */
	protected CommomDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.mContext = context;
	}

	/**
	 * A String overload beside Dialog.setTitle(CharSequence) that does not set the window title;
	 * like the button setters it only stores the value and returns this, e.g. new
	 * CommomDialog(ctx, theme, text).setTitle(t).setPositiveButton(p).show().
	 */
	public CommomDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public CommomDialog setPositiveButton(String name) {
		this.positiveName = name;
		return this;
	}

	public CommomDialog setNegativeButton(String name) {
		this.negativeName = name;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.immediatelydialog);
		// Set in onCreate, so it applies from the first show whichever constructor was used.
		setCanceledOnTouchOutside(false);
		initView();
	}

	private void initView() {
	}

	@Override
	public void onClick(View v) {
	}

	public interface OnCloseListener {
		void onClick(Dialog dialog, boolean confirm);
	}

}
