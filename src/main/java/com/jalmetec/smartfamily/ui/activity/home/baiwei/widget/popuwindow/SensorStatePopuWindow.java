/*
 * Inflates a two-item popup and wires both items to one click handler, which writes the chosen
 * state into the opening activity and refreshes it before closing.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.anfang.SensorSettingActivity;

/**
 * Drop-down for a sensor's guard state: 防护中 ("on") or 暂停防护 ("off"). The choice is written
 * to the SensorSettingActivity that opened it, which shows it and returns it on confirm.
 */
public class SensorStatePopuWindow extends PopupWindow implements View.OnClickListener {
    private final Activity activity;

    public SensorStatePopuWindow(Activity activity, Object o) {
        super(activity);
        this.activity = activity;
        View view = View.inflate(activity, R.layout.popu_sensor_state, null);
        view.findViewById(R.id.tv_sensorstate_on).setOnClickListener(this);
        view.findViewById(R.id.tv_sensorstate_off).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with the opaque white background below, let a tap
        // outside the popup or the Back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    @Override
    public void onClick(View v) {
        // From any other activity a click only dismisses, and no state is written.
        if (activity instanceof SensorSettingActivity) {
            SensorSettingActivity sensorSettingActivity = (SensorSettingActivity) activity;
            // Any id other than tv_sensorstate_on maps to "off"; setView() then redraws from the
            // new state.
            sensorSettingActivity.state = v.getId() == R.id.tv_sensorstate_on ? "on" : "off";
            sensorSettingActivity.setView();
        }
        dismiss();
    }
}
