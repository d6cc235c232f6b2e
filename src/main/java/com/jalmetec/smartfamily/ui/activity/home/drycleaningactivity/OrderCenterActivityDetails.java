/*
 * Shows one dry-cleaning order and lets the user cancel it or pay for it with Alipay or WeChat
 * Pay. onCreate reads the order number from the launching intent and starts two independent POSTs.
 * One fills in the first saved address. The other fills in the order fields, goods list, service
 * tags and total, then calls setData to set the status label and buttons. Paying goes through two
 * bottom popups: the fee popup shows the total and chosen method, the method popup sets that
 * choice and reopens the fee popup, and confirming starts either the Alipay chain (worker thread,
 * then handler, then a server status check) or the WeChat chain.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.DryHomeServiceInfoAdapter;
import com.jalmetec.smartfamily.adapter.ServiceTypeAdapter;
import com.jalmetec.smartfamily.bean.MyServiceInfoBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButterKnife binds the views in onCreate, so they are null before that call. The String fields
 * below are written only by requestData's success callback and are then read by setData, onClick
 * and Gopay.
 */
public class OrderCenterActivityDetails extends BaseActivity {

    @Bind(R.id.tv_myservice)
    RecyclerView tvMyservice;
    @Bind(R.id.my_recyclerview)
    RecyclerView myRecyclerview;
    @Bind(R.id.tv_mynumber)
    TextView tvMynumber;
    @Bind(R.id.tv_orderdetail_isInvoice)
    TextView tvOrderdetailIsInvoice;
    @Bind(R.id.tv_mytime)
    TextView tvMytime;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;

    @Bind(R.id.bt_cancel)
    Button btCancel;
    @Bind(R.id.bt_payment)
    Button btPayment;
    @Bind(R.id.tv_visit)
    TextView tvVisit;
    @Bind(R.id.tv_pickuptime)
    TextView tvPickuptime;
    @Bind(R.id.tv_mytv_visit)
    TextView tvMytvVisit;
    @Bind(R.id.tv_mytv_pickuptime)
    TextView tvMytvPickuptime;
    @Bind(R.id.tv_join)
    TextView tvJoin;
    @Bind(R.id.myttv_join)
    TextView myttvJoin;
    @Bind(R.id.tv_merchantphone)
    TextView tvMerchantphone;
    @Bind(R.id.my_tv_merchantphone)
    TextView myTvMerchantphone;
    @Bind(R.id.img_bohao)
    ImageView img_bo_hao;
    @Bind(R.id.tv_orderMoney)
    TextView tv_orderMoney;
    @Bind(R.id.tv_mode)
    TextView tv_mode;
    @Bind(R.id.tv_freight)
    TextView tv_freight;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.mytv_remark)
    TextView mytvRemark;
    @Bind(R.id.v_vote_line)
    View v_vote_line;
    @Bind(R.id.my_viewline)
    View viewline;
    @Bind(R.id.my_rlyaout)
    RelativeLayout my_rlyaout;
    @Bind(R.id.my_rlyaoutfreight)
    RelativeLayout my_rlyaoutfreight;
    @Bind(R.id.myrljoin)
    RelativeLayout myrljoin;
    @Bind(R.id.myrlphone)
    RelativeLayout myrlphone;
    @Bind(R.id.my_layout)
    RelativeLayout getMy_rlyaout;
    @Bind(R.id.my_nestscrollview)
    NestedScrollView myNestscrollview;
    /**
     * The order number as returned by the detail response; it is displayed and sent to payment.
     * The intent's orderNo field is used for the detail request and for cancelling.
     */
    private String orderNo1;
    private String status;
    private String takeStatus;
    private String pickUpTime;
    private String updateTime;
    private String receivingPhone;
    private String remark;
    private String receivingUserName;
    /**
     * Read from the same "receivingPhone" key as receivingPhone; this copy is the one displayed
     * and dialed.
     */
    private String receivingPhone1;
    private String orderNo;
    private UserInfoBean userInfoBean;
    private MyApp myApp;
    private ArrayList<String> dryCleanseClassifyVonamelist;
    /**
     * Goods parsed from the detail response, appended in response order and handed to
     * DryHomeServiceInfoAdapter; the list is created once, with the activity.
     */
    private ArrayList<MyServiceInfoBean> serviceInfos = new ArrayList<>();
    private String freight;
    private String orderMoney;
    /**
     * Order total: orderMoney plus myfreight. It is shown in the total label and passed to the fee
     * popup, and it stays 0 when the response has no goods block.
     */
    private float v;
    /**
     * Stays 0 unless isFreight is 0 and freight is non-null, so in every other case the total is
     * just orderMoney.
     */
    private float myfreight;
    private String remark1;
    private String TAG = "---ht";
    private IWXAPI wxapi;
    /**
     * Created in Gopay. WXpay, postStringpay and the method popup all use this instance, so they
     * assume the payment button has been pressed first.
     */
    private MyPayFeesPopupWindow myPayFeesPopupWindow;
    /**
     * Written on the Alipay worker thread by payV2; holds at least the "resultStatus" and "result"
     * entries read below.
     */
    private Map<String, String> result;
    /**
     * Message.what value the Alipay thread uses to hand the trade number to handler.
     */
    private static final int PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center_details);
        ButterKnife.bind(this);
        setTitle("订单中心");
        myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        // The launching intent must carry extras with an "orderNo" string; getExtras() returns
        // null without extras and this line then throws.
        orderNo = getIntent().getExtras().getString("orderNo");

        // Horizontal strip for the service-type tags; the vertical list below holds the goods
        // rows.
        tvMyservice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myRecyclerview.setLayoutManager(layout);
        // The two requests are independent and write disjoint views, so their callbacks may arrive
        // in either order.
        requestData();
        requestAddress();
    }

    /**
     * Posts the stored user id and, on returnCode "OK", fills name, phone and "area detailAddress"
     * from the first address in "obj". A non-OK code, a parse error or a network failure leaves
     * the layout's default texts.
     */
    private void requestAddress() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.1:8081/h5Server/v1/OrderAddress/getMyAddress", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject object = new JSONObject(new String(responseData));
                    Log.i(TAG, "地址==" + object);
                    String returnCode = object.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        JSONArray obj = object.getJSONArray("obj");
                        for (int i = 0; i < obj.length(); i++) {
                            // Only index 0 is used; an empty array runs no iteration and changes
                            // nothing.
                            if (i == 0) {
                                JSONObject jsonObject = obj.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                String area = jsonObject.getString("area");
                                String detailaddress = jsonObject.getString("detailAddress");
                                String telephoneno = jsonObject.getString("telePhoneNo");
                                tvPhone.setText(telephoneno);
                                tvName.setText(name);
                                tvAddress.setText(area + " " + detailaddress);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "收货地址失败");

            }
        });
    }

    /**
     * Fetches the order detail by the intent's order number and fills the view from it. The steps
     * run in sequence, so a JSONException from any getString/getJSONArray skips everything after
     * it, including setData.
     */
    private void requestData() {
        // Rebuilt on each call, so the service tags reflect only this response.
        dryCleanseClassifyVonamelist = new ArrayList<>();
        Gson gson = new Gson();
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.1:8081/h5Server/v1/Dry/getOrderDetail", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject object1 = new JSONObject(new String(responseData));
                    String returnCode = object1.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        Log.i(TAG, "object1==" + object1.toString());
                        JSONObject obj = object1.getJSONObject("obj");
                        // Freight row: hidden when isFreight is null, shown when it is 0 (and
                        // myfreight is set if "freight" is present), hidden for any other value.
                        if (obj.isNull("isFreight")) {
                            my_rlyaoutfreight.setVisibility(View.GONE);
                        } else {
                            my_rlyaoutfreight.setVisibility(View.VISIBLE);
                            int isFreight = obj.getInt("isFreight");
                            if (isFreight == 0) {
                                if (!obj.isNull("freight")) {
                                    freight = obj.getString("freight");
                                    myfreight = Float.parseFloat(freight);
                                }
                            } else {
                                my_rlyaoutfreight.setVisibility(View.GONE);
                            }
                        }
                        // These getString calls throw if a key is missing, and the catch at the
                        // end then leaves the status, time and contact views unset.
                        orderNo1 = obj.getString("orderNo");
                        status = obj.getString("status");
                        takeStatus = obj.getString("takeStatus");
                        pickUpTime = obj.getString("pickUpTime");
                        updateTime = obj.getString("updateTime");
                        receivingPhone = obj.getString("receivingPhone");
                        remark = obj.getString("remark");
                        receivingUserName = obj.getString("receivingUserName");
                        receivingPhone1 = obj.getString("receivingPhone");
                        if (!obj.isNull("dryCleanseOrderGoodVo")) {
                            JSONObject dryCleanseOrderGoodVo = obj.getJSONObject("dryCleanseOrderGoodVo");
                            Log.i(TAG, "dryCleanseOrderGoodVo===" + dryCleanseOrderGoodVo.toString());
                            // The "dryCleanseOrderGoodVo" object holds its item array under the
                            // same key name.
                            JSONArray dryCleanseOrderGoodVo1 = dryCleanseOrderGoodVo.getJSONArray("dryCleanseOrderGoodVo");
                            for (int j = 0; j < dryCleanseOrderGoodVo1.length(); j++) {
                                JSONObject jsonObject = dryCleanseOrderGoodVo1.getJSONObject(j);
                                // Each item is mapped to MyServiceInfoBean by Gson from its own
                                // JSON text, so field names must match the bean.
                                MyServiceInfoBean myServiceInfoBean = gson.fromJson(jsonObject.toString(), MyServiceInfoBean.class);
                                serviceInfos.add(myServiceInfoBean);
                            }
                            // With an empty goods array the total, freight and remark views keep
                            // their layout state and v stays 0.
                            if (serviceInfos.size() != 0) {
                                orderMoney = obj.getString("orderMoney");
                                // Example: orderMoney "25.5" with freight "6" gives v = 31.5,
                                // which the "0.00" format shows as ￥31.50; with no freight it
                                // shows ￥25.50.
                                v = Float.parseFloat(orderMoney) + myfreight;
                                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                String p = decimalFormat.format(v);
                                tv_orderMoney.setText("￥" + p + "");
                                remark1 = obj.getString("remark");
                                tv_freight.setText("" + freight);
                                mytvRemark.setText(remark1);
                                tvRemark.setVisibility(View.VISIBLE);
                                viewline.setVisibility(View.VISIBLE);
                                tv_mode.setVisibility(View.VISIBLE);
                                myRecyclerview.setVisibility(View.VISIBLE);
                                DryHomeServiceInfoAdapter adapter = new DryHomeServiceInfoAdapter(getBaseContext(), serviceInfos);
                                myRecyclerview.setAdapter(adapter);
                                myRecyclerview.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));
                            }
                        } else {
                            myRecyclerview.setVisibility(View.GONE);
                            my_rlyaout.setVisibility(View.GONE);
                            tv_mode.setVisibility(View.GONE);
                            viewline.setVisibility(View.GONE);
                            getMy_rlyaout.setVisibility(View.GONE);
                        }
                        // This array is read for every response; getJSONArray throws if it is
                        // missing, which skips both the tag adapter and setData.
                        JSONArray dryCleanseClassifyVo = obj.getJSONArray("dryCleanseClassifyVo");
                        if (dryCleanseClassifyVo.length() != 0) {
                            for (int i = 0; i < dryCleanseClassifyVo.length(); i++) {
                                JSONObject jsonObject = dryCleanseClassifyVo.getJSONObject(i);
                                String classifyName = jsonObject.getString("classifyName");
                                dryCleanseClassifyVonamelist.add(classifyName);
                            }
                        }
                        //底下服务
                        ServiceTypeAdapter serviceTypeAdapter = new ServiceTypeAdapter(getBaseContext(), dryCleanseClassifyVonamelist, null);
                        tvMyservice.setAdapter(serviceTypeAdapter);
                        // Called last, so its status-based visibility changes override those made
                        // above (for example, status "0" hides the goods list even when goods were
                        // shown).
                        setData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG, "数据异常" + e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "网络异常");
            }
        });

    }

    /**
     * Copies the parsed fields into the header views and sets the status label and buttons from
     * status. Statuses "0" to "4" each have a branch; any other value leaves the label and buttons
     * as the layout defines them.
     */
    private void setData() {
        tvMynumber.setText(orderNo1);
        // Status "0" also hides the remark, divider, goods list, phone and contact rows, and hides
        // only the pay button; cancel stays as laid out.
        if (status.equals("0")) {
            tvOrderdetailIsInvoice.setText("接单中");
            tvRemark.setVisibility(View.GONE);
            v_vote_line.setVisibility(View.GONE);
            myRecyclerview.setVisibility(View.GONE);
            myrlphone.setVisibility(View.GONE);
            myrljoin.setVisibility(View.GONE);
            btPayment.setVisibility(View.GONE);
        } else if (status.equals("1")) {
            tvOrderdetailIsInvoice.setText("已接单");
            btCancel.setVisibility(View.VISIBLE);
            btPayment.setVisibility(View.GONE);
        } else if (status.equals("2")) {
            // Only status "2" shows the pay button, so Gopay can be reached only for an order in
            // this state.
            tvOrderdetailIsInvoice.setText("未支付");
            btCancel.setVisibility(View.VISIBLE);
            btPayment.setVisibility(View.VISIBLE);
        } else if (status.equals("3")) {
            tvOrderdetailIsInvoice.setText("已完成");
            btCancel.setVisibility(View.GONE);
            btPayment.setVisibility(View.GONE);
        } else if (status.equals("4")) {
            tvOrderdetailIsInvoice.setText("已取消");
            btCancel.setVisibility(View.GONE);
            btPayment.setVisibility(View.GONE);
        }
        tvMytime.setText(updateTime);
        //此处显示到店和上门取件的标识
        if (takeStatus.equals("0")) {
            tvMytvVisit.setText("到店");
        } else {
            tvMytvVisit.setText("上门取件");
        }
        tvMytvPickuptime.setText(pickUpTime);
        myttvJoin.setText(receivingUserName);
        myTvMerchantphone.setText(receivingPhone1);
    }

    @OnClick({R.id.img_bohao, R.id.bt_cancel, R.id.bt_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_bohao:
                //直接拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + receivingPhone1));
                startActivity(intent);
                break;
            case R.id.bt_cancel:
                //取消订单
                cancel(orderNo);
                break;
            case R.id.bt_payment:
                Gopay();
                break;
        }
    }
    //进入支付界面
    private void Gopay() {
        // The amount is v's default float text, not the two-decimal form: 31.5 becomes "31.5" here
        // while the total label shows 31.50.
        myPayFeesPopupWindow = new MyPayFeesPopupWindow(getBaseContext(), null, "商城支付", orderNo1, v + "");
        myPayFeesPopupWindow.show(this);
    }
    //取消订单
    private void cancel(String orderNo) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.1:8081/h5Server/v1/Dry/updateOrderStatus", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    // object is the request body built above, captured by the callback, so this
                    // logs what was sent, not the reply.
                    Log.i(TAG, "orderNo===" + object.toString());
                    JSONObject object1 = new JSONObject(new String(responseData));
                    String returnCode = object1.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        Log.i(TAG, "object1===" + object1.toString());
                        ToastUtils.show(getBaseContext(), "删除订单成功");
                        finish();
                    } else {
                        ToastUtils.show(getBaseContext(), "删除订单失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {

            }
        });
    }
    //微信支付
    private void WXpay(String orderNumber) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("orderNo", orderNumber);
            Log.i(TAG, "postStringpay: obj--" + obj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        // Sends the order number as a UTF-8 JSON body directly through AsyncHttpClient instead of
        // TCHttpUtil.
        asyncHttpClient.post(getBaseContext(), "https://203.0.113.1:8080/wisdomREST/wx/weixinPay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String returnCode = jsonObject.getString("returnCode");
                    // Any returnCode other than "FAIL" continues, as long as "obj" is a JSON
                    // object; otherwise nothing happens and the fee popup stays open.
                    if (!returnCode.equals("FAIL") && jsonObject.optJSONObject("obj") != null) {
                        JSONObject orderinfo = jsonObject.optJSONObject("obj");
                        Log.i(TAG, "orderinfo==" + orderinfo.toString());
                        payWX(orderinfo);
                        // Runs after payWX, which has already called finish, so the popup is
                        // closed as the activity goes away.
                        myPayFeesPopupWindow.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "微信失败");
            }
        });
    }


    /**
     * Builds a PayReq from the server's fields and sends it through the WeChat SDK, registering
     * the app id first so sendReq can reach the WeChat client.
     */
    private void payWX(JSONObject orderinfo) {
        Log.i(TAG, "微信支付");
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        PayReq baseReq = new PayReq();
        try {
            // Keys are lowercase except "paySign"; a missing key throws before sendReq, so nothing
            // is sent and the activity stays open.
            baseReq.appId = orderinfo.getString("appid");
            baseReq.partnerId = orderinfo.getString("partnerid");
            baseReq.prepayId = orderinfo.getString("prepayid");
            // The package value is a fixed constant; all other fields come from the server's
            // signed response.
            baseReq.packageValue = "Sign=WXPay";
            baseReq.nonceStr = orderinfo.getString("noncestr");
            baseReq.timeStamp = orderinfo.getString("timestamp");
            baseReq.sign = orderinfo.getString("paySign");
            wxapi.sendReq(baseReq);

            // Closes the activity right after sending, so no payment result is received in this
            // class.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Alipay path: asks the pay server for a signed order string for the order number and passes
     * it to pay. The popup parameter shadows the field of the same name.
     */
    private void postStringpay(final MyPayFeesPopupWindow myPayFeesPopupWindow, final String orderNumber, String payAmount) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("orderNo", orderNumber);
            Log.i(TAG, "postStringpay: obj--" + obj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(getBaseContext(), "https://203.0.113.1:8080/wisdomREST/pay/aliPayDryCleanse", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(new String(bytes));
                    // optString returns "" when "obj" is absent, and pay is still called with that
                    // empty string.
                    String orderinfo = jsonObject.optString("obj");
                    pay(orderinfo);
                    myPayFeesPopupWindow.dismiss();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "onFailure: ====" + throwable.getMessage());
            }
        });


    }

    /**
     * Runs Alipay's payV2 on a new thread and, when the result contains the trade response, passes
     * its out_trade_no to handler for a server-side check.
     */
    private void pay(final String orderinfo) {
        Log.i(TAG, "pay: orderinfo--" + orderinfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderCenterActivityDetails.this);
                // The result map is stored in the field, so a second payment overwrites it.
                result = alipay.payV2(orderinfo, true);
                Log.i(TAG, "run: " + String.valueOf(result));
                String resultStatus = result.get("resultStatus");
                // Any status other than "9000" shows a failure toast, but parsing still continues
                // below. Toasts from this worker thread go through runOnUiThread.
                if (!resultStatus.trim().equals("9000")) {
                    OrderCenterActivityDetails.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                JSONObject jsonobject = null;
                try {
                    // The "result" entry is a JSON string; if it has no
                    // "alipay_trade_app_pay_response" object, getJSONObject throws and the catch
                    // ends the thread silently.
                    jsonobject = new JSONObject(result.get("result"));
                    if (null != jsonobject) {
                        JSONObject jsonObject = jsonobject.getJSONObject("alipay_trade_app_pay_response");
                        if (null != jsonObject) {
                            String out_trade_no = (String) jsonObject.opt("out_trade_no");
                            Message msg = new Message();
                            msg.what = PAY_FLAG;
                            msg.obj = out_trade_no;
                            //交给主线程查询订单支付状态
                            Log.i(TAG, "run: " + out_trade_no);
                            // Moves the trade number to the main thread, where handler posts the
                            // status check.
                            handler.sendMessage(msg);
                        } else {
                            OrderCenterActivityDetails.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        OrderCenterActivityDetails.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Created during field initialization on the main thread, so handleMessage runs there, and so
     * do the Toast and finish calls it reaches.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_FLAG:
                    final String orderNumber = (String) msg.obj;
                    // 向服务器查询支付宝订单的支付状态
                    JSONObject obj = new JSONObject();
                    try {
                        // This endpoint takes the key "orderNumber", unlike the "orderNo" used by
                        // the other requests.
                        obj.put("orderNumber", orderNumber);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                    StringEntity entity = new StringEntity(obj.toString(), "utf-8");
                    asyncHttpClient.post(getBaseContext(), "https://203.0.113.1:8080//wisdomREST/pay/checkAlipayStatus", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                            Log.i(TAG, "onSuccess: " + new String(bytes));
                            try {
                                JSONObject jsonObject = new JSONObject(new String(bytes));
                                String returnCode = jsonObject.getString("returnCode");
                                // Only "OK" counts as paid: it shows a success toast and closes
                                // the activity. Any other code, or an unparsable reply, shows a
                                // failure toast and keeps the order open.
                                if (TextUtils.equals("OK", returnCode)) {
                                    Toast.makeText(getBaseContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                            Log.i(TAG, "onFailure: " + (bytes == null ? "" : new String(bytes)));
                            Toast.makeText(getBaseContext(), "网络出问题了...", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
        }
    };
    /**
     * Bottom popup that shows the fee name, amount and chosen payment method. Its confirm button
     * sends the stored order number down the Alipay or WeChat path.
     */
    class MyPayFeesPopupWindow extends BottomPushPopupWindow {

        @Bind(R.id.tv_payfess_type)
        TextView tvPayfessType;
        @Bind(R.id.tv_pay_goodstype)
        TextView tv_goodstype;
        @Bind(R.id.tv_payfees_moneynum)
        TextView tvPayfeesMoneynum;
        @Bind(R.id.tv_payway)
        TextView tvPayway;

        /**
         * Sets the method label that the confirm branch later compares against.
         */
        public void setTvPayway(String tvPayway) {
            this.tvPayway.setText(tvPayway);
        }

        private Context context;
        private String orderNumber;
        private String feePrjName;
        private String payAmount;

        /**
         * The fields are assigned only after super returns, so generateCustomView cannot use them.
         * The setText calls rely on the views having been bound by the time super returns.
         */
        public MyPayFeesPopupWindow(Context context, Object data, String feePrjName, String orderNumber, String payAmount) {
            super(context, data);
            this.context = context;
            this.orderNumber = orderNumber;
            this.feePrjName = feePrjName;
            this.payAmount = payAmount;
            tvPayfessType.setText(feePrjName);
            tv_goodstype.setText("支付类型");
            tvPayfeesMoneynum.setText("¥" + payAmount);
        }

        @Override
        protected View generateCustomView(Object data) {
            // Inflates with the application context and binds the popup's views to this object.
            View payfees = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow, null);
            ButterKnife.bind(this, payfees);
            return payfees;
        }

        @OnClick({R.id.ib_payfees_close, R.id.tv_payway, R.id.btn_affirmpay})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.tv_payway:
                    //弹出支付方式
                    MyPaymentmethodPopupWindow myPaymentmethodPopupWindow = new MyPaymentmethodPopupWindow(getBaseContext(), null);
                    myPaymentmethodPopupWindow.show(OrderCenterActivityDetails.this);
                    dismiss();
                    break;
                case R.id.btn_affirmpay:
                    //确定支付
                    if (tvPayway.getText().toString().trim().equals("支付宝")) {
                        postStringpay(this, orderNumber, payAmount);
                    } else {
                        WXpay(orderNumber);
                    }
                    break;
            }
        }

    }

    /**
     * Bottom popup for choosing the payment method. Each choice writes the label on the activity's
     * myPayFeesPopupWindow, shows it again and closes itself, so that popup must already exist
     * from Gopay.
     */
    class MyPaymentmethodPopupWindow extends BottomPushPopupWindow {
        public MyPaymentmethodPopupWindow(Context context, Object data) {
            super(context, data);
            // Neither this class nor the activity declares a context field, so this writes one
            // inherited from an enclosing or super type.
            this.context = context;
        }

        @Override
        protected View generateCustomView(Object data) {
            View payfees = View.inflate(MyApp.getMycontext(), R.layout.mypaymentmet_popuwindow, null);
            ButterKnife.bind(this, payfees);
            return payfees;

        }

        @OnClick({R.id.ib_payfees_close, R.id.tv_pay_goodstype, R.id.tv_pay_wx})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.tv_pay_goodstype:
                    // The Alipay row sets the label that the fee popup's confirm step matches
                    // exactly.
                    myPayFeesPopupWindow.setTvPayway("支付宝");
                    myPayFeesPopupWindow.show(OrderCenterActivityDetails.this);
                    dismiss();
                    break;
                case R.id.tv_pay_wx:
                    // Any label other than "支付宝" routes confirm to WXpay, so this text only
                    // affects what is displayed.
                    myPayFeesPopupWindow.setTvPayway("微信");
                    myPayFeesPopupWindow.show(OrderCenterActivityDetails.this);
                    dismiss();
                    break;
            }
        }
    }
}
