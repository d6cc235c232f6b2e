/*
 * Lets the user enter a recharge amount, shows a balance the server computes for it, and starts an
 * Alipay or WeChat payment. Each edit to the amount field posts the amount to a calculation
 * endpoint and writes the formatted result into money. The recharge button opens a pay popup
 * holding the amount, and a second popup picks the method by writing a label back into that first
 * popup through the shared myPayFeesPopupWindow field. Confirming posts the amount and computed
 * balance to a recharge endpoint. Its reply feeds either the WeChat SDK directly or the Alipay SDK
 * on a worker thread, whose trade number the server then checks through handler on the main
 * thread.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.gyf.barlibrary.ImmersionBar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CashierInputFilter;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.SoftHideKeyBoardUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends AppCompatActivity {

    /**
     * Log tag used by every Log call in this class.
     */
    private String TAG="--ht";

    /**
     * Message.what value that the Alipay worker thread sends to handler to ask for the order
     * status check.
     */
    private static final int PAY_FLAG = 1;


    @Bind(R.id.backBtn)
    ImageView backBtn;
    @Bind(R.id.titleText)
    TextView titleText;
    /**
     * Amount the user types; its text drives both the balance request and the payment amount.
     */
    @Bind(R.id.tv__moneynum)
    EditText moneynum;
    /**
     * Shows the computed balance and is reset to 0.00 whenever the amount is empty; its text is
     * also sent as balance in both recharge requests.
     */
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.frame_layout)
    FrameLayout mframeLayout;
    @Bind(R.id.bt_Recharge)
    Button Recharge;
    @Bind(R.id.mLinearlayout)
    LinearLayout mLinearlayout;
    protected ImmersionBar mImmersionBar;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_activity);
        // Must follow setContentView, because the generated binder looks the views up in the
        // inflated layout and fails if any is absent.
        ButterKnife.bind(this);
        // Pads the back button and the title for the status bar and makes the bars transparent;
        // onDestroy releases this.
        ImmersionBar.with(this)
                .titleBar(backBtn, false)
                .titleBar(titleText, false)
                .transparentBar()
                .init();
        SoftHideKeyBoardUtil.assistActivity(this);


        // Every edit to the amount passes through CashierInputFilter before the watcher below sees
        // it.
        InputFilter[] filters = {new CashierInputFilter()};
        moneynum.setFilters(filters);

        // For each edit the three callbacks run in order: before, on, then after.
        moneynum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // s is the text before the change, so this resets the balance when the field was
                // empty before typing began.
                if (s.toString().equals("")) {
                    money.setText("0.00");
                    Log.i(TAG, "beforeTextChanged"+money.getText().toString());
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // s is the text after the change; clearing the field shows 0.00 at once, before
                // afterTextChanged runs.
                if (s.toString().equals("")) {
                    money.setText("0.00");
                    Log.i(TAG, "onTextChanged"+money.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and calls TCHttpUtil.cancelAllRequest before deciding whether
                // to send a new calculation.
                TCHttpUtil.cancelAllRequest();
                String trim = moneynum.getText().toString().trim();
                // Empty text, or exactly 0.00 after trimming, skips the request. Any other text
                // sends one request per edit, so typing 12 sends one request for 1 and another for
                // 12.
                if (trim.equals("")|| trim.equals("0.00")) {
                    Log.i(TAG, "空数据哈哈"+money.getText().toString());
                    money.setText("0.00");
                    Log.i(TAG, "空数据"+money.getText().toString());
                    return;
                }
                requestData();
            }


        });


    }


    /**
     * Posts userId and the trimmed amount as balance to the calculation endpoint and shows the
     * returned obj as a two-decimal balance. A reply whose returnCode is not OK leaves the shown
     * balance as it was.
     */
    private void requestData() {
        String balance = moneynum.getText().toString().trim();
        //参数封装成JSON对象
        JSONObject js=new JSONObject();
        // A JSONException here is only printed, so the request still goes out with whatever keys
        // were added.
        try {
            js.put("userId",SharePreferenceUtils.getAccessUserID());
            js.put("balance",balance);
            Log.i(TAG, "js=="+js.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(RechargeActivity.this, "https://203.0.113.1:8081/h5Server/v1/accountBalance/calculateBalance", js.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                 // Re-reads the field when the reply arrives; if it was cleared in the meantime,
                 // the reply is ignored and 0.00 stays.
                 String balance = moneynum.getText().toString().trim();
                if (balance.equals("")||balance.equals("0.00")) {

                    money.setText("0.00");
                    return;
                }
                try {
                    JSONObject jsonObject=new JSONObject(new String(responseData));

                    if (jsonObject.getString("returnCode").equals("OK")) {
                        Double obj = jsonObject.getDouble("obj");
                        // The pattern keeps at least one integer digit and exactly two decimals,
                        // so an obj of 3 shows 3.00 and 12.5 shows 12.50.
                        DecimalFormat decimalFormat = new DecimalFormat("######0.00");

                        String format = decimalFormat.format(obj);
                        money.setText(format);
                    }

                    Log.e(TAG, "哈哈"+jsonObject.toString());
                } catch (JSONException e) {
                    // A body that is not JSON, one that lacks returnCode, or an OK reply without a
                    // numeric obj lands here and shows a toast.
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(),"获取数据失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // On a network or HTTP failure, money keeps its previous value.
                Log.i(TAG, "失败");
                ToastUtils.show(getBaseContext(),"网络异常");
            }
        });

    }

    /**
     * Handles the two views the binder routes here; back simply finishes the activity.
     */
    @OnClick({R.id.backBtn, R.id.bt_Recharge})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.bt_Recharge:
                // Uses the untrimmed text: only the exact strings 0, 0.0 and 0.00 are rejected
                // here, and an empty field passes this check to reach the next one.
                String balance = moneynum.getText().toString();
                if (balance.equals("0")||balance.equals("0.0")||balance.equals("0.00")) {
                    ToastUtils.show(this, "请输入正确的金额");
                    return;
                }
                String money = moneynum.getText().toString();
                if (money.equals("")) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_LONG).show();
                } else {
                    // Replaces myPayFeesPopupWindow with a popup for this amount, with no order
                    // number or project name. The method-picker popup reaches it later through
                    // this field, so it must be set before that popup is used.
                    myPayFeesPopupWindow = new MyPayFeesPopupWindow(this,null,"","",money);
                    myPayFeesPopupWindow.show(this);
                }
                break;
        }
    }

    /**
     * Bottom popup that shows the amount and the chosen pay method and starts payment; its views
     * are bound in generateCustomView.
     */
    class MyPayFeesPopupWindow extends BottomPushPopupWindow {


        private String orderNumber;
        private String feePrjName;
       @Bind(R.id.tv_payfees_moneynum)
       TextView tvPayfeesMoneynum;
        @Bind(R.id.tv_payway)
        TextView tvPayway;
        @Bind(R.id.btn_affirmpay)
        TextView btnAffirmpay;
        /**
         * Amount text as typed when the popup was made; sent as amount in the recharge request.
         */
        private String payAmount;
        private Context context;

        /**
         * Called by the method-picker popup; the label written here decides which branch runs on
         * confirm.
         */
        public void setTvPayway(String tvPayway) {
            this.tvPayway.setText(tvPayway);
        }

        public MyPayFeesPopupWindow(Context context, Object o, String feePrjName, String orderNumber, String moneyNume) {
            super(context, o);
            this.context=context;
            this.orderNumber = orderNumber;
            this.feePrjName = feePrjName;
            this.payAmount = moneyNume;
            // Prefixes the amount with ¥, so an amount of 50 shows ¥50.
            tvPayfeesMoneynum.setText("¥"+moneyNume);
        }

        @Override
        protected View generateCustomView(Object o) {
            /**对PopuWindw所显示的View进行赋值和事件监听*/
            View payfees = View.inflate(RechargeActivity.this, R.layout.pay_popuwindow, null);
            // Binds this popup's @Bind fields and @OnClick method to the inflated pay layout, not
            // to the activity.
            ButterKnife.bind(this, payfees);
            return payfees;
        }

        @OnClick({R.id.ib_payfees_close, R.id. tv_payway, R.id.btn_affirmpay})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ib_payfees_close:
                    dismiss();
                    break;

                // Opens the method picker and hides this popup; the picker re-shows this same
                // instance after writing the label.
                case R.id.tv_payway:
                    //选择支付方式

                    MyPaymentmethodPopupWindow myPaymentmethodPopupWindow=new MyPaymentmethodPopupWindow(getBaseContext(),null);
                    myPaymentmethodPopupWindow.show(RechargeActivity.this);
                    dismiss();
                    break;
                case R.id.btn_affirmpay:
                    // Only the exact Alipay label, after trimming, goes to postStringpay. Any
                    // other label text goes to WXpay, including whatever the layout shows before a
                    // method is picked.
                    if (tvPayway.getText().toString().trim().equals("支付宝")) {
                        //点击立即缴费时，将数据传入后台

                        postStringpay(this,orderNumber,payAmount);

                    }else {
                        WXpay(orderNumber, btnAffirmpay,payAmount);

                    }

                    break;

            }
        }
    }

    private MyPayFeesPopupWindow myPayFeesPopupWindow;

    /**
     * Bottom popup listing payment methods; each choice writes its label into the current
     * myPayFeesPopupWindow and shows that popup again.
     */
    class MyPaymentmethodPopupWindow extends BottomPushPopupWindow {


        public MyPaymentmethodPopupWindow(Context context, Object o) {
            super(context, o);
            this.context=context;

        }

        @Override
        protected View generateCustomView(Object o) {
            /**对PopuWindw所显示的View进行赋值和事件监听*/
            View payfees = View.inflate(MyApp.getMycontext(), R.layout.mypaymentmet_popuwindow, null);
            // Binds this popup's onClick to the close button and to both method rows of the
            // inflated picker layout.
            ButterKnife.bind(this, payfees);
            return payfees;
        }

        @OnClick({R.id.ib_payfees_close, R.id. tv_pay_goodstype, R.id.tv_pay_wx})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ib_payfees_close:
                    dismiss();
                    break;

                // Both method rows run the same three steps with a different label, so the pay
                // popup reopens already showing the choice.
                case R.id.tv_pay_goodstype:
                    //选择支付方式

                    myPayFeesPopupWindow.setTvPayway("支付宝");
                    myPayFeesPopupWindow.show(RechargeActivity.this);
                    dismiss();
                    break;
                case R.id.tv_pay_wx:

                    myPayFeesPopupWindow.setTvPayway("微信");
                    myPayFeesPopupWindow.show(RechargeActivity.this);
                    dismiss();
                    break;

            }
        }
    }

    /**
     * WeChat API handle, created and registered anew each time payWX runs.
     */
    private IWXAPI wxapi;
    /**
     * Disables the confirm button, then posts userId, way 2, the amount and the computed balance
     * to the recharge endpoint. On an OK reply it hands the obj object to payWX. Both callbacks
     * re-enable the button.
     */
    private void WXpay(final String orderNumber, final TextView btnAffirmpay, final String payAmount) {
        btnAffirmpay.setClickable(false);
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("way", "2");
            obj.put("amount", payAmount);
            obj.put("balance", money.getText().toString());
            Log.i(TAG, "zfbStringpay: obj--" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        // The body is the JSON built above, sent as UTF-8 with a JSON content type.
        asyncHttpClient.post(getBaseContext(), "https://203.0.113.1:8080//wisdomREST/accountBalance/recharge", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                btnAffirmpay.setClickable(true);
                // The pay popup closes on any HTTP success, before the body is parsed.
                myPayFeesPopupWindow.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    Log.i(TAG, "orderinfo==" + jsonObject.toString());
                    // OK goes to payWX, FAIL shows the server's errMessage, and any other
                    // returnCode does nothing more.
                    if (TextUtils.equals("OK",jsonObject.getString("returnCode"))) {

                        JSONObject orderinfo = jsonObject.optJSONObject("obj");
                        payWX(orderinfo);
                    } else if (TextUtils.equals("FAIL",jsonObject.getString("returnCode"))) {
                        Toast.makeText(RechargeActivity.this, jsonObject.getString("errMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    Toast.makeText(RechargeActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                btnAffirmpay.setClickable(true);
                Log.i(TAG, "onFailure: throwable=="+throwable.getMessage());

                ToastUtils.show(getBaseContext(),"微信支付失败");
                myPayFeesPopupWindow.dismiss();
            }
        });
    }

    /**
     * Copies appid, partnerid, prepayid, noncestr, timestamp and paySign from the recharge reply
     * into a PayReq and hands it to the WeChat app. Any missing key throws JSONException and shows
     * an error toast instead.
     */
    private void payWX(JSONObject orderinfo) {
        try {
            String appID = "YOUR_WX_APP_ID";
            wxapi = WXAPIFactory.createWXAPI(RechargeActivity.this,appID,false);
            wxapi.registerApp(appID);

            //将orderinfo中的数据拿出来放在PayReq中
            PayReq req = new PayReq();
            req.appId = orderinfo.getString("appid");
            req.partnerId = orderinfo.getString("partnerid");
            req.prepayId= orderinfo.getString("prepayid");
            req.packageValue = "Sign=WXPay";
            req.nonceStr= orderinfo.getString("noncestr");
            req.timeStamp= orderinfo.getString("timestamp");
            req.sign= orderinfo.getString("paySign");

            // If WeChat is not installed or does not support the API, nothing is sent and the
            // activity stays open.
            if(!wxapi.isWXAppInstalled() || !wxapi.isWXAppSupportAPI()){
                //表示用户未安装微信
                ToastUtils.show(RechargeActivity.this, "你没有安装微信,请先安装微信");
            }else {

                boolean b = wxapi.sendReq(req);
               // The activity closes only when sendReq reports that the request was handed over; a
               // false result leaves it open with no message.
               if (b) {
                   Log.i(TAG, "成功了");
                   finish();
               }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(getBaseContext(),"微信支付错误");
        }
    }

    /**
     * Alipay path: the same request as WXpay but with way 1. The myPayFeesPopupWindow parameter is
     * the popup that called it and hides the field of the same name.
     */
    private void postStringpay(final MyPayFeesPopupWindow myPayFeesPopupWindow, final String orderNumber, final String payAmount) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("way", "1");
            obj.put("amount", payAmount);
            obj.put("balance", money.getText().toString());
            Log.i(TAG, "zfbStringpay: obj--" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(getBaseContext(), "https://203.0.113.1:8080//wisdomREST/accountBalance/recharge", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                 try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    Log.i(TAG, "支付宝==" + jsonObject.toString());
                    // Only an explicit FAIL stops here. optString returns an empty string for a
                    // missing key, so any other reply, even one without returnCode, passes its obj
                    // string to pay.
                    if (TextUtils.equals("FAIL",jsonObject.optString("returnCode"))) {
                        Toast.makeText(RechargeActivity.this, jsonObject.optString("errMessage"), Toast.LENGTH_SHORT).show();
                    } else {
                        String orderinfo = jsonObject.optString("obj");
                        pay(orderinfo);
                    }
                    // The popup closes after a parsed reply of either kind and after a parse
                    // error, while onFailure leaves it open.
                    myPayFeesPopupWindow.dismiss();
                } catch (JSONException e1) {
                    Toast.makeText(RechargeActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    myPayFeesPopupWindow.dismiss();
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "onFailure: ===="+throwable.getMessage());
                ToastUtils.show(getBaseContext(),"支付宝支付失败");
            }
        });
    }

    /**
     * Called after a confirmed payment, just before finish.
     */
    public void beginRefreshing() {

    }

    /**
     * Created with the no-argument constructor while the activity is built, so it is tied to the
     * main thread's looper and handleMessage runs there; pay sends to it from its worker thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case PAY_FLAG:
                    // Asks the server to confirm the trade by its out_trade_no, which arrives in
                    // msg.obj.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("orderNumber", (String) msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                    StringEntity entity = new StringEntity(obj.toString(), "utf-8");
                    asyncHttpClient.post(getBaseContext(), "https://203.0.113.1:8080//wisdomREST/pay/checkAlipayStatus", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                            Log.i(TAG, "onSuccess: "+new String(bytes));
                            try {
                                JSONObject jsonObject=new JSONObject(new String(bytes));
                                String returnCode = jsonObject.getString("returnCode");

                                // Only OK counts as paid, so the activity refreshes and finishes.
                                // Any other code, or a body that is not JSON, shows a failure
                                // toast.
                                if (TextUtils.equals("OK",returnCode)) {
                                    Toast.makeText(getBaseContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                    beginRefreshing();
                                    finish();

                                }else {
                                    Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                            // no response body when the request never reached the server
                            Log.i(TAG, "onFailure: "+(bytes == null ? "" : new String(bytes)));
                            Toast.makeText(getBaseContext(), "网络出问题了...", Toast.LENGTH_SHORT).show();
                        }
                    });

                    break;

            }

        }
    };

    /**
     * Latest Alipay result map, written from the worker thread in pay.
     */
    private Map<String, String> result;

    /**
     * Runs the Alipay payV2 call with the order string on a new thread, since the call waits for
     * the user to finish paying. It then forwards the trade number to handler.
     */
    private void pay(final String orderinfo) {
        Log.i(TAG, "pay: orderinfo--" + orderinfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // The second argument true asks the SDK to show its loading UI.
                result = alipay.payV2(orderinfo, true);
                Log.i(TAG, "run: "+String.valueOf(result));
                String resultStatus= result.get("resultStatus");
                // Any resultStatus other than 9000 shows a failure toast through runOnUiThread,
                // since this is the worker thread, but parsing still continues below.
                if(!resultStatus.trim().equals("9000")){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                try {
                    // The result entry must hold a JSON object with alipay_trade_app_pay_response.
                    // Otherwise the JSONException is only printed and no status check is sent.
                    JSONObject jsonobject = new JSONObject(result.get("result"));
                    if (jsonobject!=null) {
                        JSONObject jsonObject = jsonobject.getJSONObject("alipay_trade_app_pay_response");
                        if (jsonObject!=null) {
                            String out_trade_no = (String) jsonObject.opt("out_trade_no");
                            Message msg = new Message();
                            msg.what = PAY_FLAG;
                            msg.obj = out_trade_no;
                            Log.i(TAG, "run: "+out_trade_no);
                            // Hands the trade number to the main thread, where handler posts the
                            // status check.
                            handler.sendMessage(msg);
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }else {
                        runOnUiThread(new Runnable() {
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

        // Each payment gets a fresh thread, so the blocking payV2 call never runs on the UI
        // thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state set up in onCreate.
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

}
