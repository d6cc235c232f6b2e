/*
 * Shows a device's learned data-transport commands in a three-column grid that ends with a "+"
 * placeholder entry. From here the user can add a command, edit one, clear them all, or open the
 * command list. onCreate reads the device from the extras and asks GWBtnIsStudyModel for the
 * commands, and the model answers through onGWBtnDataIsStudySuccess or onGWBtnIsStudyError. On
 * success the placeholder is appended and the adapter is rebuilt. Item clicks hand a copy of the
 * list, without the placeholder, to the add or edit screen. The delete button confirms first, then
 * sends the device through AddInstructionsMode with an empty command list, and its success
 * callback resets the grid to the lone placeholder. arrayList is the list shared by the adapter,
 * the click handlers and these callbacks.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.AgreementCustomAdapter;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddInstructionsListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.AddInstructionsMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.EmptyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议自定义
 */

public class AgreementCustomActivity extends BWBaseActivity implements IGWBtnIsStudyListener, AddInstructionsListener {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bt_delete)
    Button btDelete;
    @Bind(R.id.bt_Preservation)
    Button btPreservation;
    /**
     * Copied from deviceInfo in onCreate and used for every reload.
     */
    private int device_id;
    private DeviceInfo deviceInfo;
    private GWBtnIsStudyModel gwBtnIsStudyModel;
    private AgreementCustomAdapter agreementCustomAdapter;
    /**
     * The list the adapter shows, with the placeholder always last. It stays null until the first
     * successful load or clear.
     */
    private ArrayList<DataTramsportBean> arrayList = null;
    private String sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_custom);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The key is "DeviceInfo" with a capital D; without it the next line throws.
        deviceInfo = (DeviceInfo) bundle.getSerializable("DeviceInfo");
        device_id = deviceInfo.getDevice_id();
        sn = bundle.getString("sn");
        setTitle(deviceInfo.getDevice_name());


        // Three columns, scrolling vertically, with the "+" cell after the last command.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AgreementCustomActivity.this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        Log.i(TAG, "deviceInfotype" + deviceInfo.getType_id());
        init();
    }

    /**
     * Loads the learned commands. It runs from onCreate and again from onRestart, so returning
     * from the add or edit screen rebuilds the grid.
     */
    private void init() {
        // The spinner stays up until one of the model callbacks closes it.
        showLoading(true);
        gwBtnIsStudyModel.requestData(device_id, true);
    }
    /**
     * Builds a fresh adapter on each load and replaces the previous one, so the grid always
     * reflects the latest list.
     */
    private void initData(final ArrayList<DataTramsportBean> arrayList) {
        this.arrayList = arrayList;
        agreementCustomAdapter = new AgreementCustomAdapter(AgreementCustomActivity.this, this.arrayList);
        agreementCustomAdapter.setOnitemLintenr(new AgreementCustomAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View v, int position) {
                // Working on a copy keeps the displayed grid, and its placeholder, intact.
                ArrayList<DataTramsportBean> arrayList = new ArrayList<>(AgreementCustomActivity.this.arrayList);
                Intent intent = new Intent(AgreementCustomActivity.this, AddInstructionsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DeviceInfo", deviceInfo);
                // Both branches remove the last element, which is the "+" placeholder, so the next
                // screen receives only real commands. This works on a copy, not on the list the
                // adapter is displaying.
                if (arrayList.size() == 1) {
                    arrayList.remove(0);
                } else {
                    arrayList.remove(arrayList.size() - 1);
                }
                // The list is sent as parcelables, so DataTramsportBean must be Parcelable.
                bundle.putParcelableArrayList("list", arrayList);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void OnItemoTherOne(View v, int position) {
                ArrayList<DataTramsportBean> arrayList = new ArrayList<>(AgreementCustomActivity.this.arrayList);
                // The tapped bean is read before any removal, so position still refers to the
                // displayed list.
                DataTramsportBean dataTramsportBean = arrayList.get(position);
                Intent intent = new Intent(AgreementCustomActivity.this, EditInstructionsActivity.class);
                Bundle bundle = new Bundle();
                if (arrayList.size() == 1) {
                    arrayList.remove(0);
                } else {
                    arrayList.remove(arrayList.size() - 1);
                }
                // Example: displayed [A, B, C, +] and B tapped at position 1. Dropping the
                // placeholder leaves [A, B, C], removing index 1 leaves [A, C], and B travels
                // separately as dataTramsportBean.
                arrayList.remove(position);
                bundle.putSerializable("DeviceInfo", deviceInfo);
                bundle.putParcelableArrayList("list", arrayList);
                bundle.putParcelable("dataTramsportBean", dataTramsportBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(agreementCustomAdapter);
    }

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> result) {

    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> result) {
        closeLoading();
        // The placeholder is added last, which the click handlers rely on when they drop the final
        // element.
        DataTramsportBean data = new DataTramsportBean();
        data.setName("+");
        result.add(data);
        initData(result);
    }

    @Override
    public void onGWBtnIsStudyError(String message) {
        closeLoading();
        Toasts.showShort( this, message);
    }

    @Override
    protected void onRestart() {
        // Reloads on return so that commands added or edited elsewhere appear.
        super.onRestart();
        init();
    }

    @OnClick({R.id.bt_delete, R.id.bt_Preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_delete:
                // Clearing happens only after the user confirms; "no" just closes the dialog.
                final EmptyDialog emptyDialog = new EmptyDialog(AgreementCustomActivity.this);
                emptyDialog.show();
                emptyDialog.setOnYesClickListener(new EmptyDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        emptyDialog.dismiss();
                        emptyInstructions();
                    }
                });

                emptyDialog.setOnNoClickListener(new EmptyDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        emptyDialog.dismiss();
                    }
                });
                break;
            case R.id.bt_Preservation:
                Intent intent = new Intent(AgreementCustomActivity.this, InstructionListActivity.class);
                Bundle bundle = new Bundle();
                // The serial number comes from shared preferences, not from the "sn" extra.
                bundle.putString("sn", SharePreferenceUtils.getBaiweiSn());
                bundle.putSerializable("DeviceInfo", deviceInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Copies the device fields into a DeviceModel and sends it with an empty command list; success
     * or failure arrives through the AddInstructionsListener callbacks.
     */
    private void emptyInstructions() {
        showLoading(true);
        AddInstructionsMode addInstructionsMode = new AddInstructionsMode(this);
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setType_id(deviceInfo.getType_id());
        deviceModel.setProduct_type(deviceInfo.getProduct_type());
        deviceModel.setProduct_id(deviceInfo.getProduct_id());
        deviceModel.setProduct_name(deviceInfo.getProduct_name());
        List<DeviceModelCMDList> deviceModelCMDList = new ArrayList<>();
        addInstructionsMode.requestData(SharePreferenceUtils.getBaiweiSn(), deviceModel, deviceModelCMDList);
    }

    @Override
    public void onAddInstructionsListenerSuccess() {
        closeLoading();
        // If nothing was loaded yet, initData creates the adapter and sets arrayList, so the clear
        // and notify that follow have a list and an adapter to work on.
        if (arrayList == null) {
            initData(new ArrayList<DataTramsportBean>());
        }
        // The grid is reset to the lone "+" entry and the existing adapter is told to redraw.
        arrayList.clear();
        DataTramsportBean data = new DataTramsportBean();
        data.setName("+");
        arrayList.add(data);
        agreementCustomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddInstructionsListenerError(String message) {
        closeLoading();
        Toasts.showShort( this, message);
    }


}
