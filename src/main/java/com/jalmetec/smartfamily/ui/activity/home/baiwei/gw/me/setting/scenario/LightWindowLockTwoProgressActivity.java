/*
 * Edits the scene state of a dimmable light or a door/window device through an on/off control and
 * a seek bar, then hands the result back to the caller. initData reads isLight, position,
 * deviceInfo and the SceneInfoContent from the intent. It chooses the range, 0–255 for lights and
 * 0–100 otherwise, and shows either the switch image or the status text. setDevStatus then
 * preloads state and level from the stored JSON status. The seek bar listener and both click
 * targets share progress and isOnOrOff, keeping zero progress equal to off. setOnRightClick
 * returns position, progress and isOnOrOff with result code 5.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LightWindowLockTwoProgressActivity extends BWBaseActivity{

	@Bind(R.id.tv_lightwindow_devname)
	TextView tv_Devname;//设备名称
	@Bind(R.id.tv_lightwindow_devstatus)
	TextView tv_Devstatus;//设备开关
	@Bind(R.id.tv_lightwindow_progress)
	TextView tv_progress;//进度百分比
	@Bind(R.id.sb_lightwindow_progress)
	SeekBar sb_progress;	
	@Bind(R.id.iv_lightwindow_switch)
	ImageView iv_Switch;//开关
	
	/**
	 * Track length in pixels used to slide the percent label: the seek bar width minus a fixed
	 * dimension, read after layout.
	 */
	private float width;
	/** 进度的最大值 */
	public int MAX = 255;//255,100
	private int position;
	private SceneInfoContent sceneInfoContent;
	/**
	 * isProgress lets onViewClicked tell whether its setProgress(0) call already went through
	 * onProgressChanged.
	 */
	private boolean isOnOrOff = false, isProgress = false;//开关状态，是否修改了进度
	private int progress;
	private DeviceInfo deviceInfo;//当前结点
	public static final int LIGHTWINDOW_REQUESTCODE = 4;
	/**
	 * Result code sent back with the edited state.
	 */
	public static final int LIGHTWINDOW_RESULTCODE = 5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_light_window_lock_progress);
		// initData must come first: it binds the views and sets MAX, and initView's listeners rely
		// on both.
		initData();
		initView();
	}

	private void initData() {
        Intent intent = getIntent();
        boolean isLight = intent.getBooleanExtra("isLight", false);
        // Defaults to -1 when the caller gives no position; the value is returned unchanged in
        // setOnRightClick.
        position = intent.getIntExtra("position", -1);
		// Binding happens here, before the first view access below.
		ButterKnife.bind(this);
		if (isLight) {//灯光
			iv_Switch.setVisibility(View.VISIBLE);
			tv_Devname.setText(getString(R.string.Dimmable_Light));
			MAX=255;
			sb_progress.setMax(MAX);
		} else {//门/窗
			tv_Devstatus.setVisibility(View.VISIBLE);
			tv_Devname.setText(getString(R.string.Intelligent_Door_Window));
			MAX = 100;
			sb_progress.setMax(MAX);
		}
		deviceInfo=(DeviceInfo) intent.getSerializableExtra("deviceInfo");
		sceneInfoContent = (SceneInfoContent) intent.getSerializableExtra("timerModelContentInfo");
		// Runs after MAX is set, so a stored level is checked against the right range.
		setDevStatus();
		String deviceName = deviceInfo.getDevice_name();
		setTitle(deviceName+getResources().getString(R.string.Instruction));
		// The device name replaces the generic label set above.
		tv_Devname.setText(deviceName);
	}

	/**
	 * 设置设备状态
	 */
	private void setDevStatus() {
		String status = sceneInfoContent.getDevice_status();
		// Skips an empty status and the literal text "null".
		if (!TextUtils.isEmpty(status) && !TextUtils.equals("null",status)) {
			LogUtil.e("device_status=="+status);

			try {
				JSONObject  data =  new JSONObject(status);

				// Each key is optional: a missing or null state leaves the controls as laid out,
				// and a missing level leaves progress at 0.
				if (!data.isNull("state")) {
					String state = data.getString("state");
					if (TextUtils.equals("on", state)) {
						isOnOrOff = true;
						tv_Devstatus.setText(getResources().getString(R.string.on));
						iv_Switch.setBackgroundResource(R.mipmap.power_on);
					} else {
						isOnOrOff = false;
						iv_Switch.setBackgroundResource(R.mipmap.power_off);
						tv_Devstatus.setText(getResources().getString(R.string.off));
					}
				}

				if (!data.isNull("level")) {
					int level = data.getInt("level");
					// Out-of-range levels are ignored; for example 200 is accepted for a light
					// (MAX 255) but not for a door/window (MAX 100).
					if (level>=0 && level<=MAX) {
						progress = level;
						// The seek bar may not be measured yet, so the level is applied after
						// layout, when its width can be read.
						sb_progress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                sb_progress.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        width = sb_progress.getWidth() - getResources().getDimension(R.dimen.dm053);
                                        sb_progress.setProgress(progress);
                                    }
                                });
                            }
                        });
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the edited state to the caller; progress is on the device's own scale (0–255 or
	 * 0–100), not a percentage.
	 */
	@Override
	public void setOnRightClick(){
		Intent intent = new Intent();
        intent.putExtra("position", position);
		intent.putExtra("progress", progress);
		intent.putExtra("isOnOrOff", isOnOrOff);
 		setResult(LIGHTWINDOW_RESULTCODE,intent);
 		finish();
		
	}
	
	private void initView() {
		setRightLayout(R.mipmap.gou);
		// Runs after each layout pass; posting defers the width read until the seek bar has its
		// size, then reapplies the stored progress so the label moves into place.
		sb_progress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				sb_progress.post(new Runnable() {

					@Override
					public void run() {
						width = sb_progress.getWidth() - getResources().getDimension(R.dimen.dm053);
						sb_progress.setProgress(progress);
					}
				});
			}
		});
		
		sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekbar) {

				
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Stores the value for setOnRightClick; this also fires when code calls
				// setProgress with a different value.
				LightWindowLockTwoProgressActivity.this.progress = progress;
				// Example for a light: progress 128 of MAX 255 gives a percent of about 0.50, so
				// the label moves half of width and reads 128*100/255 = 50% by integer division.
				float percent = (float) (progress * 1.0/ (MAX* 1.0));//偏移百分比
				float offset = percent * width;
				tv_progress.setTranslationX(offset);
				tv_progress.setText(progress * 100 / MAX + "%");
				// Zero means off and any other value means on, keeping the switch and the slider
				// consistent.
				if (LightWindowLockTwoProgressActivity.this.progress == 0) {
					isOnOrOff = false;
					iv_Switch.setBackgroundResource(R.mipmap.power_off);
					tv_Devstatus.setText(getResources().getString(R.string.off));
				} else {
					isOnOrOff = true;
					tv_Devstatus.setText(getResources().getString(R.string.on));
					iv_Switch.setBackgroundResource(R.mipmap.power_on);
				}
				// Read by onViewClicked after it calls setProgress(0).
				isProgress = true;
			}
		});
	}

	@OnClick({R.id.iv_lightwindow_switch, R.id.tv_lightwindow_devstatus})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_lightwindow_switch:
			// Cleared first. If setProgress(0) below changes the value, onProgressChanged has
			// already switched to off and set this true, so the toggle is skipped. If progress was
			// already 0, no change is reported and the toggle itself turns the state off.
			isProgress = false;
			if (isOnOrOff) {
				iv_Switch.setBackgroundResource(R.mipmap.power_off);
				progress = 0;
				sb_progress.setProgress(progress);
			} else {
				iv_Switch.setBackgroundResource(R.mipmap.power_on);
			}
			// Turning on only flips the flag; the slider keeps its position, which may be 0.
			if (!isProgress) {//没有修改进度
				isOnOrOff = !isOnOrOff;
			}
			break;
		case R.id.tv_lightwindow_devstatus:
			// Same sequence as for the switch image, but it updates the status text.
			isProgress = false;
			if (isOnOrOff) {
				tv_Devstatus.setText(getResources().getString(R.string.off));
				progress = 0;
				sb_progress.setProgress(progress);
			} else {
				tv_Devstatus.setText(getResources().getString(R.string.on));
			}
			if (!isProgress) {//没有修改进度
				isOnOrOff = !isOnOrOff;
			}
			break;
		default:
			break;
		}
		
	}
}
