/*
 * Lets the user pick one data-transport entry of a device and hand it back as a scene action.
 * onCreate reads the scene id and the device from the intent, sets up a vertical list with
 * dividers and calls initData. initData looks for a matching parent device in the local database
 * and asks GWBtnIsStudyModel for the device's entries, with a loading indicator showing. The model
 * answers through the IGWBtnIsStudyListener callbacks. On data results, the names from the second
 * entry onward fill the list, and a tap returns the entry as a SceneModelContent with result code
 * 5 and closes the screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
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
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.EditSceneActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicListActivity extends BWBaseActivity implements IGWBtnIsStudyListener{
    /**
     * Device whose entries are listed, taken from the "deviceInfo" extra. initData and every tap
     * read it, so it must not be null.
     */
    private DeviceInfo deviceInfo;
    /**
     * First database device with product type "Data Transport" and the same product id as
     * deviceInfo. It stays null when initData finds none.
     */
    private DeviceInfo fatherDeviceInfo;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Names shown in the list, one per data entry after the first, so row n here matches entry n+1
     * of the callback's list.
     */
    private ArrayList<String> lists;
    /**
     * Scene the chosen action is attached to, copied into each SceneModelContent built on a tap.
     * It is 0 when the extra is missing, because getInt defaults to 0.
     */
    private int sceneBeanId;
    /**
     * Result code sent with the chosen action. The calling screen has to match on 5 to recognise a
     * result from here.
     */
    private  int MUSICLISTACTIVITY =5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_list);
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras, and the reads below would then
        // throw, so callers must always supply them.
        Bundle extras = getIntent().getExtras();
        extras.getString("device_status");
        sceneBeanId = extras.getInt("sceneBeanId");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        // The title is the device name followed by a fixed suffix. A null name would show as the
        // text "null" through string concatenation.
        setTitle(deviceInfo.getDevice_name()+"控制指令");
        //垂直方向显示
        LinearLayoutManager layout=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
//布置每一个Item之间的间隙
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,1));
        mRecyclerView.setLayoutManager(layout);
        // Starts the lookup and the request whose data callback installs the adapter. The layout
        // manager set just above is what lets that adapter's rows be laid out.
        initData();
        lists = new ArrayList<>();
    }

    /**
     * Runs two steps: a local query for the parent device, then a request whose answer arrives in
     * one of the three listener callbacks below. Each of those callbacks hides the loading
     * indicator shown here.
     */
    private void initData() {
        DeviceInfoDao deviceInfoDao =  GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> list = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_attr.eq("Data Transport")).list();
        // The query already limits rows to Device_attr "Data Transport". The loop also requires
        // Product_type "Data Transport" and an equal product id, and keeps the first hit. Example:
        // rows A (other type, id 3) and B (Data Transport, id 3) with deviceInfo id 3 select B.
        for (int i = 0; i < list.size(); i++) {
            DeviceInfo deviceInfo1 = list.get(i);
            if (TextUtils.equals(deviceInfo1.getProduct_type(), "Data Transport")){
                if (deviceInfo.getProduct_id() == deviceInfo1.getProduct_id()){
                    fatherDeviceInfo = deviceInfo1;
                    break;
                }
            }
        }
        showLoading(true);
        // The activity itself is the listener, so results come back to the callbacks in this
        // class.
        GWBtnIsStudyModel     gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), true);
    }

    /**
     * Parses the embedded JSON array into one DeviceModelCMDList per object, copying its name and
     * cmd in array order. On JSONException the stack trace is printed and the objects read before
     * the failure are still returned, so the result is never null but may be shorter than the
     * array.
     */
    public static List<DeviceModelCMDList> getBgMusicKeyData() {
        // A fixed table of 44 objects, each holding a display name and a command string. The order
        // here is the order of the returned list.
        String str ="[{\"name\":\"开机\",\"cmd\":\"b900030003\"},\n" +
                "{\"name\":\"关机\",\"cmd\":\"b900040004\"},\n" +
                "{\"name\":\"静音\\/取消\",\"cmd\":\"a300040004\"},\n" +
                "{\"name\":\"静音\\/取消\",\"cmd\":\"a300040004\"},\n" +
                "{\"name\":\"暂停\\/播放\",\"cmd\":\"a300020002\"},\n" +
                "{\"name\":\"暂停\\/播放\",\"cmd\":\"a300020002\"},\n" +
                "{\"name\":\"上一曲\",\"cmd\":\"a300050005\"},\n" +
                "{\"name\":\"下一曲\",\"cmd\":\"a300090009\"},\n" +
                "{\"name\":\"AUX1\",\"cmd\":\"b900050005\"},\n" +
                "{\"name\":\"FM\",\"cmd\":\"b900050104\"},\n" +
                "{\"name\":\"MP3\",\"cmd\":\"b900050207\"},\n" +
                "{\"name\":\"AUX2\",\"cmd\":\"b900050306\"},\n" +
                "{\"name\":\"音量0\",\"cmd\":\"b900070007\"},\n" +
                "{\"name\":\"音量1\",\"cmd\":\"b900070106\"},\n" +
                "{\"name\":\"音量2\",\"cmd\":\"b900070205\"},\n" +
                "{\"name\":\"音量3\",\"cmd\":\"b900070304\"},\n" +
                "{\"name\":\"音量4\",\"cmd\":\"b900070403\"},\n" +
                "{\"name\":\"音量5\",\"cmd\":\"b900070502\"},\n" +
                "{\"name\":\"音量6\",\"cmd\":\"b900070601\"},\n" +
                "{\"name\":\"音量7\",\"cmd\":\"b900070700\"},\n" +
                "{\"name\":\"音量8\",\"cmd\":\"b90007080f\"},\n" +
                "{\"name\":\"音量9\",\"cmd\":\"b90007090e\"},\n" +
                "{\"name\":\"音量10\",\"cmd\":\"b900070a0d\"},\n" +
                "{\"name\":\"音量11\",\"cmd\":\"b900070b0c\"},\n" +
                "{\"name\":\"音量12\",\"cmd\":\"b900070c0b\"},\n" +
                "{\"name\":\"音量13\",\"cmd\":\"b900070d0a\"},\n" +
                "{\"name\":\"音量14\",\"cmd\":\"b900070e09\"},\n" +
                "{\"name\":\"音量15\",\"cmd\":\"b900070f08\"},\n" +
                "{\"name\":\"音量16\",\"cmd\":\"b900071017\"},\n" +
                "{\"name\":\"音量17\",\"cmd\":\"b900071116\"},\n" +
                "{\"name\":\"音量18\",\"cmd\":\"b900071215\"},\n" +
                "{\"name\":\"音量19\",\"cmd\":\"b900071314\"},\n" +
                "{\"name\":\"音量20\",\"cmd\":\"b900071413\"},\n" +
                "{\"name\":\"音量21\",\"cmd\":\"b900071512\"},\n" +
                "{\"name\":\"音量22\",\"cmd\":\"b900071611\"},\n" +
                "{\"name\":\"音量23\",\"cmd\":\"b900071710\"},\n" +
                "{\"name\":\"音量24\",\"cmd\":\"b90007181f\"},\n" +
                "{\"name\":\"音量25\",\"cmd\":\"b90007191e\"},\n" +
                "{\"name\":\"音量26\",\"cmd\":\"b900071a1d\"},\n" +
                "{\"name\":\"音量27\",\"cmd\":\"b900071b1c\"},\n" +
                "{\"name\":\"音量28\",\"cmd\":\"b900071c1b\"},\n" +
                "{\"name\":\"音量29\",\"cmd\":\"b900071d1a\"},\n" +
                "{\"name\":\"音量30\",\"cmd\":\"b900071e19\"},\n" +
                "{\"name\":\"音量31\",\"cmd\":\"b900071f18\"}]";
        List<DeviceModelCMDList> cmdLists = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DeviceModelCMDList deviceModelCMDList = new DeviceModelCMDList();
                // getString throws JSONException when a key is missing, which ends parsing at that
                // element.
                String name = jsonObject.getString("name");
                String cmd = jsonObject.getString("cmd");
                deviceModelCMDList.setName(name);
                deviceModelCMDList.setCmd(cmd);
                cmdLists.add(deviceModelCMDList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmdLists;
    }

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> arrayList) {
        closeLoading();
    }

    @Override
    public void onGWBtnDataIsStudySuccess(final ArrayList<DataTramsportBean> arrayList) {
        closeLoading();
        // A new list for each callback means a repeated answer replaces the shown items instead of
        // adding to them.
        lists = new ArrayList<>();
        for (int i = 1; i < arrayList.size(); i++) {
            DataTramsportBean dataTramsportBean = arrayList.get(i);
            lists.add(dataTramsportBean.getName());
        }
        MusicListAdapter musicListAdapter = new MusicListAdapter(this, lists);
        mRecyclerView.setAdapter(musicListAdapter);
        musicListAdapter.setClickItem(new MusicListAdapter.ClickItem() {
            @Override
            public void itemOclik(View view, int pos) {
                JSONObject jsonObject = new JSONObject();
                // Adding 1 undoes the skip of entry 0. Tapping row 0 reads entry 1, the same entry
                // whose name is at lists.get(0).
                DataTramsportBean dataTramsportBean1 = arrayList.get(pos + 1);
                String control = dataTramsportBean1.getControl();
                String s1 = lists.get(pos);
                try {
                    jsonObject.put("cmd", control);
                    // index records the list row, not the position in the callback's list, which
                    // is one higher.
                    jsonObject.put("index", pos);
                    jsonObject.put("name", s1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SceneModelContent sceneModelContent = new SceneModelContent();
                sceneModelContent.setDevice_id(deviceInfo.getDevice_id());
                // Type 0 and delay 0 are fixed for every action chosen here. The device status
                // carries the JSON built above as text.
                sceneModelContent.setType(0);
                sceneModelContent.setDelay(0);
                sceneModelContent.setScene_id(sceneBeanId);
                sceneModelContent.setDevice_status(jsonObject.toString());
                Intent intent = new Intent(MusicListActivity.this, EditSceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sceneModelContent", sceneModelContent);
                intent.putExtras(bundle);
                // The intent only carries result data back to the screen that started this one,
                // and nothing is launched from it. finish then delivers code 5 with the
                // "sceneModelContent" extra.
                setResult(MUSICLISTACTIVITY, intent);
                finish();
            }
        });
    }

    @Override
    public void onGWBtnIsStudyError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }
}
