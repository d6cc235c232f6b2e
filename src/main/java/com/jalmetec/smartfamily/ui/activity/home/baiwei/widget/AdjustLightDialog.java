/*
 * Controls one dimmable light through a power button and a brightness slider that runs from 0 to
 * 255, with a percent label that follows the thumb. Each power click, and each finished slider
 * drag, builds a JSON status object. That object goes through GWChangeDeviceStatusModel together
 * with the serial and ids given to setData. The model calls back into this dialog, which closes
 * the loading box; on success it also asks the owning LightActivity to refresh. setData and
 * setStatus must be called before any command is sent. setName, setStatus and setProgress use
 * views bound in onCreate, so the dialog has to be created first.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceStatusInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.LightActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 调节灯光的对话框
 */

public class AdjustLightDialog extends BWBaseDialog implements IGWChangeDeviceStatusListener {

    private LightActivity lightActivity;
    @Bind(R.id.tv_light_name)
    TextView tv_name;
    @Bind(R.id.ibtn_light_switch)
    ImageButton ibtn_switch;
    @Bind(R.id.tv_light_progress)
    TextView tv_progress;
    @Bind(R.id.sb_light_progress)
    SeekBar sb_progress;
    /**
     * Slider maximum. Brightness levels run from 0 up to this value and are shown as whole
     * percents of it.
     */
    public static final int MAX = 255;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    private int device_id;
    private DeviceStatusInfoDao deviceStatusInfoDao;
    private Long deviceStatusInfoID;
    private String sn;
    private int progress;
    /**
     * Distance in pixels that the percent label may travel: the slider width minus a fixed
     * dimension, measured once the slider has been laid out.
     */
    private float width;
    private String status;//开关状态 on / off / offline

    public AdjustLightDialog(Context context, String level) {
        super(context, R.style.SimpleDialog);
        lightActivity= (LightActivity) context;
        // A level that is not a number leaves progress at 0, so the slider starts empty.
        if (Utils.isNumber(level)){
            progress=Integer.parseInt(level);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_adjust_light);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
        deviceStatusInfoDao= GreenDaoManager.getInstance().getSession().getDeviceStatusInfoDao();

        sb_progress.setMax(MAX);

        // The slider's width is unknown until layout, so after every layout pass the width is read
        // and the stored level applied again. That setProgress call fires onProgressChanged, which
        // places the label using the new width.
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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                AdjustLightDialog.this.progress=progress;
                // Example: progress 128 moves the label by 128/255, about 0.50 of width, and the
                // text shows 12800/255 = 50% by integer division.
                float f_perc = (float) (progress * 1.0 / (MAX * 1.0));
                float transtion = f_perc * width;
                tv_progress.setTranslationX(transtion);
                tv_progress.setText(progress * 100 / MAX + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A request is sent only when the drag ends, not on every step, so one drag makes
                // one request.
                controlLight(false);
            }
        });
    }

    public void setProgress(String level) {
        if (Utils.isNumber(level)){
            progress=Integer.parseInt(level);
        }
        // Runs even when the string is not a number, in which case the last known level is applied
        // again.
        sb_progress.setProgress(progress);
    }

    public void setName(String name) {
        tv_name.setText(name);
    }

    public void setData(int device_id, Long deviceStatusInfoID,String sn) {
        this.device_id = device_id;
        this.deviceStatusInfoID = deviceStatusInfoID;
        this.sn=sn;
    }

    public void setStatus(String status) {
        this.status=status;
        // Only "on" shows the power-on image; "off", "offline" and any other value show power-off.
        switch (status) {
            case "off":

                ibtn_switch.setBackgroundResource(R.mipmap.power_off);
                break;
            case "on":

                ibtn_switch.setBackgroundResource(R.mipmap.power_on);
                break;
            case "offline":

                ibtn_switch.setBackgroundResource(R.mipmap.power_off);
                break;
            default:

                ibtn_switch.setBackgroundResource(R.mipmap.power_off);
                break;
        }
    }

    public int getDevice_id() {
        return device_id;
    }

    //控制开关状态
    @OnClick(R.id.ibtn_light_switch)
    public void onViewClicked() {
        controlLight(true);
    }

    private void controlLight(boolean isClickPower) {
        // Shows a loading box that the back key can cancel. Either model callback closes it.
        showLoading(true);
        JSONObject jsonObject = new JSONObject();
        try {
            if (isClickPower){
               // A power click toggles the light. From "off" it sends on, and adds the current
               // level unless that level is 0, so the light comes back at the slider brightness.
               // From "on" or any other status, including "offline", it sends off.
               switch (status){
                   case "off":
                       if (progress!=0){
                           jsonObject.put("level",progress);
                       }
                       jsonObject.put("state","on");
                       break;
                   case "on":
                       jsonObject.put("state","off");
                       break;
                   default:
                       jsonObject.put("state","off");
                       break;
               }
            }else {
                // Releasing the slider always sends the level. It also switches on a light whose
                // status is off, for example state on with level 128.
                if (status.equals("off")){
                    jsonObject.put("state","on");
                }
                jsonObject.put("level",progress);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceState deviceState = new DeviceState();
        deviceState.setDeviceId(device_id);
        deviceState.setDeviceStatus(jsonObject);
        changeDeviceStatusModel.requestData(sn,deviceState, deviceStatusInfoID);
    }


    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id,JSONObject device_status) {
        closeLoading();
        // Refreshing is left to the host activity; this dialog's own switch image and slider are
        // not changed here.
        lightActivity.refreshView();
    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        closeLoading();
        Toasts.showShort(getContext(), message);
    }

}
