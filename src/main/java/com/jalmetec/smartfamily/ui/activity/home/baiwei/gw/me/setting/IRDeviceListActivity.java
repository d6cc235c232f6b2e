/*
 * Shows the sub-devices stored under one IR device and lets the user open, edit, add or delete
 * them. onCreate reads the serial number and the parent DeviceInfo from the intent. initData then
 * filters the greenDAO device table into list, which backs the RecyclerView adapter. A row tap
 * opens a control screen chosen by the row's device_attr and type_id, and most of these screens
 * get sn and a DeviceInfo in their extras. Deleting sends a request through DeleteDeviceMode with
 * this activity as the listener, and onRestart rebuilds the list after the user returns from
 * another screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.IRDeviceListAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.DeleteDeviceListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.DeleteDeviceMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition.AirconditionHWActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition.AirconditionMKActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv.TVMKActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.DeleteIRItemDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * DeleteDeviceListener lets DeleteDeviceMode report the result of the delete back through
 * onDeleteDeviceLSuccess and onDeleteDeviceLError.
 */
public class IRDeviceListActivity extends BWBaseActivity implements DeleteDeviceListener {

    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private DeviceInfoDao deviceInfoDao;
    private IRDeviceListAdapter irDeviceListAdapter;
    /**
     * Rows shown by the adapter. initData only appends to this list, so any reload must clear it
     * first, as onRestart does.
     */
    private ArrayList<DeviceInfo> list;
    /**
     * Serial number from the "sn" extra, passed to most child screens and to the delete request.
     */
    public String sn;
    /**
     * Reused for each launch and replaced with a new Bundle every time, so no extras carry over
     * between screens.
     */
    private Bundle bundle;
    private String device_name;
    /**
     * The parent device this screen was opened for. Its product_id selects the rows, and its
     * device_id is what the delete button removes.
     */
    private DeviceInfo deviceInfo;
    @Bind(R.id.bt_ok)
    Button bt_ok;

    private DeleteDeviceMode deleteDeviceMode;
    /**
     * Kept so initData adds the divider only on its first run. RecyclerView stacks item
     * decorations, so each reload would otherwise draw another divider.
     */
    private DividerItemDecoration dividerItemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras with "sn" and a serializable "DeviceInfo". getExtras
        // returns null when there are none, and the reads below would then throw.
        Bundle extras = getIntent().getExtras();
        setContentView(R.layout.activity_irdevice_list);
        // Must run after setContentView and before the bound views, such as bt_ok, are used below.
        ButterKnife.bind(this);
        // Created before initData, which appends to it.
        list = new ArrayList<>();
        sn = extras.getString("sn");
        setRightLayout(R.mipmap.ic_tianjia);
        deviceInfo = (DeviceInfo) extras.getSerializable("DeviceInfo");
        device_name = deviceInfo.getDevice_name();
        // The title and the delete button text both build on the parent's device name.
        setTitle(device_name + "设备列表");
        bt_ok.setText("删除" + device_name);
        initData();
    }

    public void initData() {
        String soft_ver = deviceInfo.getSoft_ver();
        String hard_ver = deviceInfo.getHard_ver();
        String model = deviceInfo.getModel();
        // For model M1, hard_ver H2 and soft_ver S3 this shows "固定版本:M1 H2S3", because hard_ver
        // and soft_ver are joined with no separator.
        tvVersion.setText("固定版本:" + model + " " + hard_ver + soft_ver);
        deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        int product_id = deviceInfo.getProduct_id();
        // Keeps rows whose product_type is "IR", whose product_id equals the parent's, and whose
        // device_attr is not "IR". For a parent with product_id 5, a row {IR, 5, TVBox} is listed
        // and a row {IR, 5, IR} is not.
        for (int i = 0; i < deviceInfos.size(); i++) {
            // This loop variable shadows the deviceInfo field only inside the loop; product_id was
            // already read from the field.
            DeviceInfo deviceInfo = deviceInfos.get(i);
            if (deviceInfo.getProduct_type().equals("IR")) {
                if (product_id == deviceInfo.getProduct_id()) {
                    if (!deviceInfo.getDevice_attr().equals("IR")) {
                        list.add(deviceInfo);
                    }
                }
            }
        }
        // Every call sets a new adapter and layout manager, so a reload replaces the old adapter
        // instead of notifying it.
        irDeviceListAdapter = new IRDeviceListAdapter(this, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (dividerItemDecoration == null) {
            dividerItemDecoration = new DividerItemDecoration(this, 1);
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        mRecyclerView.setAdapter(irDeviceListAdapter);

        // The callback gets the tapped child view and the row's DeviceInfo. That DeviceInfo is
        // what goes into the extras, while list.get(position) decides the destination.
        irDeviceListAdapter.setOnitemLintenr(new IRDeviceListAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View v, int position, DeviceInfo deviceInfo) {
                switch (v.getId()) {
                    case R.id.mrelayout:
                        DeviceInfo deviceInfo1 = list.get(position);
                        // A DVD row opens InfraRedActivity only when the passed deviceInfo has
                        // product_type IR. Otherwise it falls to the later DVD branch, which
                        // starts nothing.
                        if (deviceInfo1.getDevice_attr().equals("DVD") && deviceInfo.getProduct_type().equals("IR")) {
                            Intent intent = new Intent(getBaseContext(), InfraRedActivity.class);
                            bundle = new Bundle();
                            bundle.putString("sn", sn);
                            bundle.putSerializable("DeviceInfo", deviceInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        } else if ("Television".equals(deviceInfo1.getDevice_attr())) {
                            if (deviceInfo1!=null && deviceInfo1.getProduct_type().equals("IR")) {
                                // A type_id counts as set only if it is non-null, non-empty and
                                // not the text "null". A set type_id opens TVMKActivity,
                                // and anything else opens SetTopBoxActivity.
                                if(deviceInfo1.getType_id()!=null && !deviceInfo1.getType_id().equals("") && !deviceInfo1.getType_id().equals("null")) {
                                    Intent intent = new Intent(getBaseContext(), TVMKActivity.class);
                                    bundle = new Bundle();
                                    bundle.putString("sn", sn);
                                    // TVMKActivity gets the lower-case "deviceInfo" key, while
                                    // SetTopBoxActivity gets "DeviceInfo".
                                    bundle.putSerializable("deviceInfo", deviceInfo);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(getBaseContext(), SetTopBoxActivity.class);
                                    bundle = new Bundle();
                                    bundle.putString("sn", sn);
                                    bundle.putSerializable("DeviceInfo", deviceInfo);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            } else {
                                // Television rows whose product_type is not IR also open
                                // SetTopBoxActivity.
                                Intent intent = new Intent(getBaseContext(), SetTopBoxActivity.class);
                                bundle = new Bundle();
                                bundle.putString("sn", sn);
                                bundle.putSerializable("DeviceInfo", deviceInfo);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        } else if ("Thermostat".equals(deviceInfo1.getDevice_attr())) {
                            Intent intent = new Intent(getBaseContext(), IRThermostatStudyActivity.class);
                            // A local Bundle shadows the field here, and no sn is put in for the
                            // thermostat screen.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("deviceInfo", deviceInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if ("pj".equals(deviceInfo1.getDevice_attr())) {
                            Intent intent = new Intent(getBaseContext(), ProjectorActivity.class);
                            bundle = new Bundle();
                            bundle.putString("sn", sn);
                            bundle.putSerializable("DeviceInfo", deviceInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if ("DVD".equals(deviceInfo1.getDevice_attr())) {

                        } else if ("TVBox".equals(deviceInfo1.getDevice_attr())) {
                            // TVBox rows share SetTopBoxActivity with the Television rows that
                            // lack a set type_id.
                            Intent intent = new Intent(getBaseContext(), SetTopBoxActivity.class);
                            bundle = new Bundle();
                            bundle.putString("sn", sn);
                            bundle.putSerializable("DeviceInfo", deviceInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if ("UnitAC".equals(deviceInfo1.getDevice_attr())) {
                            // For UnitAC only IR products start a screen. Data Transport,
                            // Thermostat and any other product_type leave the tap without effect.
                            if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("Data Transport")) {

                            } else if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("Thermostat")) {

                            } else if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("IR")) {
                                // A set type_id opens AirconditionMKActivity, with "deviceInfo"
                                // and isIR=true put directly on the intent. Otherwise
                                // AirConditionerActivity gets sn and "DeviceInfo".
                                if(deviceInfo1.getType_id()!=null && !deviceInfo1.getType_id().equals("") && !deviceInfo1.getType_id().equals("null")){
                                    Intent intent = new Intent(getBaseContext(), AirconditionMKActivity.class);
                                    intent.putExtra("deviceInfo",deviceInfo);
                                    intent.putExtra("isIR",true);
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(getBaseContext(), AirConditionerActivity.class);
                                    bundle = new Bundle();
                                    bundle.putString("sn", sn);
                                    bundle.putSerializable("DeviceInfo", deviceInfo);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }

                        } else if ("CentralAC".equals(deviceInfo1.getDevice_attr())) {
                            // CentralAC rows follow the same routing as UnitAC.
                            if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("Data Transport")) {

                            } else if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("Thermostat")) {

                            } else if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("IR")) {
                                if(deviceInfo1.getType_id()!=null && !deviceInfo1.getType_id().equals("") && !deviceInfo1.getType_id().equals("null")){
                                    Intent intent = new Intent(getBaseContext(), AirconditionMKActivity.class);
                                    intent.putExtra("deviceInfo",deviceInfo);
                                    intent.putExtra("isIR",true);
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(getBaseContext(), AirConditionerActivity.class);
                                    bundle = new Bundle();
                                    bundle.putString("sn", sn);
                                    bundle.putSerializable("DeviceInfo", deviceInfo);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                            }
                        } else if ("BMusic".equals(deviceInfo1.getDevice_attr())) {

                        } else if ("CustomDev".equals(deviceInfo1.getDevice_attr())) {
                            Intent intent = new Intent(getBaseContext(), InfraredCustomActivity.class);
                            bundle = new Bundle();
                            bundle.putString("sn", sn);
                            bundle.putSerializable("DeviceInfo", deviceInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if ("FloorHeating".equals(deviceInfo1.getDevice_attr())) {

                        } else if ("AirContidion".equals(deviceInfo1.getDevice_attr())) {
                            // This branch does not check product_type. A row without a set type_id
                            // goes to AirconditionHWActivity, which gets no sn.
                            if(deviceInfo1!=null && deviceInfo1.getType_id()!=null && !deviceInfo1.getType_id().equals("") && !deviceInfo1.getType_id().equals("null")){
                                Intent intent = new Intent(getBaseContext(), AirconditionMKActivity.class);
                                intent.putExtra("deviceInfo",deviceInfo);
                                intent.putExtra("isIR",true);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getBaseContext(), AirconditionHWActivity.class);
                                intent.putExtra("deviceInfo",deviceInfo);
                                startActivity(intent);
                            }

                        }
                        // These rows reach this point without starting a screen: BMusic,
                        // FloorHeating, unlisted device_attr values, non-IR DVD rows, and non-IR
                        // UnitAC or CentralAC rows.
                        break;
                    case R.id.img_edit:
                        // The edit icon opens IRDeviceItemActivity for the tapped row, whatever
                        // its device_attr.
                        Intent intent = new Intent(getBaseContext(), IRDeviceItemActivity.class);
                        bundle = new Bundle();
                        bundle.putString("sn", sn);
                        bundle.putSerializable("DeviceInfo", deviceInfo);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void setOnRightClick() {
        // Opens AddDeviceActivity for this parent with isadd set to false. Devices added there
        // show up when onRestart reloads the list.
        Intent intent = new Intent(getBaseContext(), AddDeviceActivity.class);
        bundle = new Bundle();
        bundle.putString("sn", sn);
        bundle.putSerializable("DeviceInfo", deviceInfo);
        bundle.putBoolean("isadd", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        // Rebuilds the list once for each stored row with the parent's device_id. With one
        // matching row, list is cleared and refilled once. If the parent's row is gone, nothing
        // matches and the old list stays on screen.
        int device_id = deviceInfo.getDevice_id();
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getDevice_id() == device_id) {
                list.clear();
                initData();
            }
        }
    }

    @OnClick({R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // A confirm dialog guards the delete, and only its yes button sends the request.
                final DeleteIRItemDialog deleteDialog = new DeleteIRItemDialog(this);
                deleteDialog.show();
                deleteDialog.setOnYesClickListener(new DeleteIRItemDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        deleteDialog.dismiss();
                        // The loading indicator stays until onDeleteDeviceLError closes it or the
                        // success callback finishes the activity.
                        showLoading(true);
                        // The mode reports back through this activity's DeleteDeviceListener
                        // methods.
                        deleteDeviceMode = new DeleteDeviceMode(IRDeviceListActivity.this);
                        // Asks for removal of the parent device, identified by the serial number
                        // and the parent's device_id.
                        deleteDeviceMode.requestData(sn, deviceInfo.getDevice_id());
                    }
                });
                deleteDialog.setOnNoClickListener(new DeleteIRItemDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        deleteDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onDeleteDeviceLSuccess() {
        // The local row is removed only after the request succeeds. For each stored row that
        // shares the parent's device_id, the loop calls delete with the parent entity.
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfo.getDevice_id() == deviceInfos.get(i).getDevice_id()) {
                deviceInfoDao.delete(deviceInfo);
            }
        }
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        // Finishing returns to the previous screen, so this list is not reloaded.
        finish();
    }

    @Override
    public void onDeleteDeviceLError(String error) {
        // The error text from DeleteDeviceMode is shown as it is, and the screen stays open so the
        // user can try again.
        closeLoading();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The edit callbacks of DeleteDeviceListener do nothing on this screen.
     */
    @Override
    public void onDeviceEditLSuccess(DeviceModel result) {

    }

    @Override
    public void ondeviceEditLError(String error) {

    }
}
