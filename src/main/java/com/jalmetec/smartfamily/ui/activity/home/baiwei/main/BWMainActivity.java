/*
 * Shows the user's bound gateways and lets the user open, delete or add one. onCreate loads the
 * list through GWListModel, binds BWListenerService and registers a network-change receiver;
 * onDestroy releases the last two. Each model is built with this activity as its listener. Results
 * come back through the list, delete, login and add callbacks, which close the loading view and
 * either reload or update dataList and its adapter. A successful login marks the app as at a
 * gateway and opens GatewayActivity with that gateway's sn and alias.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.google.zxing.activity.CaptureActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.adapter.GatewayLVAdapter;
import com.jalmetec.smartfamily.common.NetworkConnectChangedReceiver;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IAddGWListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IDeleteGWListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IGWListListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.ILoginGWListener;
import com.jalmetec.smartfamily.model.home.baiwei.main.AddGWModel;
import com.jalmetec.smartfamily.model.home.baiwei.main.DeleteGWModel;
import com.jalmetec.smartfamily.model.home.baiwei.main.GWListModel;
import com.jalmetec.smartfamily.model.home.baiwei.main.LoginGWModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.GatewayActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.service.BWListenerService;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.AddGatewayDialog;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.BWSimpleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *百为网关
 *  1.网关列表
 *  2.网关扫描,绑定网关
 *  3.网关连接
 */
public class BWMainActivity extends BWBaseActivity implements IGWListListener,IDeleteGWListener,ILoginGWListener,IAddGWListener{

    /**
     * The adapter is built on this same list, so callbacks clear and refill it in place; replacing
     * the field would leave the adapter showing the old list.
     */
    private List<GatewayInfo> dataList=new ArrayList<>();
    private GWListModel gwListModel;
    private GatewayLVAdapter adapter;
    /**
     * Request code used when scanQR starts the QR scanner again.
     */
    private int REQUEST_CODE=1;
    /**
     * Result code that onActivityResult takes as a finished QR scan. It is compared by its value,
     * 161, and inside this class it hides the platform's Activity.RESULT_OK.
     */
    private int RESULT_OK=161;
    /**
     * Row index of the last gateway tapped, or -1 before the first tap. The login callbacks use it
     * to update that row's online flag.
     */
    private int currentClickPosition=-1;
    private NetworkConnectChangedReceiver mNetworkChangeListener;

    @Bind(R.id.fl_guide)
    FrameLayout flGuide;
    @Bind(R.id.lv_main_gatewaylist)
    ListView lv_gatewaylist;
    @Bind(R.id.iv_main_guide)
    ImageView iv_Guide;

    public static final int LOCALSEARCH_REQUESTCODE=0;
    /**
     * Value 1, the same as LocalSearchActivity's result code, which onActivityResult takes as a
     * reason to reload the list.
     */
    public static final int LOCALSEARCH_RESULTCODE=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bwmain);
        ButterKnife.bind(this);
        setTitle("添加设备");
        setRightLayout(R.mipmap.ic_tianjia_white);
        initData();
        // Registered once per creation of this screen and unregistered in onDestroy.
        registerNetworkReceiver();
    }

    /**
     * 注册网络广播
     */
    private void registerNetworkReceiver() {
        mNetworkChangeListener=new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        // General connectivity changes, Wi-Fi on/off changes and Wi-Fi connection changes are all
        // delivered to NetworkConnectChangedReceiver.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(mNetworkChangeListener, filter);
    }

    @Override
    public void refresh() {
        // The visible list is emptied before GWListModel is asked again, so old gateways do not
        // stay on screen while the request runs. The answer arrives through the onGWList
        // callbacks.
        dataList.clear();
        adapter.notifyDataSetChanged();
        gwListModel.requestData();
    }

    private void initData() {
        // Until the guide has been dismissed once, the guide overlay is shown and refreshing is
        // turned off. onViewClicked later hides the guide and turns refreshing on.
        boolean isRead=SharePreferenceUtils.getIsRead();
        if (isRead){
            flGuide.setVisibility(View.GONE);
            refreshAndLoadmore(true,false);
        }else {
            flGuide.setVisibility(View.VISIBLE);
            //关闭刷新功能
            refreshAndLoadmore(false,false);
        }
        //设置不在网关
        SharePreferenceUtils.setIsAtGW(false);

        //查询所有绑定的网关
        showLoading(true);
        // The adapter is set on the list before the request goes out, so rows appear as soon as
        // onGWListSuccess fills dataList.
        adapter = new GatewayLVAdapter(dataList);
        lv_gatewaylist.setAdapter(adapter);
        gwListModel=new GWListModel(this);
        gwListModel.requestData();

        // Tapping a card logs in to that gateway. Delete asks for confirmation first.
        adapter.setOnitemClickListener(new GatewayLVAdapter.onCardviewClickListener() {
            @Override
            public void onCardViewClick(String sn, int position) {
                // Stored before the login request so that the login callbacks know which row's
                // online flag to change.
                currentClickPosition = position;
                showLoading(true);
                // The login request goes out only when the list has entries, and position indexes
                // dataList directly.
                if (dataList.size() > 0) {
                    GatewayInfo gatewayInfo = dataList.get(position);
                    //登陆网关
                    LoginGWModel loginMode = new LoginGWModel(BWMainActivity.this);
                    loginMode.requestData(sn, gatewayInfo.getAlias());
                }
            }

            @Override
            public void onDeleteClick(String sn, int privilege) {
                deleteGW(sn, privilege);
            }
        });
        // The service is bound after the list request has been sent, and onDestroy unbinds it.
        bindBWService();
    }

    //绑定百为service
    private void bindBWService(){
        Intent intent=new Intent(this,BWListenerService.class);
        bindService(intent,connection,BIND_AUTO_CREATE);
    }

    /**
     * Starts the service's listener as soon as the binding connects and removes it if the service
     * disconnects. The binder is kept so the disconnect callback can reach it.
     */
    private ServiceConnection connection=new ServiceConnection() {
        private BWListenerService.MyBinder myBinder;

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //移除监听
            myBinder.removeBWServiceListener();

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder= (BWListenerService.MyBinder) service;
            myBinder.startBWServiceListener();
        }
    };

    /**
     * 解散或退出网关,由privilege决定
     */
    private void deleteGW(final String sn,final int privilege) {
        final BWSimpleDialog dialog=new BWSimpleDialog(this);
        dialog.setTitlebar(true,"提示");
        // A privilege of 0 asks whether to dissolve the gateway, and any other value asks whether
        // to leave it. The same value is passed on to DeleteGWModel.
        dialog.setMessage(true,privilege==0?"是否解散该家庭网关?":"是否退出该家庭网关?");
        dialog.setOnNoClickListener("取消",null);
        dialog.setOnYesClickListener("确定", new BWSimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                dialog.dismiss();
                showLoading(false);
                DeleteGWModel deleteGWModel=new DeleteGWModel(BWMainActivity.this);
                deleteGWModel.requestData(sn,privilege);
            }
        });
        dialog.show();
    }

    @Override
    public void setOnRightClick() {
        // The title bar's right button, set to an add icon in onCreate, opens AddGatewayDialog.
        AddGatewayDialog dialog=new AddGatewayDialog(this);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the service binding and the receiver that onCreate took.
        unbindService(connection);
        unregisterReceiver(mNetworkChangeListener);
    }

    @OnClick({R.id.iv_main_guide})
    public void onViewClicked(View view) {
        // Only the guide image is wired to this handler. Dismissing the guide saves the read flag,
        // so later launches skip it and start with refreshing on.
        switch (view.getId()) {
            case R.id.iv_main_guide:
                flGuide.setVisibility(View.GONE);
                SharePreferenceUtils.setIsRead(true);
                //刷新功能
                refreshAndLoadmore(true,false);
                break;
        }
    }

    @Override
    public void onGWListSuccess(ArrayList<GatewayInfo> dataList) {
        showData();
        closeLoading();
        finishRefresh();
        // The parameter hides the field, so this.dataList is needed to refill the adapter's own
        // list in place.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGWListNodata() {
        closeLoading();
        finishRefresh();
        // dataList is left as it is, because both the first load and refresh begin from an empty
        // list.
        showNodata("请按右上角+添加设备");
    }

    @Override
    public void onGWListError(String message) {
        closeLoading();
        finishRefresh();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteGWSuccess(String message) {
        closeLoading();
        // After a delete the list is reloaded from the model, not edited locally.
        autoRefresh();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteGWError(String message) {
        closeLoading();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginGWSuccess(String sn,String alias) {
        // Only the tapped row changes. A row shown offline (0) is set online (1) because the login
        // reached the gateway, and the adapter redraws only when the flag actually changed.
        if (currentClickPosition>=0){
            GatewayInfo gatewayInfo = dataList.get(currentClickPosition);
            if (gatewayInfo.getOnline()==0){
                gatewayInfo.setOnline(1);
                adapter.notifyDataSetChanged();
            }
        }
        closeLoading();
        // Marks the app as at a gateway; initData clears this flag each time this screen is
        // created.
        SharePreferenceUtils.setIsAtGW(true);
        Intent intent = new Intent(BWMainActivity.this, GatewayActivity.class);
        intent.putExtra("sn", sn);
        intent.putExtra("alias", alias);
        startActivity(intent);
    }

    @Override
    public void onLoginGWError(String message,boolean isOffline) {
        if (currentClickPosition>=0){
            GatewayInfo gatewayInfo = dataList.get(currentClickPosition);
            // Only an offline error turns a row shown online (1) to offline (0). Other errors
            // leave the flag alone.
            if (isOffline&&gatewayInfo.getOnline()==1){
                gatewayInfo.setOnline(0);
                adapter.notifyDataSetChanged();
            }
        }
        closeLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two results are handled here. Result code 161 carries the scanned serial in the
        // "qr_scan_result" extra and leads to the bind dialog. Result code 1, which
        // LocalSearchActivity sends after a bind, reloads the list. The request code is not
        // checked.
        if (resultCode==RESULT_OK){
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            scanQR(scanResult);
        }else if (resultCode==LOCALSEARCH_RESULTCODE){
            Log.i(TAG, "onActivityResult: ");
            autoRefresh();
        }
    }

    /**
     * 二维码扫描
     * 绑定网关
     */
    private void scanQR(final String scanResult) {
        final BWSimpleDialog dialog=new BWSimpleDialog(this);
        // The scanned text is shown in the title as the gateway's sn and is passed unchanged to
        // AddGWModel.
        dialog.setTitlebar(true,"sn号:"+scanResult);
        dialog.setMessage(true,"是否绑定该网关?");
        dialog.setOnNoClickListener("重新扫描", new BWSimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                dialog.dismiss();
                //重新扫描
                Intent intent=new Intent(BWMainActivity.this,CaptureActivity.class);
                // The new scan's result comes back through onActivityResult, which opens this
                // dialog again.
                startActivityForResult(intent,REQUEST_CODE);
            }
        });
        dialog.setOnYesClickListener("绑定", new BWSimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                dialog.dismiss();
                showLoading(false);
                AddGWModel model=new AddGWModel(BWMainActivity.this);
                model.requestData(scanResult);
            }
        });
        dialog.show();
    }

    /**
     * 绑定网关成功
     *   重新刷新
     */
    @Override
    public void onAddGWSuccess() {
        closeLoading();
        // 自动刷新
        autoRefresh();
    }

    /**
     * 绑定网关失败
     */
    @Override
    public void onAddGWError(String message) {
        closeLoading();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

}
