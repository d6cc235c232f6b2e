/*
 * Shows a mode label and a discrete seek bar, and returns the bar's position when OK is pressed.
 * The mode key and the starting position must be set before the dialog is created, because
 * initData applies them once in onCreate. The OK handler reads the bar when clicked and does not
 * dismiss the dialog.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ThermostatDailog extends Dialog {
    private TextView name;
    private String moshi;
    private Button button;
    private DiscreteSeekBar discreteSeekBar;
    /**
     * -1 means no preset, so the bar keeps its layout value; initData applies any other value.
     */
    private int Progress = -1;

    public ThermostatDailog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberseekbar);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = discreteSeekBar.getProgress();
                // The listener must be set before OK is pressed. It receives the bar's current
                // progress; for example, an untouched preset of 22 sends 22.
                onYesClickListener.onClickListener(progress);
            }
        });
    }

    private void initData() {
        if (!TextUtils.isEmpty(moshi)) {
            // Only the two known mode keys change the label; any other key leaves the layout's
            // text.
            if (moshi.equals("恒温")) {
                name.setText("恒温模式");
            } else if (moshi.equals("离家")) {
                name.setText("离家模式");
            }
        }
        if (Progress != -1) {
            discreteSeekBar.setProgress(Progress);
        }
    }

    public void setProgress(int progress) {
        this.Progress = progress;
    }

    private void initView() {
        name = (TextView) findViewById(R.id.tv_setting);
        discreteSeekBar = (DiscreteSeekBar) findViewById(R.id.discrebar);
        button = (Button) findViewById(R.id.bt_ok);

    }


    /**
     * Stores a mode key rather than label text; initData turns the key into the label shown.
     */
    public void setName(String name) {
        moshi = name;
    }

    private OnYesClickListener onYesClickListener;

    public void setOnYesClickListener(OnYesClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public interface OnYesClickListener {
        void onClickListener(int currentValue);
    }
}
