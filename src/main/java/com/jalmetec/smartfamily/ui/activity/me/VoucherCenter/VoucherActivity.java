/*
 * Shows the coupons the user has not yet received and lets the user receive one. onCreate binds
 * the views, sets up the RecyclerView and its adapter in initView, then calls request. request
 * posts the user id and refills the shared voucherBeans list from the reply. Tapping an item's
 * receive control calls Receive, which shows a loading dialog and posts the coupon id; on an OK
 * reply it calls request again so the list reloads. The loading dialog lives in one field:
 * showLoadingDialog creates it lazily and closeLoadingDialog dismisses and clears it.
 */
package com.jalmetec.smartfamily.ui.activity.me.VoucherCenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.VoucherAdapter;
import com.jalmetec.smartfamily.bean.VoucherBean;
import com.jalmetec.smartfamily.ui.activity.me.tiannengticket.TiannnegTicketActivity;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoucherActivity extends AppCompatActivity {

    private String TAG = "--ht";
    private int page = 1;
    private int rows = 15;
    @Bind(R.id.imgView)
    ImageView imgView;
    @Bind(R.id.backBtn)
    ImageView backBtn;
    @Bind(R.id.titleText)
    TextView titleText;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.frame_layout)
    FrameLayout mframeLayout;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.layout)
    RelativeLayout layout;
    private LoadingDialog tcLoadingDialog;
    private VoucherAdapter voucherAdapter;
    /**
     * Shared by two methods: request rebuilds it from each reply, and the receive listener indexes
     * into it by adapter position.
     */
    public ArrayList<VoucherBean> voucherBeans=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_activity);
        // Binding has to come before initView, which uses mRecyclerview.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        int sdkVersion = Build.VERSION.SDK_INT;
        // From Lollipop on, the layout extends under a transparent status bar; older versions keep
        // the default window.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initView();
        request();
    }

    private void request() {
        // The list is cleared before the reply arrives. While a reload is in flight the list is
        // empty, so the receive listener's bounds check drops any taps.
        voucherBeans.clear();
        final Gson gson=new Gson();
        JSONObject params=new JSONObject();
        try {
            params.put("userId",SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG,"params=="+params.toString());
        TCHttpUtil.httpPostJsonString(VoucherActivity.this, "https://203.0.113.10:8081/h5Server/v1/Coupon/getUnReceiveCoupon",
                params.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject jsonObject=new JSONObject(new String(responseData));
                            Log.i(TAG,"jsobject=="+jsonObject.toString());
                            // Only an OK returnCode adds items. Any other code leaves the list
                            // empty as cleared above; a missing field or bad JSON throws into the
                            // catch and does the same.
                            if (jsonObject.getString("returnCode").equals("OK")){
                                JSONArray obj=jsonObject.getJSONArray("obj");
                                for (int i=0;i<obj.length();i++){
                                    JSONObject object=obj.getJSONObject(i);
                                    VoucherBean voucherBean=gson.fromJson(object.toString(), VoucherBean.class);
                                    voucherBeans.add(voucherBean);
                                }
                                // closeLoadingDialog does nothing when no dialog is held, which is
                                // the case after Receive, because Receive closes its dialog before
                                // calling request.
                                if (voucherAdapter!=null){
                                    closeLoadingDialog();
                                    voucherAdapter.adddata(voucherBeans);
                                    voucherAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i(TAG,"jsobject=="+e.toString());
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        Log.i(TAG,"jsobject失败");
                    }
                });

    }

    private void initView() {
        voucherAdapter=new VoucherAdapter(this);
        LinearLayoutManager layout = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layout);
        mRecyclerview.setAdapter(voucherAdapter);
        voucherAdapter.setReceiveListener(new VoucherAdapter.ReceiveListener() {
            @Override
            public void Receive(View view, int pos) {
                // Guards against positions outside the list, for example a tap on a row just after
                // request has cleared voucherBeans.
                if (pos < 0 || pos >= voucherBeans.size()) {
                    return;
                }
                VoucherBean voucherBean = voucherBeans.get(pos);
                VoucherActivity.this.Receive(voucherBean);
            }
        });
    }

    //领取优惠券
    private void Receive(VoucherBean voucherBean) {
        // Receives one coupon. The id is sent as a string, and every reply path closes the dialog
        // shown here before any reload.
        showLoadingDialog(true,"加载中...");
        JSONObject params=new JSONObject();
        try {
            params.put("userId",SharePreferenceUtils.getAccessUserID());
            params.put("id",""+voucherBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(VoucherActivity.this, "https://203.0.113.10:8081/h5Server/v1/Coupon/receiveCoupon",
                params.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            // Closed first, so the catch block's second close finds a null field
                            // and does nothing. On OK the list reloads; otherwise it stays as it
                            // is.
                            closeLoadingDialog();
                            JSONObject jsonObject=new JSONObject(new String(responseData));
                            Log.i(TAG,"jsobject=="+jsonObject.toString());
                            if (jsonObject.getString("returnCode").equals("OK")){
                                request();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeLoadingDialog();
                            Log.i(TAG,"jsobject=="+e.toString());
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        closeLoadingDialog();
                        ToastUtils.show(VoucherActivity.this,"领券失败");
                    }
                });
    }


    /**
     * content only takes effect when a new dialog is created; while one is held, later calls reuse
     * it with its first text. When isCanCancel is false, the first back-key press is consumed so
     * the dialog stays up, and repeats fall through to default handling.
     */
    public void showLoadingDialog(boolean isCanCancel, String content)
    {
        if(tcLoadingDialog == null)
        {
            tcLoadingDialog = new LoadingDialog(this, content);
        }
        if(isCanCancel == false)
        {

            tcLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK  &&  event.getRepeatCount() == 0)
                    {
                        return true;
                    }
                    return false;
                }
            });
        }
        if(tcLoadingDialog.isShowing() == false)
        {
            tcLoadingDialog.show();
        }
    }

    /**
     * Dropping the reference after dismiss lets the next showLoadingDialog build a fresh dialog
     * with new text, and makes repeated calls harmless.
     */
    public void closeLoadingDialog()
    {
        if(tcLoadingDialog != null)
        {
            tcLoadingDialog.dismiss();
            tcLoadingDialog = null;
        }
    }

    @OnClick({R.id.backBtn, R.id.tv_right})
    public void onViewClicked(View view) {
        // Both bound views share this handler: backBtn closes the screen, and tv_right opens
        // TiannnegTicketActivity on top of it.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(VoucherActivity.this, TiannnegTicketActivity.class));
                break;
        }
    }
}
