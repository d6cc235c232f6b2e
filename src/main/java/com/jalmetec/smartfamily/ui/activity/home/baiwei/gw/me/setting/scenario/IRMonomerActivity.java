/*
 * Lets the user pick one learned command of a data-transport device and returns it to the scene
 * editor as a scene entry. onCreate reads the scene id and device from the intent extras and sets
 * up a vertical list. initData then looks in the local device database for the parent
 * data-transport device with the same product id and requests the device's learned data through
 * GWBtnIsStudyModel. The model answers through the listener callbacks. The data callback lists
 * every entry after the first, and tapping a row builds a SceneModelContent, sets it as the result
 * with code 8 and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.MusicListAdapter;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * gw 编辑场景时选择管道设备已学习的单条命令
 */
public class IRMonomerActivity extends BWBaseActivity implements IGWBtnIsStudyListener {


    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ArrayList<String> lists;


    /**
     * Result code passed to setResult when a command is chosen.
     */
    private int IRMONOMERACTIVITY=8;
    /**
     * 管道对应的父对象
     */
    private DeviceInfo fatherDeviceInfo;
    /**
     * 子类对象
     */
    private DeviceInfo deviceInfo;
    /**
     * Scene id taken from the intent and copied into the returned SceneModelContent.
     */
    private int sceneBeanId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_list);
        ButterKnife.bind(this);

        // getExtras() must not be null here; the activity expects to be started with sceneBeanId
        // and deviceInfo extras.
        Bundle bundle = getIntent().getExtras();
        bundle.getString("device_status");
        sceneBeanId = bundle.getInt("sceneBeanId");
        deviceInfo= (DeviceInfo) bundle.getSerializable("deviceInfo");

        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setLayoutManager(layoutManager);

        // Runs after the list is set up, because the model's callbacks put the adapter on
        // mRecyclerView.
        initData();
    }

    private void initData() {

        DeviceInfoDao deviceInfoDao= GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        // The query already filters on Device_attr; the loop below also requires Product_type to
        // equal the same text and the product id to match the current device, and keeps the first
        // hit.
        List<DeviceInfo> deviceInfoList=deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_attr.eq("Data Transport")).list();

        for (int i = 0; i < deviceInfoList.size(); i++) {
            DeviceInfo deviceInfo1=deviceInfoList.get(i);
            if (TextUtils.equals(deviceInfo1.getProduct_type(),"Data Transport")) {
                if (this.deviceInfo.getProduct_id()==deviceInfo1.getProduct_id()) {

                    fatherDeviceInfo=deviceInfo1;
                    break;
                }
            }
        }

        // Each of the three listener callbacks closes this indicator again.
        showLoading(true);
        GWBtnIsStudyModel model=new GWBtnIsStudyModel(this);
        model.requestData(this.deviceInfo.getDevice_id(), true);
    }



    /**
     * Infrared replies only dismiss the loading indicator; no list is built for them.
     */
    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> datas) {

        closeLoading();

    }

    @Override
    public void onGWBtnDataIsStudySuccess(final ArrayList<DataTramsportBean> arrayList) {
        closeLoading();

        // Row p shows arrayList entry p+1: with three entries, rows 0 and 1 show entries 1 and 2,
        // and with one or zero entries the list is empty.
        lists = new ArrayList<>();

        //跳过第一条
        for (int i = 1; i < arrayList.size(); i++) {
            lists.add(arrayList.get(i).getName());
        }


        MusicListAdapter adapter = new MusicListAdapter(this,lists);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickItem(new MusicListAdapter.ClickItem() {
            @Override
            public void itemOclik(View v, int postion) {
                JSONObject json = new JSONObject();
                // 命令
                String cmd = arrayList.get(postion + 1).getControl();
                //显示名字
                String name = lists.get(postion);

                try {
                    json.put("cmd",cmd);
                    // index is the row position, which is one less than the entry's index in
                    // arrayList.
                    json.put("index",postion);
                    json.put("name",name);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SceneModelContent sceneModelContent=new SceneModelContent();
                sceneModelContent.setDevice_id(deviceInfo.getDevice_id());
                // Type and delay are fixed at 0 for commands picked here.
                sceneModelContent.setType(0);
                sceneModelContent.setDelay(0);
                sceneModelContent.setScene_id(sceneBeanId);
                // The JSON holding cmd, index and name becomes the scene entry's device status
                // string.
                sceneModelContent.setDevice_status(json.toString());

                Intent intent = new Intent(IRMonomerActivity.this, EditSceneActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("sceneModelContent",sceneModelContent);
                intent.putExtras(bundle);
                // The extras go back with result code 8 to the activity that started this one for
                // a result.
                setResult(IRMONOMERACTIVITY, intent);

                finish();
            }
        });

    }


    @Override
    public void onGWBtnIsStudyError(String error) {
        // On error only the message is shown; no adapter is set, so the list stays empty.
        closeLoading();
        Toasts.showShort(this, error);

    }
}
