/*
 * Shows a device's learned custom IR buttons in a grid and sends the tapped one to the gateway.
 * onCreate reads the device, the button bean and three layout flags from the intent. initData then
 * shows either the grid or an empty-state message. A tapped button's name and index go out as a
 * device status through GWChangeDeviceStatusModel. Both result callbacks only close the loading
 * indicator opened before the request.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.CustomBtnGVAdapter;
import com.jalmetec.smartfamily.bean.BtnStudyIRSerializableBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AirCustomBtnActivity extends BWBaseActivity implements IGWChangeDeviceStatusListener{

    @Bind(R.id.gv_custonbtn_list)
    GridView gv_list;

    /**
     * Holds two maps keyed by button index: hashMap gives a learned flag (0 means not learned) and
     * hashMapName gives the button's name.
     */
    private BtnStudyIRSerializableBean btnStudySerializableBean;

    private HashMap<Integer, String> hashMapName;
    private HashMap<Integer, Integer> hashMap;
    private DeviceInfo deviceInfo;


    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    /**
     * Intent flags: they pick the adapter's layout and decide whether the grid is shown regardless
     * of how many buttons exist.
     */
    private boolean isDVD123,isDVDMore,isPJMore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_btn);
        // Binding must follow setContentView and precede initData, otherwise gv_list is still
        // unset when setContent gives it an adapter.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        deviceInfo = (DeviceInfo) intent.getSerializableExtra("deviceInfo");
        btnStudySerializableBean = (BtnStudyIRSerializableBean) intent.getSerializableExtra("BtnStudyIRSerializableBean");

        setTitle(deviceInfo.getDevice_name());


        isDVD123=getIntent().getBooleanExtra("isDVD123",false);
        isDVDMore=getIntent().getBooleanExtra("isDVDMore",false);
        isPJMore=getIntent().getBooleanExtra("isPJMore",false);

        initData();

    }


    private void initData() {

        hashMap = btnStudySerializableBean.getHashMap();
        hashMapName = btnStudySerializableBean.getHashMapName();

        // number of predefined keys; custom keys come after them
        int selection;
        // With isDVDMore and 36 entries, 36 - 35 = 1 > 0, so the grid shows; without it, 49
        // entries give 0, so the empty message shows.
        if (isDVDMore) {
            selection = 35;
        } else {
            selection = 49;
        }


        // isDVD123 or isPJMore show the grid without checking the count.
        if(isDVD123 || isPJMore || hashMap.size() - selection > 0) {
            setContent();
        } else {
           showNodata1("没有自定义按键");
        }

        // Created with this activity as its listener; taps only come after initData returns, so
        // the model exists by then.
        changeDeviceStatusModel=new GWChangeDeviceStatusModel(this);

    }

    private void setContent() {
        CustomBtnGVAdapter gridViewAdapterPer = new CustomBtnGVAdapter(btnStudySerializableBean, false, false, isDVD123, isDVDMore, isPJMore);

        gv_list.setAdapter(gridViewAdapterPer);

        // Maps a grid position to its button index; it is final so the click listener can use it.
        final List<Integer> list = gridViewAdapterPer.getList();
        gridViewAdapterPer.setOnItemTVClickListener(new CustomBtnGVAdapter.OnItemTVClickListener() {
            @Override
            public void onClick(int position, View view) {
                Integer index = list.get(position);
                int isstudy = hashMap.get(index);
                // An unlearned button shows a toast and sends nothing.
                if (isstudy == 0) {
                    Toasts.showShort(AirCustomBtnActivity.this, "该按键未学习!");
                } else {
                    requestData(index);
                }
            }
        });
    }

    private void requestData(int index) {
        JSONObject jsonObject=new JSONObject();
        try {
            // Status payload, e.g. {"name": "<button name>", "index": 50}.
            jsonObject.put("name",hashMapName.get(index));
            jsonObject.put("index",index);
            LogUtil.e("jsonObject===="+jsonObject.toString());

            // Shown before the request; whichever callback runs closes it.
            showLoading(true);

            DeviceState deviceState=new DeviceState();
            deviceState.setDeviceId(deviceInfo.getDevice_id());
            deviceState.setDeviceStatus(jsonObject);

            // Sends the stored gateway serial, the state and the device's local record ID.
            changeDeviceStatusModel.requestData(SharePreferenceUtils.getBaiweiSn(),deviceState,deviceInfo.getID());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {
        // The returned status is ignored; success only closes the loading indicator.
        closeLoading();
    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        closeLoading();
    }

}
