/*
 * Lets the user pick a brightness level for a dimmable light, or an opening level for a door or
 * window, in a timer entry, then returns the choice to the caller. initData reads the intent
 * extras, binds the views and sets the scale (0–255 for a light, 0–100 otherwise). It then parses
 * the stored device_status JSON to preset the on/off state and the level. The seek bar, switch
 * image and status text all update the shared progress and isOnOrOff fields, and the confirm
 * button returns them with position.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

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
import com.jalmetec.smartfamily.bean.TimerModelContentInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LightWindowLockProgressActivity extends BWBaseActivity {

    @Bind(R.id.tv_lightwindow_devname)
    TextView tv_Devname;
    @Bind(R.id.tv_lightwindow_devstatus)
    TextView tv_Devstatus;
    @Bind(R.id.tv_lightwindow_progress)
    TextView tv_progress;
    @Bind(R.id.sb_lightwindow_progress)
    SeekBar sb_progress;
    @Bind(R.id.iv_lightwindow_switch)
    ImageView iv_Switch;

    public final static int LIGHTWINDOW_REQUESTCODE = 4;
    public final static int LIGHTWINDOW_RESULTCODE = 5;
    private int position;
    /**
     * Upper end of the seek bar; initData sets it before any stored level is checked against it.
     */
    public int MAX =255;
    private int progress;
    /**
     * Pixel span the percent label can move across; it stays 0 until a layout pass has measured
     * the bar.
     */
    private float width;
    private DeviceInfo deviceInfo;
    private TimerModelContentInfo timerModelContentInfo;
    private boolean isOnOrOff = false;
    /**
     * Set by onProgressChanged, so onViewClicked can tell whether moving the bar already updated
     * isOnOrOff.
     */
    private boolean isProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_window_lock_progress);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without this extra the screen uses the 0–100 door/window scale.
        boolean isLight = intent.getBooleanExtra("isLight", false);
        position = intent.getIntExtra("position", -1);
        // The views are null until this bind, so it must come before the first view access below.
        ButterKnife.bind(this);
        if (isLight) {
            iv_Switch.setVisibility(View.VISIBLE);
            tv_Devname.setText(getString(R.string.Dimmable_Light));
            MAX = 255;
            sb_progress.setMax(MAX);
        } else {
            tv_Devstatus.setVisibility(View.VISIBLE);
            tv_Devname.setText(getString(R.string.Intelligent_Door_Window));
            MAX = 100;
            sb_progress.setMax(MAX);
        }
        // setDevStatus and the title line use both objects without a null check.
        deviceInfo = (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        timerModelContentInfo = (TimerModelContentInfo) intent.getSerializableExtra("timerModelContentInfo");

        //设置状态
        setDevStatus();

        String dev_name = deviceInfo.getDevice_name();
        setTitle(dev_name + getResources().getString(R.string.Instruction));
        tv_Devname.setText(dev_name);
    }

    /**
     * 设置状态
     */
    private void setDevStatus() {
        String json = timerModelContentInfo.getDevice_status();
        // An empty status or the literal text "null" skips parsing, and the screen starts off at
        // progress 0.
        if (!TextUtils.isEmpty(json) && !TextUtils.equals("null", json)) {
            LogUtil.e("device_status==" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (!jsonObject.isNull("state")) {
                    String state = jsonObject.getString("state");//开关灯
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
                if (!jsonObject.isNull("level")) {
                    int level = jsonObject.getInt("level");//进度范围
                    // Out-of-range levels are ignored. For example, level 200 on a window (MAX
                    // 100) leaves progress at 0. This check depends on MAX being set before
                    // setDevStatus runs.
                    if (level >= 0 && level <= MAX) {//判断进度范围
                        progress = level;
                        // The bar is positioned only after layout, when its width is known. By
                        // then initView has installed the change listener, so setProgress also
                        // updates the label and the state.
                        sb_progress.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        //UI改变回调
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
     * Confirm handler: returns position (-1 if none was passed), the raw level on the 0–MAX scale
     * and the on/off flag under result code 5, then closes.
     */
    @Override
    public void setOnRightClick() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("progress", progress);
        intent.putExtra("isOnOrOff", isOnOrOff);
        setResult(LIGHTWINDOW_RESULTCODE, intent);
        finish();
    }

    private void initView() {
        setRightLayout(R.mipmap.gou);
        //seekbar
        sb_progress.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Runs on every layout pass, not only the first, and each time recomputes
                    // width and reapplies the stored progress.
                    @Override
                    public void onGlobalLayout() {
                        //UI改变回调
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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LightWindowLockProgressActivity.this.progress = progress;
                // Share of the full scale: 128 of 255 gives about 0.502, so the label moves about
                // half of width.
                float pro = (float) ((progress * 1.0) / (MAX * 1.0));
                float moveLength = pro * width;

                tv_progress.setTranslationX(moveLength);
                // Integer division rounds down: 128 * 100 / 255 = 50, shown as 50%.
                tv_progress.setText(progress * 100 / MAX + "%");
                // Any nonzero level counts as on and zero counts as off, whether the change came
                // from the user or from setProgress.
                if (LightWindowLockProgressActivity.this.progress == 0) {
                    isOnOrOff = false;
                    iv_Switch.setBackgroundResource(R.mipmap.power_off);
                    tv_Devstatus.setText(getResources().getString(R.string.off));
                } else {
                    isOnOrOff = true;
                    tv_Devstatus.setText(getResources().getString(R.string.on));
                    iv_Switch.setBackgroundResource(R.mipmap.power_on);
                }
                isProgress = true;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.iv_lightwindow_switch,R.id.tv_lightwindow_devstatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_lightwindow_switch:
                // Cleared before setProgress, so a change callback can record that the state was
                // already updated.
                isProgress = false;
                if (isOnOrOff) {
                    iv_Switch.setBackgroundResource(R.mipmap.power_off);
                    // If the level was above 0, setProgress(0) calls onProgressChanged, which sets
                    // isOnOrOff false and isProgress true, so the toggle below is skipped. If it
                    // was already 0, no callback fires and the toggle turns the flag off instead.
                    progress = 0;
                    sb_progress.setProgress(progress);
                } else {
                    iv_Switch.setBackgroundResource(R.mipmap.power_on);
                }
                //判断进度调整,状态也跟着调整
                if (!isProgress) {
                    // Turning on only flips the flag and keeps the level, so the result can still
                    // carry progress 0 with isOnOrOff true.
                    isOnOrOff = isOnOrOff ? false : true;
                }
                break;
            // Same toggle as the switch image, except that this branch updates the status text
            // instead of the switch image.
            case R.id.tv_lightwindow_devstatus:
                isProgress = false;
                if (isOnOrOff) {
                    tv_Devstatus.setText(getResources().getString(R.string.off));
                    progress = 0;
                    sb_progress.setProgress(progress);
                } else {
                    tv_Devstatus.setText(getResources().getString(R.string.on));
                }
                //判断进度调整,状态也跟着调整
                if (!isProgress) {
                    isOnOrOff = isOnOrOff ? false : true;
                }
                break;
        }

    }
}
