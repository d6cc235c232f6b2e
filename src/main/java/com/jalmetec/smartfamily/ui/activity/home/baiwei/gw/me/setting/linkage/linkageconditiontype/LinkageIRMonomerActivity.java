/*
 * Lets the user pick one learned command of a data-transport device as a linkage action. onCreate
 * reads the linkage and device from the intent extras and sets up a vertical list. initData then
 * looks for a matching parent device and starts a request through GWBtnIsStudyModel, with this
 * activity as the listener. The model answers through one of three callbacks, and only the
 * data-transport reply fills the list. Tapping an item writes the chosen command into the linkage
 * and returns it to the caller with result code IRLIST.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.EditorialLinkageActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkageIRMonomerActivity extends BWBaseActivity implements IGWBtnIsStudyListener {


    private int IRMONOMERACTIVITY = 8;
    /**
     * Result code sent with the linkage once a command is chosen.
     */
    private int IRLIST = 10;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private DeviceInfo deviceInfo;
    /**
     * Set by initData to the first matching data-transport device; stays null if none matches.
     */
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
        initData();
    }

    //查找product_id相同的数据透传父设备
    private void initData() {
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        // Only devices whose attribute is Data Transport are loaded. The loop also requires the
        // product type to equal that string before it compares product ids, and it stops at the
        // first match.
        List<DeviceInfo> list = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_attr.eq("Data Transport")).list();
        for (int i = 0; i < list.size(); i++) {
            DeviceInfo deviceInfo = list.get(i);
            if (!TextUtils.equals(deviceInfo.getProduct_type(), "Data Transport")) {
                continue;
            }
            if (this.deviceInfo.getProduct_id() == deviceInfo.getProduct_id()) {
                fatherDeviceInfo = deviceInfo;
                break;
            }
        }

        // The loading indicator stays up until one of the three callbacks closes it.
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        // The request uses the device passed in the intent, not the parent found above.
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), true);
    }

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> irList) {
        // An IR reply only clears the loading indicator, and no list is shown.
        closeLoading();
    }

    @Override
    public void onGWBtnDataIsStudySuccess(final ArrayList<DataTramsportBean> datas) {
        closeLoading();
        lists = new ArrayList<>();
        // Entry 0 of the reply is skipped, so list row pos maps to datas index pos + 1. With three
        // entries, the list shows the names of entries 1 and 2.
        for (int i = 1; i < datas.size(); i++) {
            lists.add(datas.get(i).getName());
        }
        final MusicListAdapter musicListAdapter = new MusicListAdapter(this, lists);
        mRecyclerView.setAdapter(musicListAdapter);
        musicListAdapter.setClickItem(new MusicListAdapter.ClickItem() {
            @Override
            public void itemOclik(View view, int pos) {

                // The saved status holds the command, the row position and the name. Tapping the
                // first row, for example, stores index 0 with the control and name of datas entry
                // 1.
                JSONObject jsonObject = new JSONObject();
                String control = datas.get(pos + 1).getControl();
                String name = lists.get(pos);
                try {
                    jsonObject.put("cmd", control);
                    jsonObject.put("index", pos);
                    jsonObject.put("name", name);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                linkageInfolLink.setDevice_status(jsonObject.toString());
                // The updated linkage goes back under the key it arrived with, and finish hands
                // control back to the caller.
                Intent intent = new Intent(getBaseContext(), EditorialLinkageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("linkageInfolLink", linkageInfolLink);
                intent.putExtras(bundle);
                setResult(IRLIST, intent);
                finish();
            }
        });
    }

    @Override
    public void onGWBtnIsStudyError(String message) {
        closeLoading();
        // The model's message is shown as a short toast and the screen stays open.
        Toasts.showShort(this, message);
    }
}
