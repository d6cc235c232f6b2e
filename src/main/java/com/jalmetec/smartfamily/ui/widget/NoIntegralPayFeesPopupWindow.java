/*
 * Shows a bottom popup that charges a fee, lets the user offset part of it with points, and pays
 * by Alipay, WeChat or account balance. The constructor fills the views and derives the point cap
 * and rate; reckon previews the remaining sum. Confirming checks the points, then ResourceBid
 * posts them and gets the server's charge and order number, and Startpayment checks again and
 * routes by tvPayway's text to postStringpay, WXpay or balancePayment. On the Alipay path a worker
 * thread runs the SDK and passes the trade number to handler, which queries the bill status before
 * finishing the activity.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoIntegralPayFeesPopupWindow extends BottomPushPopupWindow {

    /**
     * Shared log tag for every Log.i call in this class.
     */
    private String TAG = "ht-----------";
    @Bind(R.id.tv_payfess_type)
    TextView tvPayfessType;
    @Bind(R.id.tv_payway)
    TextView tvPayway;
    @Bind(R.id.tv_payfees_moneynum)
    TextView tvPayfeesMoneynum;
    @Bind(R.id.ib_payfees_close)
    ImageButton ibPayfeesClose;
    @Bind(R.id.tv_pay_goodstype)
    TextView tvPayGoodstype;
    @Bind(R.id.tv_zuigao)
    TextView tvZuigao;
    @Bind(R.id.tv_maximum_integral)
    TextView tvMaximumIntegral;
    @Bind(R.id.tv_my)
    TextView tvMy;
    @Bind(R.id.tv_already)
    TextView tvAlready;
    @Bind(R.id.tv_tv_already_num)
    TextView tvTvAlreadyNum;
    @Bind(R.id.tv_orderdetail_freight)
    EditText tvOrderdetailFreight;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.btn_affirmpay)
    Button btnAffirmpay;
    /**
     * Only read here for storage; the request bodies use payAmount and the server-returned order
     * number instead.
     */
    private String feePrjName; //费项名称
    private String billNumber; // 订单号
    /**
     * Must be a decimal string: the constructor, reckon and every confirm path call
     * Double.parseDouble on it.
     */
    private String payAmount; //订单金额 应收
    /**
     * Account balance as a string; balancePayment stops with a toast when it is null and otherwise
     * parses it to compare with the charge.
     */
    private String obj; //可用余额
    /**
     * The user's available points; an entered point count above it is rejected on confirm and
     * again in Startpayment.
     */
    private int codeNum;
    private IWXAPI wxapi;
    private Context context;

    /**
     * Routing depends on this text: after trim, exactly "支付宝" selects Alipay, exactly "微信" selects
     * WeChat, and anything else falls to balance payment in both onClick and Startpayment.
     */
    public void setTvPayway(String type) {  //显示选择的支付方式
        tvPayway.setText(type);
    }

    public NoIntegralPayFeesPopupWindow(Context context, Object attachObject, String feePrjName,
                                        String billNumber, String payAmount, int codeNum, String obj) {
        super(context, attachObject);
        this.obj = obj;
        this.context = context;
        this.billNumber = billNumber;
        this.feePrjName = feePrjName;
        this.payAmount = payAmount; //应缴金额
        this.codeNum = codeNum;
        // The bound views are used right after super returns, so they must already be inflated and
        // bound by then.
        tvPayfessType.setText(feePrjName);     //费项名称
        Activity activity = (Activity) context;
        tvPayfeesMoneynum.setText("¥" + payAmount);
        tvPayment.setText("¥" + payAmount);

        // Amounts from 0 to 10 inclusive use 100 points per unit, others 1000, so the cap is the
        // points that cover the whole sum. Example: "8.50" gives cap 850 with islarge false; "25"
        // gives cap 25000 with islarge true.
        if (Double.parseDouble(payAmount) >=0.00 && Double.parseDouble(payAmount) <=10.00){
            // The int cast truncates toward zero, dropping any fraction of a point.
            maxIntegral = (int) (Double.parseDouble(payAmount) * 100);  //最大积分
            tvMaximumIntegral.setText(maxIntegral+"");
            islarge = false;
        }else {
            maxIntegral = (int) (Double.parseDouble(payAmount) * 1000);  //最大积分
            tvMaximumIntegral.setText(maxIntegral+"");
            islarge = true;
        }
        tvMy.setText("可用积分"+codeNum+"分");
        //键盘监听事件
        tvOrderdetailFreight.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The decor view's visible frame shrinks while the soft keyboard is up;
                        // when its bottom equals the root height the keyboard is closed, so reckon
                        // refreshes the preview on each layout pass in that state.
                        Rect r = new Rect();
                        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        //获取屏幕的高度
                        int screenHeight = ((Activity) context).getWindow().getDecorView().getRootView().getHeight();
                        //屏幕高度与可见区域底部之差，为0时软键盘已收起
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference == 0) {
                            reckon();
                        }
                    }
                });
        // Returning false leaves the key event unconsumed, so the EditText still handles Enter
        // itself after reckon updates the preview.
        tvOrderdetailFreight.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) { //监听事件enter键
                    reckon();
                }
                return false;
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so 1000 and false are always replaced by
     * the values the constructor derives from payAmount.
     */
    int maxIntegral = 1000;  //最大积分可抵的值
    private boolean islarge = false;
    /**
     * Holds the last deduction text reckon wrote into tvTvAlreadyNum.
     */
    private String myintegralstring;

    private int myintegral;


    /**
     * Previews the deduction and remaining sum from the entered points without checking them
     * against codeNum or maxIntegral; those checks happen only on confirm. Empty input resets to
     * the full amount and a deduction of "0".
     */
    public void reckon() {
        String s = tvOrderdetailFreight.getText().toString();  //输入的积分
        if (!s.equals("")) {
            // The input must parse as a number or parseDouble throws here.
            Double mo = Double.parseDouble(s);
            double jj;
            // The divisor matches the rate chosen in the constructor. Example: amount 8.50,
            // islarge false, 200 points gives jj 2.0 and a total of 6.50; amount 25, islarge true,
            // 5000 points gives jj 5.0 and 20.00.
            if (islarge) {
                jj = mo / 1000;
                myintegralstring = String.valueOf("" + jj); //换成金额
            } else {
                jj = mo / 100;
                myintegralstring = String.valueOf("" + jj); //换成金额
            }
            tvTvAlreadyNum.setText(myintegralstring);
            double v1 = Double.parseDouble(payAmount);
            double dd = v1 - jj;
            // A deduction equal to or above the amount shows zero instead of a negative total.
            if (dd <= 0) {
                tvPayment.setText("￥0.00");
            } else {
                //保留2位小数
                DecimalFormat df = new DecimalFormat("######0.00");
                String format = df.format(dd);
                tvPayment.setText("￥" + format);
            }
        } else {
            tvPayment.setText("￥" + payAmount);
            tvTvAlreadyNum.setText("0");
        }
    }

    @Override
    protected View generateCustomView(Object attachObject) {
        // Inflated with the application context and no parent; ButterKnife then fills the @Bind
        // fields from this view.
        View payfees = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow_wuye, null);
        ButterKnife.bind(this, payfees);
        return payfees;
    }

    @OnClick({R.id.ib_payfees_close, R.id.tv_payway, R.id.btn_affirmpay})
    public void onClick(View view) {
        // Dispatches on view id, so only the three ids wired by the binder reach a case.
        switch (view.getId()) {
            case R.id.ib_payfees_close: //点击关闭
                dismiss();
                break;
            case R.id.tv_payway://点击选择支付方式
                // Passes this window to the method chooser and closes it; the chooser is given the
                // reference so the choice can reach this window, for example through setTvPayway.
                PayGoMentmethodPopupWindow payGoMentmethodPopupWindow1 = new
                        PayGoMentmethodPopupWindow(context, null, NoIntegralPayFeesPopupWindow.this);
                payGoMentmethodPopupWindow1.show(((Activity) context));
                dismiss();
                break;
            case R.id.btn_affirmpay:  //点击确认支付
                // The three branches run the same validation and differ only in the routing label;
                // Startpayment later repeats this check to pick the payment call.
                if (tvPayway.getText().toString().trim().equals("支付宝")){
                    // No points entered means an order request with zero points.
                    if (tvOrderdetailFreight.getText().toString().equals("")){
                        ResourceBid(0);  //调用申请的接口
                    }else {
                        // First bound: the entered count may not exceed the user's points in
                        // codeNum.
                        if (Double.parseDouble(tvOrderdetailFreight.getText().toString()) <= codeNum) {
                            String s = tvOrderdetailFreight.getText().toString();
                            if (!s.equals("")) {
                                double v = Double.parseDouble(s);
                                // Second bound: the count may not exceed the cap from the
                                // constructor. Example: amount 8.50 gives cap 850, so 900 points
                                // toasts an error even if codeNum is 1000.
                                if (v <= maxIntegral) {
                                    double jj;
                                    if (islarge) {
                                        jj = v / 1000;
                                    } else {
                                        jj = v / 100;
                                    }
                                    double v1 = Double.parseDouble(payAmount);
                                    double dd = v1 - jj;
                                    //保留2位小数
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    String format = df.format(dd);
                                    // The remainder is rounded to two decimals before the
                                    // non-negative test; within the cap it cannot go below zero.
                                    if (Double.parseDouble(format) >= 0.00) {
                                        // Fractional input is truncated, so 150.7 points is sent
                                        // as 150.
                                        int v2 = (int) v;
                                        ResourceBid(v2);
                                    }
                                } else {
                                    ToastUtils.show(context, "请输入正确的积分");
                                }
                            } else {
                                ResourceBid(0);  //调用申请的接口
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的积分");
                        }
                    }
                }else if (tvPayway.getText().toString().trim().equals("微信")){
                    if (tvOrderdetailFreight.getText().toString().equals("")){
                        ResourceBid(0);  //调用申请的接口
                    }else {
                        Log.i(TAG, "codeNum=="+codeNum);
                        Log.i(TAG, "j=="+maxIntegral);
                        if (Double.parseDouble(tvOrderdetailFreight.getText().toString()) <= codeNum) {
                            String s = tvOrderdetailFreight.getText().toString();
                            if (!s.equals("")) {
                                double v = Double.parseDouble(s);
                                if (v <= maxIntegral) {
                                    double jj;
                                    if (islarge) {
                                        jj = v / 1000;
                                    } else {
                                        jj = v / 100;
                                    }
                                    double v1 = Double.parseDouble(payAmount);
                                    double dd = v1 - jj;
                                    //保留2位小数
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    String format = df.format(dd);
                                    if (Double.parseDouble(format) >= 0.00) {
                                        int v2 = (int) v;
                                        ResourceBid(v2);
                                    }
                                } else {
                                    ToastUtils.show(context, "请输入正确的积分");
                                }
                            } else {
                                ResourceBid(0);  //调用申请的接口
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的积分");
                        }
                    }
                }else {
                    /**
                     * 余额支付
                     */

                    Log.i(TAG, "余额的codeNum=="+codeNum);
                    Log.i(TAG, "余额的j"+maxIntegral);
                    // Balance payment follows the same validation before the order request.
                    if (tvOrderdetailFreight.getText().toString().equals("")){
                        ResourceBid(0);  //调用申请的接口
                    }else {
                        if (Double.parseDouble(tvOrderdetailFreight.getText().toString()) <= codeNum) {
                            String s = tvOrderdetailFreight.getText().toString();
                            if (!s.equals("")) {
                                double v = Double.parseDouble(s);
                                if (v <= maxIntegral) {
                                    double jj;
                                    if (islarge) {
                                        jj = v / 1000;
                                    } else {
                                        jj = v / 100;
                                    }
                                    double v1 = Double.parseDouble(payAmount);
                                    double dd = v1 - jj;
                                    //保留2位小数
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    String format = df.format(dd);
                                    if (Double.parseDouble(format) >= 0.00) {
                                        int v2 = (int) v;
                                        ResourceBid(v2);
                                    }
                                } else {
                                    ToastUtils.show(context, "请输入正确的积分");
                                }
                            } else {
                                ResourceBid(0);  //调用申请的接口
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的积分");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Pays an existing order from the account balance: fails fast with a toast if the balance is
     * unknown or smaller than the charge, otherwise posts payType 3 and finishes the hosting
     * activity on an OK reply.
     */
    private void balancePayment(String orderNumber, String payAmount) {
        if (obj == null) {
            ToastUtils.show(context, "获取余额失败");
            return;
        }
        // Both strings must parse as decimals or parseDouble throws before any request is made.
        Double v = Double.parseDouble(obj);
        Double v2 = Double.parseDouble(payAmount);
        // An amount equal to the balance is allowed; only a strictly larger amount is refused.
        if (v2>v){
            ToastUtils.show(context,"余额不足");
        }else {
            // This local obj shadows the balance field for the rest of the branch; the field is
            // not read again after the comparison.
            JSONObject obj = new JSONObject();
            try {
                obj.put("orderNumber", orderNumber);  //orderNumber	订单号
                obj.put("payType", 3);  //支付类型  3是余额支付
                obj.put("userId",SharePreferenceUtils.getAccessUserID());  //userId	用户id
                obj.put("payFor", 4);  //payFor	4(物业系统的)
                obj.put("payAmount",payAmount); //预算金额
                Log.i(TAG, "postStringpay: obj--" + obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TCHttpUtil.httpPostJsonString(context, "https://203.0.113.10:8080" +
                    "/wisdomREST/multiplePay/pay", obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, byte[] responseData) {
                    try {
                        JSONObject jsonObject = new JSONObject(new String(responseData));
                        Log.i(TAG, "余额支付"+jsonObject.toString());
                        // Only "OK" counts as success; any other returnCode toasts a failure and
                        // leaves the popup open.
                        if (jsonObject.getString("returnCode").equals("OK")){
                            ToastUtils.show(context,"支付成功");
                            dismiss();
                            Activity act= (Activity) context;
                            // Finishing the activity closes the whole screen, not just this popup.
                            act.finish();
                        } else {
                            ToastUtils.show(context, "支付失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                    ToastUtils.show(context, "支付失败");
                }
            });
        }
    }

    //微信支付
    private void WXpay(String paymentCoding, String finalCharge, String s, String sd) {
        // Posts the order number and charge with payType "2" to the shared pay endpoint; on an OK
        // reply the returned obj is handed to payWX, and in every reply or failure case the popup
        // is dismissed. A JSONException while reading the reply is only logged.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());  //userId	用户id
            obj.put("orderNumber", paymentCoding);  //orderNumber	订单号
            obj.put("payAmount", finalCharge);  //payAmount	订单金额  支付金额
            obj.put("payType", "2");  //payType	1(支付宝),2(微信)
            obj.put("payFor", 4);  //payFor	4(物业系统的)
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        // The body is sent as a UTF-8 JSON string with a matching content type.
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(context, "https://203.0.113.10:8080" +
                        "/wisdomREST/multiplePay/pay", entity,
                "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(bytes));
                            Log.i(TAG, "jsonObjectwx" + jsonObject.toString());
                            if (jsonObject.getString("returnCode").equals("OK")) {

                                // optJSONObject reads the "obj" entry that payWX then reads the
                                // signed request fields from.
                                JSONObject orderinfo = jsonObject.optJSONObject("obj");
                                Log.i(TAG, "orderinfo==" + jsonObject.toString());
                                payWX(orderinfo);
                                // Dismissed after payWX returns; the WeChat result does not come
                                // back to this window.
                                dismiss();

                            } else {
                                dismiss();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                        ToastUtils.show(context, "微信支付失败");
                        dismiss();
                    }
                });
    }

    /**
     * Builds the WeChat SDK request from the server's signed fields and hands it to the WeChat
     * app; registerApp and sendReq results are only logged. A missing field raises JSONException,
     * which shows an error toast instead of sending.
     */
    private void payWX(JSONObject orderinfo) {
        Log.i(TAG, "微信支付");
        try {
            wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            boolean b = wxapi.registerApp("YOUR_WX_APP_ID");

            if (b) {
                Log.i(TAG, "登记成功");
            } else {
                Log.i(TAG, "登记失败");
            }
            PayReq req = new PayReq();
            req.appId = orderinfo.getString("appid");
            req.partnerId = orderinfo.getString("partnerid");
            req.prepayId = orderinfo.getString("prepayid");
            // The package value is a constant rather than a server field.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = orderinfo.getString("noncestr");
            // Appending "" keeps the value a String regardless of how it was read.
            req.timeStamp = orderinfo.getString("timestamp") + "";
            req.sign = orderinfo.getString("paySign");
            boolean b1 = wxapi.sendReq(req);
            if (b1) {
                Log.i(TAG, "成功了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(context, "微信支付错误");
        }

    }

    /**
     * 点餐申请
     */
    public void ResourceBid(int integralCode) {  // integralCode	使用的积分数量
        // Asks the server to create the order for payAmount with the chosen point count; an OK
        // reply supplies finalCharge and paymentCoding for Startpayment, and any non-OK reply,
        // failure or parse error dismisses the popup.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());//userId	用户id
            jsonObject.put("finalCharge", payAmount);  //finalCharge	应付款
            // Zero goes out as a JSON number and any other count as its decimal string, e.g. 200
            // becomes "200".
            if(integralCode == 0){
                jsonObject.put("integralCode", integralCode);  //integralCode	使用的积分数量
            }else {
                jsonObject.put("integralCode", integralCode+"");  //integralCode	使用的积分数量
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(context, "https://203.0.113.10:8081" +
                "/h5Server/v1/User/doMealInventory", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject json = new JSONObject(new String(responseData));
                    Log.i(TAG, "点餐申请==" + json.toString());
                    // Startpayment is reached only from this branch, so each payment call uses the
                    // server's charge rather than the locally previewed total.
                    if (json.getString("returnCode").equals("OK")) {
                        JSONObject obj = json.getJSONObject("obj");
                        String finalCharge = obj.getString("finalCharge");  //应收价格
                        String paymentCoding = obj.getString("paymentCoding");  //订单号
                        Startpayment(finalCharge, paymentCoding);


                    } else {
                        ToastUtils.show(context, "支付失败");
                        dismiss();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(context, "支付失败");
                dismiss();
            }
        });
    }

    /**
     * Posts payType "1" for the given order to get an Alipay order string; on OK it starts pay
     * with the returned obj and dismisses the given window, otherwise it toasts errMessage and
     * dismisses. The last two parameters do not go into the request.
     */
    private void postStringpay(NoIntegralPayFeesPopupWindow myPayFeesPopupWindow, String paymentCoding, String finalCharge, String jifen, String disAmount) {

        JSONObject obj = new JSONObject();

        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("orderNumber", paymentCoding);  //订单id
            obj.put("payAmount", finalCharge);   //预算金额
            obj.put("payFor", 4);    //payFor	4(物业系统的)
            obj.put("payType", "1");  //payType	1(支付宝),2(微信)
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "postStringpay: obj--" + obj.toString());
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();   //支付宝支付
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(context, "https://203.0.113.10:8080/wisdomREST/multiplePay/pay", entity,
                "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                        Log.i(TAG, "onSuccess: ________" + new String(bytes));
                        try {
                            JSONObject jsonObject = new JSONObject(new String(bytes));
                            // optString yields an empty string for a missing returnCode, so a
                            // reply without one takes the error branch rather than throwing.
                            if (jsonObject.optString("returnCode").equals("OK")) {
                                String orderinfo = jsonObject.optString("obj");
                                pay(orderinfo);    //开始支付
                                myPayFeesPopupWindow.dismiss();
                            } else {
                                // getString throws if errMessage is absent; the catch below then
                                // only logs, and the window stays open.
                                String errMessage = jsonObject.getString("errMessage");
                                ToastUtils.show(context, errMessage);
                                myPayFeesPopupWindow.dismiss();
                            }

                        } catch (JSONException e) {
                            Log.i(TAG, "onSuccess: e--" + e.getMessage());
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                        // A network failure is only logged; no toast is shown and the window stays
                        // open.
                        Log.i(TAG, "onFailure: ====" + throwable.getMessage());

                    }
                });
    }

    /**
     * Message code the pay thread uses to ask handler for the bill status check.
     */
    private static final int PAY_FLAG = 1;
    /**
     * Written on the pay worker thread with the map payV2 returns.
     */
    private Map<String, String> result;

    //支付宝支付结束后查询订单状态
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The no-arg Handler is tied to the looper of the thread that created this window,
                // so this status check runs there rather than on the pay thread. msg.obj carries
                // the out_trade_no taken from the Alipay result.
                case PAY_FLAG:
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("orderNumber", (String) msg.obj);  //订单号
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                    StringEntity entity = new StringEntity(obj.toString(), "utf-8");
                    asyncHttpClient.post(context, "https://203.0.113.10:8080//wisdomREST/pay/checkAlipayBillStatus", entity,
                            "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                                    Log.i(TAG, "onSuccess: " + new String(bytes));
                                    try {
                                        String returnCode = new JSONObject(new String(bytes)).getString("returnCode");
                                        // TextUtils.equals treats a null returnCode as unequal to
                                        // "OK", so it falls to the failure toast instead of
                                        // throwing.
                                        if (TextUtils.equals("OK", returnCode)) {
                                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                            Activity activity = (Activity) context;
                                            // Only a confirmed OK status finishes the activity;
                                            // other outcomes leave the screen open with a toast.
                                            activity.finish();
                                        } else {
                                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                                    // bytes may be null on failure, so the log guards against it
                                    // before decoding.
                                    Log.i(TAG, "onFailure: " + (bytes == null ? "" : new String(bytes)));
                                    Toast.makeText(context, "网络出问题了...", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs the Alipay SDK on a new thread, since payV2 blocks until the user finishes in the
     * payment UI. Toasts are posted with runOnUiThread because the worker thread cannot touch
     * views, and the trade number goes to handler for a server-side status check.
     */
    private void pay(String orderinfo) {
        Activity activity = (Activity) context;
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                result = alipay.payV2(orderinfo, true);
                Log.i(TAG, "run: " + String.valueOf(result));
                String resultStatus = result.get("resultStatus");
                // Any resultStatus other than "9000" shows a failure toast, but the code still
                // goes on to parse result, so a status check can follow either way.
                if (!resultStatus.trim().equals("9000")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                try {
                    // The "result" entry is parsed as JSON and its alipay_trade_app_pay_response
                    // object supplies out_trade_no; a parse error is only logged, so no status
                    // check is sent.
                    JSONObject jsonobject = new JSONObject(result.get("result"));
                    if (jsonobject != null) {
                        JSONObject jsonObject = jsonobject.getJSONObject("alipay_trade_app_pay_response");
                        if (jsonObject != null) {
                            String out_trade_no = (String) jsonObject.opt("out_trade_no");
                            Message msg = new Message();
                            msg.what = PAY_FLAG;
                            msg.obj = out_trade_no;
                            Log.i(TAG, "run: " + out_trade_no);
                            // sendMessage queues PAY_FLAG on handler's looper, moving the status
                            // check off the worker thread.
                            handler.sendMessage(msg);
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        //在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 开始支付
     * <p>
     * finalCharge    应付款
     * paymentCoding  订单号
     */
    public void Startpayment(String finalCharge, String paymentCoding) {
        // Routes the server-confirmed order by the same tvPayway text and repeats the point checks
        // from onClick, passing the point count and deduction along as strings. Example: 200
        // points on amount 8.50 with islarge false passes "200" and "2.0".
        if (tvPayway.getText().toString().trim().equals("支付宝")){
            if (tvOrderdetailFreight.getText().toString().equals("")) {
                Log.i(TAG, "---Startpayment");
                // The two empty strings stand for no points and no deduction.
                postStringpay(NoIntegralPayFeesPopupWindow.this, paymentCoding, finalCharge, "", "");   //弹窗，订单号，订单金额，积分，金额折抵
            } else {
                if (Double.parseDouble(tvOrderdetailFreight.getText().toString()) <= codeNum) {
                    String s = tvOrderdetailFreight.getText().toString();
                    if (!s.equals("")) {
                        double v = Double.parseDouble(s);
                        if (v <= maxIntegral) {
                            double jj;
                            if (islarge) {
                                jj = v / 1000;
                            } else {
                                jj = v / 100;
                            }
                            double v1 = Double.parseDouble(payAmount);
                            double dd = v1 - jj;
                            //保留2位小数
                            DecimalFormat df = new DecimalFormat("######0.00");
                            String format = df.format(dd);
                            if (Double.parseDouble(format) >= 0.00) {
                                int v2 = (int) v;
                                postStringpay(NoIntegralPayFeesPopupWindow.this, paymentCoding, "" + finalCharge, "" + v2, "" + jj);
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的积分");
                        }
                    } else {
                        postStringpay(NoIntegralPayFeesPopupWindow.this, paymentCoding, finalCharge, "", "");   //弹窗，订单号，订单金额，积分，金额折抵
                    }
                } else {
                    ToastUtils.show(context, "请输入正确的积分");
                }
            }
        }else if (tvPayway.getText().toString().trim().equals("微信")){
            if (tvOrderdetailFreight.getText().toString().equals("")) {
                // With no points entered WeChat pays the server's finalCharge; with points, the
                // nested checks below must pass before WXpay is called.
                WXpay(paymentCoding, finalCharge, "", "");
            } else {
                if (Double.parseDouble(tvOrderdetailFreight.getText().toString()) <= codeNum) {
                    String s = tvOrderdetailFreight.getText().toString();
                    if (!s.equals("")) {
                        double v = Double.parseDouble(s);
                        if (v <= maxIntegral) {
                            double jj;
                            if (islarge) {
                                jj = v / 1000;
                            } else {
                                jj = v / 100;
                            }
                            double v1 = Double.parseDouble(payAmount);
                            double dd = v1 - jj;
                            //保留2位小数
                            DecimalFormat df = new DecimalFormat("######0.00");
                            String format = df.format(dd);
                            if (Double.parseDouble(format) >= 0.00) {
                                int v2 = (int) v;
                                WXpay(paymentCoding, "" + finalCharge, "" + v2, "" + jj);
                            }
                        } else {
                            ToastUtils.show(context, "请输入正确的积分");
                        }
                    }
                }
            }
        }else {
            // Every label other than "支付宝" and "微信" ends here; the point checks are skipped and
            // only the balance comparison in balancePayment applies.
            balancePayment(paymentCoding, finalCharge);  //调用余额支付
        }


    }

}
