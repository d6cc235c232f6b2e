/*
 * Lists the residences the caller passed in, with each residence's monitoring devices as child
 * rows, and returns the user's choice to the caller. On start it sends one device-list request per
 * residence, and each reply is stored in childHashMap under that residence's current index. The
 * toolbar button opens a QR scanner, and its scan binds a new residence. Each group's unbind
 * action removes its residence after a confirmation dialog. Choosing a device closes the screen
 * and returns that residence and device; leaving any other way returns
 * SWITCHHOUSE_NODATA_RESULTCODE, and both results carry isDataChange.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.apartment.BindApartmentByCodeCommand;
import com.cynonex.weiju.command.apartment.UnBindApartmentCommand;
import com.cynonex.weiju.command.voip.ObtainMonitorListCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.cynonex.weiju.info.voip.MonitorInfoList;
import com.google.zxing.activity.CaptureActivity;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.HouseListExLVAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseListActivity extends BaseActivity {

    /**
     * Result code sent back when the screen closes without a device being chosen.
     */
    public static final int SWITCHHOUSE_NODATA_RESULTCODE = 99;
    /**
     * Result code sent together with the chosen residence and device.
     */
    public static final int SWITCHHOUSE_RESULTCODE = 1;
    public static final int SCARQR_REQUESTCODE = 2;
    /**
     * Result code the scanner must return for its scan text to be used for binding.
     */
    public static final int SCARQR_RESULTCODE = 3;

    private boolean isDataChange = false;//房源列表数据是否发生改变
    private boolean isChoiceItem = false;

    @Bind(R.id.elv_house_list)
    ExpandableListView elvHouseList;
    private HouseListExLVAdapter adapter;

    private List<ApartmentInfo> list;// 住宅列表集合
    /**
     * Device lists keyed by group position, the apartment's current index into list.
     */
    private HashMap<Integer, List<MonitorInfo>> childHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        ButterKnife.bind(this);
        setTitle("住宅列表");
        // initData must run first because it builds the adapter that initView attaches, and
        // ButterKnife.bind has already filled elvHouseList by this point.
        initData();
        initView();
        setFuncBtn(true, "绑定住宅");
    }

    /**
     * Starts the QR scanner for a result; a returned scan reaches bindHouse through
     * onActivityResult.
     */
    @Override
    public void onFuncBtnClick() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("isYunVedio", true);
        startActivityForResult(intent, SCARQR_REQUESTCODE);
    }

    private void initData() {
        Intent intent = getIntent();
        // The caller must pass a serializable residence list under "list". This list is handed to
        // the adapter, and each later change to it is followed by notifyDataSetChanged.
        list = (List<ApartmentInfo>) intent.getSerializableExtra("list");
        childHashMap = new HashMap<>();

        adapter = new HouseListExLVAdapter(list, childHashMap);
        // childHashMap starts empty here and is filled only from the device request callbacks.
        getDeviceList();
    }

    private void initView() {
        elvHouseList.setAdapter(adapter);
        //adapter不设置监听，在这里设置监听
        adapter.setOnUnbindClickListener(new HouseListExLVAdapter.OnUnbindClickListener() {
            @Override
            public void unbind(int groupPosition) {
                // childItemClick asks for confirmation and, on success, removes this group's
                // residence.
                childItemClick(groupPosition);
            }
        });
        adapter.setOnChildItemClickListener(new HouseListExLVAdapter.OnChildItemClickListener() {
            @Override
            public void unbind(int groupPosition, int childPosition) {
                //房源列表中选中的房源
                ApartmentInfo apartmentInfo = list.get(groupPosition);
                List<MonitorInfo> monitorInfos = childHashMap.get(groupPosition);
                // Keys of childHashMap follow list indices, so the same groupPosition picks both
                // the residence and its device list.
                MonitorInfo monitorInfo = monitorInfos.get(childPosition);

                // Set before finish so that onBack and onKeyDown do not replace this result with
                // SWITCHHOUSE_NODATA_RESULTCODE.
                isChoiceItem = true;
                Intent intent = new Intent();
                intent.putExtra("apartmentInfo", apartmentInfo);
                intent.putExtra("monitorInfo", monitorInfo);
                intent.putExtra("isDataChange", isDataChange);
                setResult(SWITCHHOUSE_RESULTCODE, intent);
                finish();
            }
        });
    }

    /**
     * listview 点击解绑
     */
    private void childItemClick(int groupPosition) {
        // Kept as an object, not a position, so the success handler looks up its index again when
        // the reply arrives.
        final ApartmentInfo apartmentInfo = list.get(groupPosition);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("确定要解绑该住宅吗?");
        alertDialog.setNegativeButton("否", null);
        // The unbind request is sent only after the positive button; the negative button just
        // closes the dialog.
        alertDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showLoadingDialog(true);

                UnBindApartmentCommand command = new UnBindApartmentCommand(HouseListActivity.this, apartmentInfo.getId());

                command.setCallback(new CommandCallback() {
                    @Override
                    public void onSuccess() {
                        closeLoadingDialog();
                        // The list and map changes are posted to the UI thread, where the adapter
                        // is also notified.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The device lists of the rows below move up one position with their apartments.
                                int removed = list.indexOf(apartmentInfo);
                                list.remove(removed);
                                // With three residences and index 0 removed, k=0 takes entry 1 and
                                // k=1 takes entry 2; key 2 is then dropped, leaving keys 0 and 1.
                                for (int k = removed; k < list.size(); k++) {
                                    childHashMap.put(k, childHashMap.get(k + 1));
                                }
                                childHashMap.remove(list.size());
                                adapter.notifyDataSetChanged();
                                Toasts.showShort(HouseListActivity.this, "解绑成功");
                                // Lets the caller know on exit that the residence list changed.
                                isDataChange = true;
                            }
                        });
                    }

                    @Override
                    public void onFailure(CommandError error) {
                        closeLoadingDialog();
                        // On failure the list and map stay as they were; only the status and error
                        // are shown.
                        Toast.makeText(getApplicationContext(), "解绑失败 " + error.getStatus() + " " + error.getError(), 1).show();
                    }
                });

                WeijuManage.execute(command);

            }
        });
        alertDialog.show();
    }


    /**
     * 获取设备列表
     */
    public void getDeviceList() {
        // One request per residence. Replies find their row through indexOf on the residence, not
        // by this loop index.
        for (int i = 0; i < list.size(); i++) {
            getHouseDetail(i);
        }

    }

    /**
     * 获取指定位置住宅的监视设备列表
     */
    private void getHouseDetail(int i) {
        ApartmentInfo apartmentInfo = list.get(i);
        getHouseDevList(i, apartmentInfo);
    }

    /**
     * 申请监视设备列表
     */
    private void getHouseDevList(final int i, final ApartmentInfo apartmentInfo) {//监视设备列表
        ObtainMonitorListCommand command = new ObtainMonitorListCommand(getApplicationContext(), apartmentInfo.getId());
        // Asks for a page of 20 starting at cursor 0 with the current time; no further pages are
        // requested.
        command.setCount(20);
        command.setCursor(0);
        command.setStartTime(new Date(System.currentTimeMillis()));
        command.setCallback(new InfoCallback<MonitorInfoList>() {
            @Override
            public void onSuccess(MonitorInfoList monitorInfoList) {
                // This local list shadows the field, which is why the field is reached below
                // through HouseListActivity.this.list.
                List<MonitorInfo> list = monitorInfoList.getList();

                // An empty reply gets one entry with id -999 and device code "-999", so a stored
                // device list is never empty.
                if (list.size() == 0) {
                    MonitorInfo monitorInfo = new MonitorInfo();
                    monitorInfo.setId(-999);
                    monitorInfo.setDevice_code("-999");
                    list.add(monitorInfo);
                }
                // Stored under the apartment's current position; every reply refreshes the list.
                int position = HouseListActivity.this.list.indexOf(apartmentInfo);
                // A residence unbound before its reply arrives gets index -1, and its reply is
                // dropped.
                if (position >= 0) {
                    childHashMap.put(position, list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(CommandError error) {
                // Nothing is stored on failure, so that group keeps no entry in childHashMap.
                Log.e("sjc----------", "申请监视列表失败 " + error.getStatus() + " " + error.getMessage());
            }
        });
        WeijuManage.execute(command);
    }

    @Override
    protected void onBack() {
        LogUtil.e("isDataChange===" + isDataChange);
        // If a device was chosen, SWITCHHOUSE_RESULTCODE is already set and is left in place.
        if (!isChoiceItem) {
            Intent intent = new Intent();
            intent.putExtra("isDataChange", isDataChange);
            setResult(SWITCHHOUSE_NODATA_RESULTCODE, intent);
        }
        super.onBack();
    }

    /**
     * 监听后退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like onBack, except that the screen finishes here and the key is
        // consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//是否触发按键为back键
            LogUtil.e("isDataCha nge===" + isDataChange);
            if (!isChoiceItem) {
                Intent intent = new Intent();
                intent.putExtra("isDataChange", isDataChange);
                setResult(SWITCHHOUSE_NODATA_RESULTCODE, intent);
            }

            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scanner result carrying SCARQR_RESULTCODE starts binding; the request code is not
        // checked.
        if (resultCode == SCARQR_RESULTCODE) {
            String str = data.getStringExtra("qr_scan_result");
            bindHouse(str);
        }
    }

    /**
     * 根据扫码结果申请绑定住宅
     */
    private void bindHouse(String str) {
        showLoadingDialog(true);
        // The scan text is parsed into a query map. Binding needs type "1" and takes the residence
        // code from key "str".
        Map<String, String> queryMap = YunVedioHelper.getQueryMap(str);
        String type = null;
        if (queryMap != null) {
            type = queryMap.get("type");
        }
        if (type != null && type.equals("1")) {
            String apartmentCode = queryMap.get("str");
            Toast.makeText(getApplicationContext(), "str: " + apartmentCode, 0).show();

            BindApartmentByCodeCommand command = new BindApartmentByCodeCommand(getApplicationContext(), apartmentCode);
            command.setCallback(new InfoCallback<ApartmentInfo>() {
                @Override
                public void onSuccess(ApartmentInfo result) {
                    closeLoadingDialog();
                    list.add(result);
                    // Shown at once, even if its device request fails; the new apartment sits at
                    // the last index.
                    adapter.notifyDataSetChanged();
                    // The device reply is still stored under the index indexOf finds for this
                    // residence when it arrives.
                    getHouseDevList(list.size() - 1, result);
                    // Reported to the caller on exit so it knows the residence list changed.
                    isDataChange = true;
                }

                @Override
                public void onFailure(CommandError error) {
                    closeLoadingDialog();
                    // The list is left unchanged; only the status and message are shown and
                    // logged.
                    Toasts.showShort(HouseListActivity.this, "申请绑定住宅失败 错误码 " + error.getStatus() + error.getMessage());
                    Log.e("sjc----------", "申请绑定住宅失败 错误码 " + error.getStatus() + error.getMessage());
                }
            });

            WeijuManage.execute(command);
        } else {
            // A null map or any type other than "1" closes the loading dialog and only shows a
            // failure toast.
            closeLoadingDialog();
            Toasts.showShort(HouseListActivity.this, "申请绑定住宅失败");
        }
    }
}
