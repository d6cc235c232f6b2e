/*
 * Shows, for the device passed in through the launching intent, a list of locally stored devices
 * whose product type is "Data Transport" and whose attribute is UnitAC, CentralAC, BMusic or
 * CustomDev, and opens a protocol or edit screen for each. On creation it asks BaudRateMode for
 * the device's serial settings. The BaudRateListener callbacks close the loading indicator, and on
 * success they build a ParameterSettingDialog pre-filled with baud rate, parity and stop bits.
 * Pressing the settings button shows that dialog, and confirming sends the edited values back
 * through BaudRateMode.setBaud. The list is rebuilt from the database in onCreate and again in
 * onRestart, so devices added from the add screen appear on return.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.IRDeviceListAdapter;
import com.jalmetec.smartfamily.bean.BaudRateBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.BaudRateListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.BaudRateMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.IRDeviceItemActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.ParameterSettingDialog;

import java.util.ArrayList;
import java.util.List;

public class AgreementTransformationActivity extends BWBaseActivity implements BaudRateListener {
    @Bind(R.id.bt_ars)
    Button btArs;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.bt_ok)
    Button btOk;
    /**
     * Created by the settings button when none exists, or replaced each time onBaudRateSuccess
     * delivers values; the button shows whichever instance is held at that moment.
     */
    private ParameterSettingDialog parameterSettingDialog;
    /**
     * The device this screen was opened for, read from the "DeviceInfo" extra; its id is used both
     * for the initial baud request and as the first value of the setBaud payload.
     */
    private DeviceInfo deviceInfo;
    private BaudRateMode baudRateMode;
    private IRDeviceListAdapter irDeviceListAdapter;
    /**
     * Backing list handed to the adapter; row click positions index into it.
     */
    private ArrayList<DeviceInfo> list;
    private String device_name;
    /**
     * Reused by setOnRightClick and the edit-icon click, while the row branches declare their own
     * local bundles.
     */
    private Bundle bundle;
    private String sn;
    private DeviceInfoDao deviceInfoDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must contain "sn" and a serializable "DeviceInfo"; the reads below assume
        // both are present.
        Bundle bundle = getIntent().getExtras();
        setContentView(R.layout.activity_agreement_thans);
        ButterKnife.bind(this);
        sn = bundle.getString("sn");

        setRightLayout(R.mipmap.ic_tianjia);

        deviceInfo = (DeviceInfo) bundle.getSerializable("DeviceInfo");
        device_name = deviceInfo.getDevice_name();
        setTitle(device_name + "设备列表");
        btOk.setText("删除" + device_name);
        baudRateMode = new BaudRateMode(this);
        // The loading indicator stays up until one of the BaudRateListener callbacks calls
        // closeLoading.
        showLoading(true);
        baudRateMode.requestData(sn, deviceInfo.getDevice_id());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // initData writes to tvVersion and mRecyclerView, so it has to run after ButterKnife.bind.
        initData();
        Log.i(TAG, "Product_id" + deviceInfo.getProduct_id());


    }


    @Override
    public void setOnRightClick() {
        // Forwards the same sn and DeviceInfo this screen received, so the add screen works on the
        // same device.
        Intent intent = new Intent(getBaseContext(), AddNewDeviceActivity.class);
        bundle = new Bundle();
        bundle.putString("sn", sn);
        bundle.putSerializable("DeviceInfo", deviceInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initData() {
        // A fresh list on every call, so a rebuild from onRestart replaces the rows instead of
        // appending duplicates.
        list = new ArrayList();
        String soft_ver = deviceInfo.getSoft_ver();
        String hard_ver = deviceInfo.getHard_ver();
        String model = deviceInfo.getModel();
        // Hardware and software versions are joined with no separator: model "M", hard "1.0", soft
        // "2.0" gives "M 1.02.0" after the label.
        tvVersion.setText("固定版本:" + model + " " + hard_ver + soft_ver);
        deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        // Loads every stored device; the loop keeps only those whose product type is "Data
        // Transport" and whose attribute is one of the four listed values.
        List<DeviceInfo> deviceInfos = deviceInfoDao.loadAll();
        int product_id = deviceInfo.getProduct_id();
        for (int i = 0; i < deviceInfos.size(); i++) {
            DeviceInfo deviceInfo = deviceInfos.get(i);

            String device_attr = deviceInfo.getDevice_attr();
            // equals is called on the stored strings, so each row is expected to have a non-null
            // product type and attribute.
            if (deviceInfo.getProduct_type().equals("Data Transport")) {
                if (device_attr.equals("UnitAC") || device_attr.equals("CentralAC")
                        || device_attr.equals("BMusic") || device_attr.equals("CustomDev")) {

                    list.add(deviceInfo);
                }
            }
        }

        irDeviceListAdapter = new IRDeviceListAdapter(this, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(irDeviceListAdapter);
        // The clicked view's id tells a tap on the row layout apart from a tap on its edit icon.
        irDeviceListAdapter.setOnitemLintenr(new IRDeviceListAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View v, int position, DeviceInfo deviceInfo) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.mrelayout:
                        // The attribute of the row at this position picks the target: BMusic opens
                        // AgreementMusicActivity with sn, UnitAC and CentralAC open
                        // AirConditioningProtocolActivity, and CustomDev opens
                        // AgreementCustomActivity.
                        DeviceInfo deviceInfo1 = list.get(position);
                        if ("BMusic".equals(deviceInfo1.getDevice_attr())) {
                            if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("Data Transport")) {

                                intent = new Intent(getBaseContext(), AgreementMusicActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("sn", sn);
                                // The DeviceInfo passed on is the one the adapter hands to this
                                // callback.
                                bundle.putSerializable("DeviceInfo", deviceInfo);

                                intent.putExtras(bundle);
                                startActivity(intent);
                            }


                        } else if ("UnitAC".equals(deviceInfo1.getDevice_attr())) {
                            if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("Data Transport")) {

                                // Only the DeviceInfo extra is passed here, without sn.
                                intent = new Intent(getBaseContext(), AirConditioningProtocolActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DeviceInfo", deviceInfo);

                                intent.putExtras(bundle);
                                startActivity(intent);

                            } else if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("Thermostat")) {

                            } else if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("IR")) {
                                if (deviceInfo1.getType_id() != null && !deviceInfo1.getType_id().equals("")) {
                                    if (!deviceInfo1.getType_id().equals("null")) {


                                    }
                                }


                            }

                        } else if ("CentralAC".equals(deviceInfo1.getDevice_attr())) {
                            if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("Data Transport")) {
                                intent = new Intent(getBaseContext(), AirConditioningProtocolActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DeviceInfo", deviceInfo);

                                intent.putExtras(bundle);
                                startActivity(intent);

                            } else if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("Thermostat")) {

                            } else if (deviceInfo1 != null && deviceInfo1.getProduct_type().equals("IR")) {
                                if (deviceInfo1.getType_id() != null && !deviceInfo1.getType_id().equals("")) {
                                    if (!deviceInfo1.getType_id().equals("null")) {


                                    }
                                }


                            }

                        } else if ("CustomDev".equals(deviceInfo1.getDevice_attr())) {
                            intent = new Intent(getBaseContext(), AgreementCustomActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DeviceInfo", deviceInfo);

                            intent.putExtras(bundle);
                            startActivity(intent);

                        }

                        break;

                    case R.id.img_edit:


                        // The edit icon opens IRDeviceItemActivity with sn and the tapped device,
                        // whatever its attribute.
                        intent = new Intent(getBaseContext(), IRDeviceItemActivity.class);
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

    @OnClick(R.id.bt_ars)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bt_ars:
                // Reuses an existing dialog, which may be the one onBaudRateSuccess filled with
                // fetched values.
                if (parameterSettingDialog != null) {
                    parameterSettingDialog.show();
                } else {
                    parameterSettingDialog = new ParameterSettingDialog(this);
                    parameterSettingDialog.show();
                }
                // Listeners are set on every press, so a dialog newly built by onBaudRateSuccess
                // also gets them before use.
                parameterSettingDialog.setOnNoClickListener(new ParameterSettingDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        parameterSettingDialog.dismiss();
                    }
                });
                parameterSettingDialog.setOnYesClickListener(new ParameterSettingDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        parameterSettingDialog.dismiss();

                    }


                    @Override
                    public void onClickListener(Object[] objects) {


                        // The dialog fills the array; slot 0 is overwritten with this device's id,
                        // so setBaud receives the device id followed by the dialog's values.
                        objects[0] = deviceInfo.getDevice_id();
                        showLoading(true);
                        baudRateMode.setBaud(sn, objects);
                        parameterSettingDialog.dismiss();
                    }


                });
                break;


        }
    }


    @Override
    public void onBaudRateSuccess(BaudRateBean baudRateBean) {
        int baud = baudRateBean.getBaud();
        int parity_bit = baudRateBean.getParity_bit();
        int stop_bit = baudRateBean.getStop_bit();
        closeLoading();
        // Builds a new dialog carrying the fetched values without showing it; it appears only when
        // the settings button is pressed.
        parameterSettingDialog = new ParameterSettingDialog(this);
        // The integer baud becomes text for the dialog, for example 9600 becomes "9600".
        parameterSettingDialog.setBotelv(baud + "");
        // Parity code 0, 1 and 2 select the no-parity, odd and even labels; any other code leaves
        // the parity field as the dialog sets it by default.
        if (parity_bit == 0) {
            parameterSettingDialog.setJyan("无校验");
        } else if (parity_bit == 1) {
            parameterSettingDialog.setJyan("奇校验");
        } else if (parity_bit == 2) {
            parameterSettingDialog.setJyan("偶校验");
        }

        parameterSettingDialog.setTHwei(stop_bit + "");

    }

    @Override
    public void onBaudRateError(String msg) {
        closeLoading();
        Toasts.showShort(this, msg);
    }

    /**
     * A successful write only closes the loading indicator; the settings are not fetched again.
     */
    @Override
    public void onsetBaudSuccess() {
        closeLoading();
    }

    @Override
    public void onsetBaudError(String msg) {
        closeLoading();
        Toasts.showShort(this, msg);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the list and attaches a new adapter, picking up devices saved while another
        // screen was on top.
        initData();
        irDeviceListAdapter.notifyDataSetChanged();
    }
}
