/*
 * Drives the cloud intercom screen. At creation it requests an access token for the current user,
 * then the apartment list, then walks the apartments in order until one has at least one door
 * monitor, and shows that pair or a no-device state. The fields list, currentIndex, apartmentInfo
 * and monitorInfo are shared by every callback and decide what showView draws and which clicks
 * onViewClicked allows. Other screens return through onActivityResult to switch apartment, reload
 * the list, bind an apartment from a scanned code or open a lock from a scanned code. Each server
 * step runs as an SDK command whose callbacks continue the chain.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.voip.sdk.EVVoipAccount;
import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.apartment.BindApartmentByCodeCommand;
import com.cynonex.weiju.command.apartment.ObtainApartmentListCommand;
import com.cynonex.weiju.command.token.AccessTokenCommand;
import com.cynonex.weiju.command.unlock.CodeUnlockCommand;
import com.cynonex.weiju.command.voip.ObtainMonitorListCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.cynonex.weiju.info.voip.MonitorInfoList;
import com.google.zxing.activity.CaptureActivity;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class YunVedioActivity extends BaseActivity {

    //切换住宅
    public static final int SWITCHHOUSE_REQUESTCODE = 0;
    /**
     * Result code meaning the extras carry a chosen apartmentInfo and monitorInfo, which
     * onActivityResult applies at once.
     */
    public static final int SWITCHHOUSE_RESULTCODE = 1;
    /**
     * Result code meaning no pair was chosen. With isDataChange set, it clears the selection and
     * restarts the whole lookup from index 0.
     */
    public static final int SWITCHHOUSE_NODATA_RESULTCODE = 99;
    //扫码绑定住宅、扫码开锁
    public static final int SCARQR_REQUESTCODE = 2;
    /**
     * Result code that sends the scanned text to bindHouse, unless the request was the unlock
     * scan.
     */
    public static final int SCARQR_RESULTCODE = 3;
    /**
     * Request code for the unlock scan. onActivityResult checks it by request code alone, so the
     * unlock path runs whatever result code comes back with non-null data.
     */
    public static final int SCANQR_UNLOCK_REQUESTCODE = 4;

    @Bind(R.id.tv_device_name)
    TextView tvDeviceName;
    @Bind(R.id.tv_device_address)
    TextView tvDeviceAddress;
    @Bind(R.id.tv_device_nodata)
    TextView tvDeviceNodata;
    @Bind(R.id.ibtn_bind_device)
    Button ibtnBindDevice;
    @Bind(R.id.ll_showData)
    LinearLayout llShowData;

    /**
     * Apartments from the latest list query, with bound ones appended by bindHouse. It stays null
     * until a query or bind succeeds, which onFuncBtnClick checks.
     */
    private List<ApartmentInfo> list;
    private UserInfoBean userInfoBean;
    /**
     * Position of the next apartment getHouseDetail will query. It survives between lookups and is
     * reset to 0 only in the no-data switch result.
     */
    private int currentIndex = 0;
    /**
     * Set together with monitorInfo when a usable pair is found or chosen; showView clears both
     * otherwise. While it is null, every click except the bind button is blocked.
     */
    private ApartmentInfo apartmentInfo;
    private MonitorInfo monitorInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_vedio);
        ButterKnife.bind(this);
        setTitle("云对讲");

        // initData must run first because loginWeju reads the user id from userInfoBean.
        initData();
        // The dialog stays open across the token, list and monitor steps and is closed by
        // whichever callback ends the chain.
        showLoadingDialog(true, "获取数据中...");
        loginWeju();
    }

    private void initData() {
        MyApp myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
    }


    private void loginWeju() {
        // The token is requested for the logged-in user's id. Success continues straight to
        // getDeviceList; failure closes the dialog and shows the SDK status and message.
        AccessTokenCommand command = new AccessTokenCommand(getApplicationContext(), "YOUR_WEIJU_APP_ID",
                "YOUR_WEIJU_APP_SECRET", userInfoBean.getUserId(), 0);
        command.setCallback(new CommandCallback() {
            @Override
            public void onSuccess() {
                // 执行命令成功，在此处处理成功逻辑
                Log.d("YunVedio----------", "申请成功");

                getDeviceList();
            }

            @Override
            public void onFailure(CommandError error) {
                // 执行命令失败，在此处处理失败逻辑
                closeLoadingDialog();
                Toast toast = Toast.makeText(getApplicationContext(),
                        "申请失败 " + "错误码 " + error.getStatus() + " 错误描述 " + error.getMessage(),
                        Toast.LENGTH_LONG);
                toast.show();
            }
        });
        WeijuManage.execute(command);
    }


    @OnClick({R.id.ibtn_bind_device, R.id.ll_unlock_sbks, R.id.ll_unlock_smks, R.id.ll_unlock_ksmm, R.id.ll_unlock_rlsb})
    public void onViewClicked(View view) {
        // The bind button works with or without a bound apartment. All four unlock rows need
        // apartmentInfo, so they stop here with a toast when none is set.
        if (view.getId() == R.id.ibtn_bind_device) {

        } else {
            if (apartmentInfo == null) {
                Toasts.showShort(this, "住宅暂未绑定设备!");
                return;
            }
        }
        switch (view.getId()) {
            case R.id.ibtn_bind_device://绑定设备
                // The same button has two roles, matching the label showView gives it: scan a code
                // to bind an apartment when none is set, otherwise open the door video for the
                // current pair.
                if (apartmentInfo == null) {

                    Intent intent = new Intent(this, CaptureActivity.class);
                    intent.putExtra("isYunVedio", true);
                    startActivityForResult(intent, SCARQR_REQUESTCODE);

                } else {
                    //查看门口视频
                    Intent intent = new Intent(this, LookVedioActivity.class);
                    intent.putExtra("monitorInfo", monitorInfo);
                    intent.putExtra("apartmentInfo", apartmentInfo);
                    startActivity(intent);
                }
                break;
            case R.id.ll_unlock_sbks://声波开锁
                Intent intent = new Intent(this, SoundWaveUnlockActivity.class);
                intent.putExtra("apartmentInfo", apartmentInfo);
                startActivity(intent);
                break;
            case R.id.ll_unlock_smks://扫描开锁
                Intent intent1 = new Intent(this, CaptureActivity.class);
                intent1.putExtra("isYunVedio", true);
                // Uses its own request code so that onActivityResult sends the result to
                // scanQrUnlock rather than bindHouse.
                startActivityForResult(intent1, SCANQR_UNLOCK_REQUESTCODE);
                break;
            case R.id.ll_unlock_rlsb://人脸识别
                Intent intent2 = new Intent(this, FaceSoundActivity.class);
                intent2.putExtra("apartmentInfo", apartmentInfo);
                startActivity(intent2);
                break;
            case R.id.ll_unlock_ksmm://快速密码
                Intent intent3 = new Intent(this, PwdUnlockActivity.class);
                intent3.putExtra("apartmentInfo", apartmentInfo);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * 查询住宅列表
     */
    public void getDeviceList() {
        // One request for up to 20 apartments from cursor 0, with the current time as the start
        // time.
        ObtainApartmentListCommand apartmentListCommand = new ObtainApartmentListCommand(getApplicationContext());
        apartmentListCommand.setCount(20);
        apartmentListCommand.setCursor(0);
        apartmentListCommand.setStartTime(new Date(System.currentTimeMillis()));
        apartmentListCommand.setCallback(new InfoCallback<ApartmentInfoList>() {
            @Override
            public void onSuccess(ApartmentInfoList apartmentInfoList) {
                list = apartmentInfoList.getList();
                LogUtil.e("apartmentInfoList==" + list.size());
                // An empty list has nothing to walk, so the chain ends here and showView draws the
                // no-device state. Otherwise getHouseDetail closes the dialog when its walk
                // finishes.
                if (list.size() == 0) {//没获取到住宅列表直接获取显示详情
                    closeLoadingDialog();
                    showView();
                } else {
                    getHouseDetail();
                }
            }

            @Override
            public void onFailure(CommandError error) {
                // 执行命令失败，在此处处理失败逻辑
                closeLoadingDialog();
                Log.e("YunVedio----------", "查询住在列表失败 " + "错误码 " + error.getStatus() + " message:"
                        + error.getMessage());
            }
        });
        WeijuManage.execute(apartmentListCommand);
    }

    /**
     * 查询详情
     */
    private void getHouseDetail() {
        int size = list.size();
        // Walks the apartments one request at a time. Each empty monitor list advances
        // currentIndex and calls this method again from the callback, until a monitor is found or
        // the index passes the end. For example, with three apartments where index 0 has no
        // monitors and index 1 has two, the second call stops at index 1 and keeps the first of
        // its two monitors.
        if (currentIndex < size) {
            // This local shadows the field, so the field is written only on success, through
            // YunVedioActivity.this.
            ApartmentInfo apartmentInfo = list.get(currentIndex);

            ObtainMonitorListCommand obtainMonitorListCommand = new ObtainMonitorListCommand(getApplicationContext(), apartmentInfo.getId());
            obtainMonitorListCommand.setCount(20);
            obtainMonitorListCommand.setCursor(0);
            obtainMonitorListCommand.setStartTime(new Date(System.currentTimeMillis()));
            obtainMonitorListCommand.setCallback(new InfoCallback<MonitorInfoList>() {
                @Override
                public void onSuccess(MonitorInfoList monitorInfoList) {
                    // 执行命令成功，在此处处理成功逻辑
                    List<MonitorInfo> list = monitorInfoList.getList();
                    if (list.size() == 0) {//住宅下没有设备  获取下一个住宅对应的门口机
                        currentIndex++;
                        getHouseDetail();
                    } else {//获取到门口机  显示影像
                        closeLoadingDialog();

                        monitorInfo = list.get(0);
                        YunVedioActivity.this.apartmentInfo = apartmentInfo;
                        showView();
                    }
                }

                @Override
                public void onFailure(CommandError error) {
                    // 执行命令失败，在此处处理失败逻辑
                    closeLoadingDialog();
                    Log.e("YunVedio----------", "申请监视列表失败 " + "" + error.getStatus() + " "
                            + error.getMessage());
                }
            });
            WeijuManage.execute(obtainMonitorListCommand);
        } else {//获取所有住宅门口机也没有找到 显示暂未绑定设备
            closeLoadingDialog();
            showView();
        }
    }

    /**
     * 显示界面
     */
    private void showView() {
        // Any missing piece, including an empty list, counts as no device and clears both fields
        // so that the unlock clicks are blocked. The bind label then matches the scan branch of
        // onViewClicked.
        if (list.size() == 0 || (monitorInfo == null) || (apartmentInfo == null)) {
            apartmentInfo = null;
            monitorInfo = null;

            llShowData.setVisibility(View.GONE);
            tvDeviceNodata.setVisibility(View.VISIBLE);
            ibtnBindDevice.setText("绑定住宅");
            Toasts.showShort(this, "住宅暂未绑定设备!");
            goneRight();//右侧按键隐藏
        } else {
            // With a full pair the right-hand button is shown for switching apartments, and the
            // button label matches the video branch of onViewClicked.
            setFuncBtn(true, "切换住宅");
            llShowData.setVisibility(View.VISIBLE);
            tvDeviceNodata.setVisibility(View.GONE);

            tvDeviceName.setText(monitorInfo.getName());
            tvDeviceAddress.setText(apartmentInfo.getName());
            ibtnBindDevice.setText("查看门口影像");
        }
    }

    /**
     * 切换住宅
     */
    @Override
    public void onFuncBtnClick() {
        // list is null until the first list query or bind succeeds. It is passed as a Serializable
        // extra, so its runtime type must implement Serializable or the cast throws.
        if (list != null) {
            Intent intent = new Intent(this, HouseListActivity.class);
            intent.putExtra("list", (Serializable) list);
            startActivityForResult(intent, SWITCHHOUSE_REQUESTCODE);
        } else {
            Toasts.showShort(this, "数据错误!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Result codes are tested before request codes, so these two switch codes take effect
            // whichever screen returned them.
            if (resultCode == SWITCHHOUSE_RESULTCODE) {
                apartmentInfo = (ApartmentInfo) data.getSerializableExtra("apartmentInfo");
                monitorInfo = (MonitorInfo) data.getSerializableExtra("monitorInfo");
                boolean isDataChange = data.getBooleanExtra("isDataChange", false);
                // The chosen pair is shown at once while getDeviceList_Again replaces the list;
                // currentIndex is left as it was.
                if (isDataChange) {
                    getDeviceList_Again();
                }
                showView();
            } else if (resultCode == SWITCHHOUSE_NODATA_RESULTCODE) {
                boolean isDataChange = data.getBooleanExtra("isDataChange", false);
                LogUtil.e("isDataChange==" + isDataChange);
                if (isDataChange) {
                    // Clearing the index and both fields makes the restarted lookup begin again at
                    // the first apartment.
                    currentIndex = 0;
                    apartmentInfo = null;
                    monitorInfo = null;
                    showLoadingDialog(true);
                    getDeviceList();
                }
            } else if (resultCode == SCARQR_RESULTCODE && requestCode != SCANQR_UNLOCK_REQUESTCODE) {//申请绑定住宅
                String result = data.getStringExtra("qr_scan_result");
                bindHouse(result);
            } else if (requestCode == SCANQR_UNLOCK_REQUESTCODE) {//扫码开锁
                String result = data.getStringExtra("qr_scan_result");
                scanQrUnlock(result);
            }
        }
    }

    /**
     * 扫码开锁
     */
    private void scanQrUnlock(String result) {
        // A null or empty scan shows a retry toast. A code with no query part, or whose type
        // parameter is not 2, is dropped without any message.
        if (result != null && !TextUtils.isEmpty(result)) {
            String type = null;
            Map<String, String> map = YunVedioHelper.getQueryMap(result);
            if (map != null) {
                type = map.get("type");
            }
            if (type != null && type.equals("2")) {
                String str = map.get("str");
                // apartmentInfo is not checked here; the scan that leads here is started from
                // onViewClicked after its apartmentInfo check. str is null if the code had no str
                // parameter.
                CodeUnlockCommand codeUnlockCommand = new CodeUnlockCommand(getApplicationContext(), str, apartmentInfo.getId());
                codeUnlockCommand.setCallback(new CommandCallback() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(getApplicationContext(), "扫码开锁成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(CommandError commandError) {
                        Toast.makeText(getApplicationContext(), "扫码开锁失败 "
                                + "错误码 " + commandError.getStatus() + " message:" + commandError.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
                WeijuManage.execute(codeUnlockCommand);
            }
        } else {
            Toasts.showShort(this, "扫码开锁失败,请重新扫描!");
        }
    }

    /**
     * 申请绑定住宅
     */
    private void bindHouse(String result) {
        // Every path below closes this dialog, either directly or, after a successful bind,
        // through getHouseDetail.
        showLoadingDialog(true);

        String type = null;
        Map<String, String> map = YunVedioHelper.getQueryMap(result);
        if (map != null) {
            type = map.get("type");
        }
        // Only codes whose type parameter is 1 are bind codes. For example, a scanned address
        // ending in ?type=1&str=abc binds with str abc.
        if (type != null && type.equals("1")) {
            String str = map.get("str");
            BindApartmentByCodeCommand byCodeCommand = new BindApartmentByCodeCommand(getApplicationContext(), str);
            byCodeCommand.setCallback(new InfoCallback<ApartmentInfo>() {
                @Override
                public void onSuccess(ApartmentInfo apartmentInfo) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Appending keeps earlier indexes, and getHouseDetail resumes from
                    // currentIndex. So after a walk that ran past the end, the new apartment is
                    // the next one queried.
                    list.add(apartmentInfo);
                    getHouseDetail();
                    Toasts.showShort(YunVedioActivity.this, "绑定成功");
                }

                @Override
                public void onFailure(CommandError commandError) {
                    closeLoadingDialog();
                    Toasts.showShort(YunVedioActivity.this, "申请绑定住宅失败 " + "错误码 " + commandError.getStatus() + commandError.getMessage());
                    Log.e("YunVedio----------", "申请绑定住宅失败 " + "错误码 " + commandError.getStatus() + commandError.getMessage());
                }
            });
            WeijuManage.execute(byCodeCommand);
        } else {
            closeLoadingDialog();
            Toasts.showShort(this, "申请绑定住宅失败");
        }
    }

    /**
     * 查询住宅列表  切换住宅后调用
     */
    public void getDeviceList_Again() {
        // Runs the same query as getDeviceList but only replaces list: there is no monitor walk
        // and no redraw, so the pair chosen on the switch screen stays shown.
        ObtainApartmentListCommand apartmentListCommand = new ObtainApartmentListCommand(getApplicationContext());
        apartmentListCommand.setCount(20);
        apartmentListCommand.setCursor(0);
        apartmentListCommand.setStartTime(new Date(System.currentTimeMillis()));
        apartmentListCommand.setCallback(new InfoCallback<ApartmentInfoList>() {
            @Override
            public void onSuccess(ApartmentInfoList apartmentInfoList) {
                closeLoadingDialog();
                list = apartmentInfoList.getList();
            }

            @Override
            public void onFailure(CommandError error) {
                // 执行命令失败，在此处处理失败逻辑
                closeLoadingDialog();
                Log.e("YunVedio----------", "查询住在列表失败 " + "错误码 " + error.getStatus() + " message:"
                        + error.getMessage());

            }
        });
        WeijuManage.execute(apartmentListCommand);
    }


    private void initVoip() {
        // The listener is kept in YunVedioHelper's static field and is called after a successful
        // VoIP login, at which point MyApp.evVoipAccount holds the new account.
        YunVedioHelper.initVoip();

        YunVedioHelper.setVoipAccountStateCallback(new YunVedioHelper.VoipAccountStateCallback() {
            @Override
            public void callBack() {
                setVoipAccountStateCallback();
            }
        });
    }

    private void setVoipAccountStateCallback() {
        // Reads the account that initVoipAccount stored just before it invoked the listener. Each
        // of four account states becomes a toast; any other state shows nothing.
        MyApp.evVoipAccount
                .setAccountStateCallback(new EVVoipAccount.AccountStateCallback() {
                    @Override
                    public void onState(EVVoipAccount.AccountState state) {
                        if (EVVoipAccount.AccountState.ONLINE == state) {
                            Toasts.showShort(YunVedioActivity.this, "登录成功!");
                        } else if (EVVoipAccount.AccountState.OFFLINE == state) {
                            Toasts.showShort(YunVedioActivity.this, "离线");
                        } else if (EVVoipAccount.AccountState.LOGINPROCESS == state) {
                            Toasts.showShort(YunVedioActivity.this, "登录中...");
                        } else if (EVVoipAccount.AccountState.NONE == state) {
                            Toasts.showShort(YunVedioActivity.this, "未登录");
                        }
                    }
                });
    }

}
