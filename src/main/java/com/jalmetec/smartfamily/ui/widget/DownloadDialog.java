/*
 * A themed update-download dialog. Callers set the title, message, button labels and click
 * listeners, then show it; onCreate inflates the layout, looks up the views, copies the stored
 * settings into them and wires the buttons. Each of the no, yes and cancel buttons calls its
 * listener if one is set and otherwise dismisses the dialog. Once a download runs, setProgress
 * swaps the idle button layout for the progress layout, and setProgressNum writes the percentage
 * text. The setters that only store values must be called before the first show, because their
 * values are read only in onCreate.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 更新下载的dialog
 */
public class DownloadDialog extends Dialog {

	private TextView title;
	private String titleStr;
	private TextView message;
	private String messageStr;
    protected TextView tv_progressNum;
	private Button yes;
	private String yesStr;
	private Button no;
	private String noStr;
	private Button cancel;
	/**
	 * Set by setTitle and setMessage; while false, the matching text view is hidden with GONE
	 * rather than left empty.
	 */
	private boolean isshowTitle = false;
	private boolean isshowMessage = false;
	private OnNoClickListener nolistener;
	private OnYesClickListener yeslistener;
	private OnCancelClickListener cancelListener;
	protected LinearLayout ll_nodownload;
	protected ProgressBar pb_progress;
	// 正在下载进度的布局
	protected LinearLayout ll_startdownload;



	public DownloadDialog(Context context){
		super(context, R.style.SimpleDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_download);

		// Order matters: initData and initEvent both use the views that initView looks up, and
		// those views are null before it runs.
		initView();
		initData();
		initEvent();
	}

	private void initData() {
		if(isshowTitle){
			title.setVisibility(View.VISIBLE);
		}else{
			title.setVisibility(View.GONE);
		}
		
		if(isshowMessage){
			message.setVisibility(View.VISIBLE);
		}else{
			message.setVisibility(View.GONE);
		}
		
		// An empty or null string keeps the text from the layout file; the same rule applies to
		// the message and both button labels.
		if(!TextUtils.isEmpty(titleStr)){
			title.setText(titleStr);
		}
		
		if(!TextUtils.isEmpty(messageStr)){
			message.setText(messageStr);
		}
		
		if(!TextUtils.isEmpty(noStr)){
			no.setText(noStr);
		}
		
		if(!TextUtils.isEmpty(yesStr)){
			yes.setText(yesStr);
		}
	}

	private void initView() {
		title = (TextView) findViewById(R.id.tv_download_title);
		message = (TextView) findViewById(R.id.tv_download_message);
		tv_progressNum = (TextView) findViewById(R.id.tv_download_progressNum);
		pb_progress = (ProgressBar) findViewById(R.id.pb_download_progress);
		no = (Button) findViewById(R.id.btn_download_no);
		cancel = (Button) findViewById(R.id.btn_download_cancel);
		yes = (Button) findViewById(R.id.btn_download_yes);
		ll_nodownload = (LinearLayout) findViewById(R.id.ll_nodownload);
		ll_startdownload = (LinearLayout) findViewById(R.id.ll_startdownload);
	}

	private void initEvent() {
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(nolistener != null){
					nolistener.onClickListener(v);
				}else{
					DownloadDialog.this.dismiss();
				}
			}
		});
		
		yes.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				if(yeslistener != null){
					yeslistener.onClickListener(v);
				}else{
					DownloadDialog.this.dismiss();
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(cancelListener != null){
					cancelListener.onClickListener(v);
				}else{
					DownloadDialog.this.dismiss();
				}
			}
		});
	}

	public void setTitle(String title){
		isshowTitle = true;
		titleStr = title;
	}

	public void setMessage(String message){
		isshowMessage = true;
		messageStr = message;
	}

	/**
	 * A null listener dismisses the dialog at once and leaves any earlier listener in place; the
	 * label is stored either way.
	 */
	public void setOnNoClickListener(String str,DownloadDialog.OnNoClickListener listener){
		this.noStr = str;
		if(listener == null){
			DownloadDialog.this.dismiss();
		}else{
			nolistener = listener;
		}
	}

	public void setOnYesClickListener(String str,DownloadDialog.OnYesClickListener listener){
		yesStr = str;
		if(listener == null){
			DownloadDialog.this.dismiss();
		}else{
			yeslistener = listener;
		}
	}
	
	/**
	 * Same null handling as the yes and no setters, but without a label.
	 */
	public void setOnCancelClickListener(DownloadDialog.OnCancelClickListener listener){
		if(listener == null){
			DownloadDialog.this.dismiss();
		}else{
			cancelListener = listener;
		}
	}

	public interface OnNoClickListener{
		public void onClickListener(View v);

	}

	public interface OnYesClickListener{
		public void onClickListener(View v);
	}
	
	public interface OnCancelClickListener{
		public void onClickListener(View v);
	}

	@Override
	public void show() {
		super.show();
	}
	
	/**
	 * 显示进度
	 * 
	 * @param progress
	 */
	public void setProgress(int progress) {
		// Every call switches to the progress layout; call this only after the dialog has been
		// shown, since the views are looked up in onCreate.
		ll_nodownload.setVisibility(View.GONE);
		ll_startdownload.setVisibility(View.VISIBLE);

		pb_progress.setProgress(progress);
	}

	/**
	 * 设置进度百分比
	 * 
	 * @param progressNum
	 */
	public void setProgressNum(int progressNum) {
		// For example, 42 gives the text (42%); the number is shown as given.
		String progress = "(" + progressNum + "%)";

		tv_progressNum.setText(progress);
	}
}
