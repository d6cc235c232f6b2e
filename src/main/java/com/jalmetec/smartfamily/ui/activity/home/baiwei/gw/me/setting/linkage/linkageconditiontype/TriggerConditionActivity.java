/*
 * Edits the threshold for one sensor condition of a linkage. The pos extra picks the quantity: 0
 * temperature, 1 humidity, 2 PM2.5, 3 formaldehyde. That choice sets the seek bar range, the unit
 * shown while dragging and the JSON key written on confirm. The two step buttons move the bar by
 * one, and the title bar's right button stores the scaled value as the LinkageInfoOrigin's
 * device_status. It then returns the object with result code 1, which SelectConditionTypeActivity
 * forwards to its own caller.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

public class TriggerConditionActivity extends BWBaseActivity {
    @Bind(R.id.tv_tile)
    TextView tvTile;
    @Bind(R.id.tv_dushu)
    TextView tvDushu;
    @Bind(R.id.seekbar)
    DiscreteSeekBar seekbar;
    @Bind(R.id.jian)
    RelativeLayout jian;
    @Bind(R.id.jia)
    RelativeLayout jia;
    private String[] strings = {"温度", "湿度", "PM2.5", "甲醛"};
    private int pos;
    private LinkageInfoOrigin linkageInfoOrigin;
    private int EditorialLinkageCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trigger_condition_activity);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        setRightLayout(R.mipmap.gou);
        linkageInfoOrigin = (LinkageInfoOrigin) extras.getSerializable("linkageInfoOrigin");
        pos = extras.getInt("pos");
        Log.i(TAG, "aaa===" + linkageInfoOrigin.getDevice_status());
        // Ranges: temperature -10..50, humidity 0..100, PM2.5 0..95, formaldehyde 0..100; any
        // other pos keeps the bar's default range and title.
        if(pos == 0){
            seekbar.setMin(-10);
            seekbar.setMax(50);
            setTitle("触发条件--温度");
        }else if (pos == 1){
            seekbar.setMin(0);
            seekbar.setMax(100);
            setTitle("触发条件--湿度");
        }else if(pos == 2){
            seekbar.setMin(0);
            seekbar.setMax(95);
            setTitle("触发条件--PM2.5");
        }else if(pos == 3){
            seekbar.setMin(0);
            seekbar.setMax(100);
            setTitle("触发条件--甲醛");

        }
        // The bar always starts at 0, so an existing device_status is not loaded into it.
        seekbar.setProgress(0);
        linkageInfoOrigin = (LinkageInfoOrigin) extras.getSerializable("linkageInfoOrigin");
        //进度条改变监听
        seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                if (pos == 0) {
                    tvDushu.setText(value + "℃");
                } else if (pos == 1) {
                    tvDushu.setText(value + "%");
                } else if (pos == 2) {
                    tvDushu.setText(value + "ug");
                } else if (pos == 3) {
                    // Formaldehyde steps are hundredths of a milligram: value 8 is shown as
                    // 0.08mg.
                    double milligrams = value / 100.00;
                    tvDushu.setText(milligrams + "mg");
                    seekbar.setIndicatorFormatter(milligrams + "mg");
                }

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.jian, R.id.jia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jian:
                // Steps by one raw progress unit, for example one degree, or 0.01mg for
                // formaldehyde.
                seekbar.setProgress(seekbar.getProgress() - 1);
                break;
            case R.id.jia:
                seekbar.setProgress(seekbar.getProgress() + 1);
                break;
        }
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        try {
            JSONObject jsonObject = new JSONObject();
            // Stored values are scaled integers. Temperature, humidity and PM2.5 are multiplied by
            // 100, so 25℃ gives {"temp":2500}. Formaldehyde is multiplied by 10, so progress 8,
            // shown as 0.08mg, gives {"hcho":80}. For any other pos device_status is left
            // unchanged.
            if (pos == 0) {
                jsonObject.put("temp", seekbar.getProgress() * 100);
                linkageInfoOrigin.setDevice_status(jsonObject.toString());
            } else if (pos == 1) {
                jsonObject.put("hum", seekbar.getProgress() * 100);
                linkageInfoOrigin.setDevice_status(jsonObject.toString());
            } else if (pos == 2) {
                jsonObject.put("pm25", seekbar.getProgress() * 100);
                linkageInfoOrigin.setDevice_status(jsonObject.toString());
            } else if (pos == 3) {
                jsonObject.put("hcho", seekbar.getProgress() * 10);
                linkageInfoOrigin.setDevice_status(jsonObject.toString());
            }

            // The launching intent is reused as result data; putExtras puts the updated object
            // over its existing "linkageInfoOrigin" entry and keeps the "pos" extra.
            Intent data = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("linkageInfoOrigin", linkageInfoOrigin);
            data.putExtras(bundle);
            // Code 1 is the value SelectConditionTypeActivity checks before passing the result on.
            setResult(EditorialLinkageCode, data);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
