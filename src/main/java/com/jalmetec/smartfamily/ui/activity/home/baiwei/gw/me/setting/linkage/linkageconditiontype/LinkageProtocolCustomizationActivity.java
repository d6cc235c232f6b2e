/*
 * Lets the user pick one command of a data-transport device for a linkage action. onCreate reads
 * the linkage and device from the intent, sets up a vertical list and asks GWBtnIsStudyModel for
 * the device's entries, with this activity as the listener. The data-transport reply becomes the
 * list. A tap writes the chosen command, its row and its name into the linkage as JSON and returns
 * it with result code CONTROLINSTRUCTION. An error shows a toast and leaves the screen open.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.MusicListAdapter;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.EditorialLinkageActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkageProtocolCustomizationActivity extends BWBaseActivity implements IGWBtnIsStudyListener {
    /**
     * Result code the caller receives along with the edited linkage.
     */
    private int CONTROLINSTRUCTION = 7;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private int sceneBeanId;
    /**
     * Kept as a field because the IR callback replaces it with a new model and repeats the
     * request.
     */
    private GWBtnIsStudyModel gwBtnIsStudyModel;
    private DeviceInfo deviceInfo;
    private DeviceInfo fatherDeviceInfo;
    private ArrayList<String> lists;
    private LinkageInfolLink linkageInfolLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_list);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        linkageInfolLink = (LinkageInfolLink) bundle.getSerializable("linkageInfolLink");
        deviceInfo = (DeviceInfo) bundle.getSerializable("deviceInfo");
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setLayoutManager(layout);
        // The loading indicator is closed only by the data callback or the error callback.
        showLoading(true);
        gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), true);
    }


    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> irList) {
        // An IR reply sends the same request again for the same device and keeps the loading
        // indicator up, so only a data-transport reply fills the list.
        showLoading(true);
        gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), true);
    }

    @Override
    public void onGWBtnDataIsStudySuccess(final ArrayList<DataTramsportBean> datas) {
        closeLoading();
        lists = new ArrayList<>();
        // Index 0 of the reply is left out of the list, so row pos corresponds to datas entry pos
        // + 1.
        for (int i = 1; i < datas.size(); i++) {

            lists.add(datas.get(i).getName());
        }
        final MusicListAdapter musicListAdapter = new MusicListAdapter(this, lists);
        mRecyclerView.setAdapter(musicListAdapter);
        musicListAdapter.setClickItem(new MusicListAdapter.ClickItem() {
            @Override
            public void itemOclik(View view, int pos) {

                JSONObject jsonObject = new JSONObject();
                // If datas holds entries 0 to 3, tapping the second row (pos 1) reads the control
                // of entry 2 and the name shown in that row, and stores index 1.
                String control = datas.get(pos + 1).getControl();

                String name = lists.get(pos);

                try {
                    jsonObject.put("cmd", control);
                    jsonObject.put("index", pos);
                    jsonObject.put("name", name);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The received linkage object is changed in place, then sent back under the key
                // linkageInfolLink that it arrived with.
                linkageInfolLink.setDevice_status(jsonObject.toString());
                Intent intent = new Intent(getBaseContext(), EditorialLinkageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("linkageInfolLink", linkageInfolLink);
                intent.putExtras(bundle);

                setResult(CONTROLINSTRUCTION, intent);
                finish();
            }
        });
    }

    @Override
    public void onGWBtnIsStudyError(String message) {
        closeLoading();
        // The model's message appears as a short toast, and the list and loading state stay as
        // they were after closeLoading.
        Toasts.showShort(this, message);
    }
}
