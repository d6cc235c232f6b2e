/*
 * Controls a device from a dialog: a seek bar sets its level and a switch button toggles its lock
 * mode. Callers pass the device id, status record id, name, lock mode and state through the
 * setters. Each release of the seek bar or tap on the switch builds a JSON status, shows loading,
 * arms an 8-second timeout on the handler and sends the request through GWChangeDeviceStatusModel.
 * The error callback cancels the timeout and shows the message, and removeHandleMsg lets the owner
 * cancel a pending timeout.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.DoorWindowActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DoorWindowDialog extends BWBaseDialog implements IGWChangeDeviceStatusListener {

    @Bind(R.id.tv_doorwindow_name)
    TextView tv_name;
    @Bind(R.id.ibtn_doorwindow_switch)
    ImageButton ibtn_switch;
    @Bind(R.id.tv_doorwindow_progress)
    TextView tv_progress;
    @Bind(R.id.sb_doorwindow_progress)
    SeekBar sb_progress;
    private int progress;
    private String state;
    private String lock_mode;
    private String sn;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    private Long deviceStatusInfoID;
    private int device_id;
    private int MAX = 100;
    /**
     * Horizontal travel of the progress label in pixels; it stays 0 until the first layout pass
     * measures the seek bar.
     */
    private float width;

    // 超时未响应时关闭加载框并提示
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the timeout posted by controlLight; the toast appears only if loading
            // is still showing, that is, if no error callback closed it first.
            if (msg.what == 0) {
                if (isLoading()) {
                    closeLoading();
                    Toasts.showShort(activity, "响应超时!");
                }

            }
        }
    };
    private DoorWindowActivity activity;

    public DoorWindowDialog(Context context, String level) {
        super(context, R.style.SimpleDialog);
        // The context must be a DoorWindowActivity, or this cast throws ClassCastException; the
        // activity is used for the timeout toast.
        this.activity = (DoorWindowActivity) context;
        // A level that Utils.isNumber rejects leaves progress at 0.
        if (Utils.isNumber(level)) {
            this.progress = Integer.parseInt(level);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doorwindow);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
        sb_progress.setMax(MAX);
        // After layout the seek bar has a real width, so the posted runnable computes width and
        // reapplies progress to move the label to match. The listener is not removed, so this
        // repeats after every layout pass.
        sb_progress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sb_progress.post(new Runnable() {
                    @Override
                    public void run() {
                        width = sb_progress.getWidth() - getContext().getResources().getDimension(R.dimen.dm053);
                        sb_progress.setProgress(progress);
                    }
                });
            }
        });

        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {
                progress = progres;
                // Example: progress 30 with width 500 px gives x = 0.3 and a shift of 150 px, and
                // the text 30*100/100 = "30%" by integer division.
                float x = (float) ((progres * 1.0) / (MAX * 1.0));
                float v = x * width;
                tv_progress.setTranslationX(v);
                tv_progress.setText(progres * 100 / MAX + "%");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release sends a request, so a drag sends one request per gesture; false
                // asks for a level change, not a lock toggle.
                controlLight(false);
            }
        });
    }

    public void setProgress(String level) {
        if (Utils.isNumber(level)) {
            progress = Integer.parseInt(level);
        }
        // Runs even when level is not numeric, reapplying the last progress; it needs the bound
        // view, so it works only after onCreate.
        sb_progress.setProgress(progress);
    }

    public void setName(String name) {
        tv_name.setText(name);
    }


    public void setData(int device_id, Long deviceStatusInfoID) {
        this.device_id = device_id;
        this.deviceStatusInfoID = deviceStatusInfoID;
        // The serial number is read from preferences here, so setData must run before any control
        // request.
        sn = SharePreferenceUtils.getBaiweiSn();

    }


    public void setLock_mode(String lock_mode) {
        this.lock_mode = lock_mode;
        // A null lock_mode throws NullPointerException in a String switch; any value other than
        // "on" or "off" shows the power_off image.
        switch (lock_mode) {
            case "on":
                ibtn_switch.setBackgroundResource(R.drawable.doorwindow_close_bg_selector);
                break;
            case "off":
                ibtn_switch.setBackgroundResource(R.drawable.doorwindow_open_bg_selector);
                break;
            default:
                ibtn_switch.setBackgroundResource(R.mipmap.power_off);
                break;
        }
    }

    public void setState(String state) {
        this.state = state;

    }


    public int getDevice_id() {
        return device_id;
    }


    @OnClick(R.id.ibtn_doorwindow_switch)
    public void onViewClicked() {

        controlLight(true);

    }

    private void controlLight(boolean isSwitch) {
        showLoading(false);
        JSONObject jsonObject = new JSONObject();
        try {
            if (isSwitch) {
                // Toggles: "off" sends "on", and any other value, including null, sends "off".
                if (TextUtils.equals("off", lock_mode)) {
                    jsonObject.put("lock_mode", "on");
                } else {
                    jsonObject.put("lock_mode", "off");

                }
            } else {
                // Expects setState to have been called; when the state is "off" it also sends
                // state on, for example {"state":"on","level":40}.
                if (state.equals("off")) {
                    jsonObject.put("state", "on");
                }
                jsonObject.put("level", progress);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Armed before the request is sent; only the error path or removeHandleMsg cancels it.
        handler.sendEmptyMessageDelayed(0, 8 * 1000);
        DeviceState state = new DeviceState();
        state.setDeviceId(device_id);
        state.setDeviceStatus(jsonObject);
        changeDeviceStatusModel.requestData(sn, state, deviceStatusInfoID);
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {

    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        handler.removeMessages(0);
        closeLoading();
        Toasts.showShort(getContext(), message);
    }

    public void removeHandleMsg() {
        handler.removeMessages(0);
    }
}
