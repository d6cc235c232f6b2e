/*
 * Shows a bottom pop-up for paying a reservation, lets the user offset part of the amount with
 * points, and completes the payment through Alipay, WeChat or account balance. The constructor
 * fills the labels and derives the point cap and the conversion rate from payAmount, and reckon
 * refreshes the displayed amount as points are typed. The confirm button checks the points and
 * calls ResourceBid, which sends a bid through ResourceBidModel. Its onResourceBidSuccess callback
 * re-reads the chosen method and the points, then passes the server's payment code and final
 * charge to postStringpay, WXpay or balancePayment. The Alipay path runs the SDK on a worker
 * thread and posts the returned trade number to handler, which asks the server to confirm the
 * bill.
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
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.bean.ResourceBidBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceBidListener;
import com.jalmetec.smartfamily.model.home.yuyue.ResourceBidModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoPayPopupWindow extends BottomPushPopupWindow implements IResourceBidListener{

    /**
     * Message code that pay() sends and handler matches to start the Alipay bill check.
     */
    private static final int PAY_FLAG = 1;
    private String TAG = "ht-----------";
    /**
     * Points the user has available; tvMy shows it, and it is the upper bound for the points typed
     * in the confirm flow.
     */
    private int codeNum;
    private ResourceBidModel resourceBidModel;
    /**
     * Last result map from the Alipay SDK, written and read on the payment worker thread.
     */
    private Map<String, String> result;
    /**
     * Stays null unless the constructor receives a ReservationResouceBean. ResourceBid reads its
     * id, so the confirm flow needs one passed in.
     */
    private ReservationResouceBean reservationResouceBean;

    /**
     * The constructor reads these fields right after super returns, so they must already be bound
     * by then. They have no initializers, so the field initializers that run after super do not
     * reset them.
     */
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
    /**
     * Holds the points the user types. An empty text means no points, and reckon, onClick and
     * onResourceBidSuccess each parse it as a double.
     */
    @Bind(R.id.tv_orderdetail_freight)
    EditText tvOrderdetailFreight;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.btn_affirmpay)
    Button btnAffirmpay;
    /**
     * The constructor overwrites this from payAmount in both branches, so the 1000 here is
     * replaced before anything reads it.
     */
    int maxIntegral=1000;
    private IWXAPI wxapi;
    /**
     * Account balance as text, parsed by balancePayment; null makes the balance path stop with a
     * toast.
     */
    private String obj;

    /**
     * Chooses the points-to-money rate: true means 1000 points per unit of currency, false means
     * 100.
     */
    private boolean islarge=false;
    private String billNumber;
    private String payAmount;
    private String feePrjName;
    private String reservationTime;
    private Context context;

    /**
     * Sets the payment-method label. onClick and onResourceBidSuccess compare this text with the
     * Alipay and WeChat labels, and any other text selects balance payment.
     */
    public void setTvPayway(String s) {
        tvPayway.setText(s);
    }
    /**
     * context must be an Activity, because it is cast here and again in the payment paths.
     * payAmount must parse as a number, or the constructor throws NumberFormatException.
     */
    public GoPayPopupWindow(Context context, Object target, String feePrjName, String billNumber, String payAmount, int codeNum,String obj, Object reservationResouceBean, String reservationTime) {
        super(context, target);
        this.reservationTime = reservationTime;
            this.obj=obj;
            this.context = context;
        this.billNumber = billNumber;
        this.feePrjName = feePrjName;
        this.payAmount = payAmount;
        this.codeNum = codeNum;
        tvPayfessType.setText(feePrjName);
           final Activity activity = (Activity) context;
        if (reservationResouceBean instanceof ReservationResouceBean) {
            this.reservationResouceBean = (ReservationResouceBean) reservationResouceBean;
        }
        resourceBidModel = new ResourceBidModel(this);

        // Both the total and the payable amount start at the full bill; reckon later lowers
        // tvPayment as points are entered.
        tvPayfeesMoneynum.setText("¥" + payAmount);

        tvPayment.setText("¥" + payAmount);
        // Bills from 0 to 10 convert at 100 points per unit and larger ones at 1000, so the cap
        // equals the whole bill in points. For example, 8.5 gives maxIntegral 850 with islarge
        // false, and 25 gives 25000 with islarge true. The int cast truncates, so 8.555 gives 855,
        // and negative amounts take the second branch.
        if (Double.parseDouble(payAmount)>=0&&Double.parseDouble(payAmount)<=10){
            maxIntegral=(int)(Double.parseDouble(payAmount)*100);
            tvMaximumIntegral.setText(""+maxIntegral);
            islarge=false;
        }else{
            maxIntegral=(int)(Double.parseDouble(payAmount)*1000);
            tvMaximumIntegral.setText(""+maxIntegral);
            islarge=true;
        }

        tvMy.setText("可用积分" + codeNum + "分");

        // Runs reckon whenever a layout pass ends with no gap below the visible frame, which the
        // code treats as the soft keyboard being hidden. The listener stays registered, so it
        // fires on every such pass.
        tvOrderdetailFreight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                View rootView = activity.getWindow().getDecorView();

                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                // Height of the window that lies below the visible frame; an open soft keyboard
                // makes it positive.
                int heightDifference = screenHeight - (r.bottom);
                // 软键盘收起时重新计算
                if (heightDifference == 0) {
                    reckon();
                    Log.d("Keyboard Size", "Size: " + heightDifference);
                }

            }
        });
        // Enter also runs reckon. Returning false leaves the key to the EditText's normal
        // handling.
        tvOrderdetailFreight.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_ENTER){
                    reckon();
                }
                return false;
            }
        });
    }

    /**
     * Shows the money covered by the typed points and the amount left to pay. With payAmount 8.5
     * and 200 points, islarge is false, so jj is 2.0, tvTvAlreadyNum shows 2.0 and tvPayment shows
     * ￥6.50. Points checks against codeNum or maxIntegral happen only in onClick and
     * onResourceBidSuccess, not here. Text that is not a number makes parseDouble throw.
     */
    public void reckon() {
        String s = tvOrderdetailFreight.getText().toString();
        if(!s.equals("")){
            Double mo=Double.parseDouble(s);
            double jj;
            if (islarge){
                    jj=mo/1000;
                myintegralstring=String.valueOf(""+jj);
            }else{
                 jj=mo/100;
                myintegralstring=String.valueOf(""+jj);
            }
            tvTvAlreadyNum.setText(myintegralstring);

            double payValue = Double.parseDouble(payAmount);
            double dd = payValue - jj;
            // A remainder at or below zero is shown as ￥0.00 instead of a negative amount.
            if (dd <= 0) {
                tvPayment.setText("￥0.00");
            } else {
                // The pattern keeps at least one integer digit and exactly two decimals, so 6.5
                // prints as 6.50.
                DecimalFormat df = new DecimalFormat("######0.00");
                String format = df.format(dd);
                tvPayment.setText("￥" + format);
            }
        }else{
            tvPayment.setText("￥"+payAmount);
            tvTvAlreadyNum.setText("0");
        }
    }
    @Override
    protected View generateCustomView(Object o) {
        // Inflates with the application context from MyApp rather than the constructor's context.
        // It binds the views onto this object before returning the root view.
        View payfees = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow_wuye, null);
        ButterKnife.bind(this, payfees);
        return payfees;
    }
    private String myintegralstring;
    private int myintegral;

    @OnClick({R.id.ib_payfees_close, R.id.btn_affirmpay, R.id.tv_payway})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_payfees_close:
                dismiss();
                break;
            // Opens the method picker, passing this window as its third argument, then dismisses
            // this window.
            case R.id.tv_payway:
                PayGoMentmethodPopupWindow payGoMentmethodPopupWindow=new PayGoMentmethodPopupWindow(context,null,this);
                payGoMentmethodPopupWindow.show((Activity) context);
                dismiss();
                break;
            // The confirm button runs the same points checks in each of the three method branches.
            // Empty input bids with 0 points. Otherwise the points must not exceed codeNum or
            // maxIntegral; the money covered is points/1000 or points/100 depending on islarge.
            // The bid is sent only if payAmount minus that money, rounded to two places, is not
            // negative. For example, payAmount 25 with 5000 points covers 5.0, leaves 20.00 and
            // calls ResourceBid(5000). Exceeding a limit shows a toast and sends nothing.
            case R.id.btn_affirmpay:
                //支付宝支付
                if (tvPayway.getText().toString().trim().equals("支付宝")) {
                    if(tvOrderdetailFreight.getText().toString().equals("")){
                        ResourceBid(0);

                    }else{
                       if (Double.parseDouble(tvOrderdetailFreight.getText().toString())<=codeNum){
                               //确定按钮被点击
                               String s = tvOrderdetailFreight.getText().toString();
                               if(!s.equals("")){
                               final double integralValue = Double.parseDouble(s);
                               if (integralValue<=maxIntegral){
                                       double jj;
                                       if (islarge){
                                           jj=integralValue/1000;
                                       }else{
                                           jj=integralValue/100;
                                       }
                                       double payValue = Double.parseDouble(payAmount);
                                       double dd = (payValue - jj);
                                       DecimalFormat df = new DecimalFormat("######0.00");
                                       String format = df.format(dd);
                                       if (Double.parseDouble(format)>=0){
                                           // The int cast drops any fraction, so 12.7 typed points
                                           // bid as 12.
                                           int ii=(int)integralValue;
                                           ResourceBid(ii);
                                       }

                               }else{
                                   ToastUtils.show(context,"请输入正确的积分");
                               }
                               }else{
                                   ResourceBid(0);
                               }
                       }else{
                               ToastUtils.show(context,"请输入正确的积分");
                       }
                   }

                }else if (tvPayway.getText().toString().trim().equals("微信")){
                    if (tvOrderdetailFreight.getText().toString().equals("")){
                        ResourceBid(0);
                    }else{
                        //确定按钮被点击
                        Log.i(TAG, "codeNum=="+codeNum);
                        Log.i(TAG, "j=="+maxIntegral);
                        if (Double.parseDouble(tvOrderdetailFreight.getText().toString())<=codeNum){
                                String s = tvOrderdetailFreight.getText().toString();
                                if(!s.equals("")){
                                final double integralValue = Double.parseDouble(s);
                                if (integralValue<=maxIntegral){
                                        double jj;
                                        if (islarge){
                                            jj=integralValue/1000;
                                        }else{
                                            jj=integralValue/100;
                                        }
                                        double payValue = Double.parseDouble(payAmount);
                                        double dd = payValue - jj;
                                        DecimalFormat df = new DecimalFormat("######0.00");
                                        String format = df.format(dd);
                                        if (Double.parseDouble(format)>=0){
                                            int ii=(int)integralValue;
                                            ResourceBid(ii);
                                        }

                                }else{
                                    ToastUtils.show(context,"请输入正确的积分");
                                }
                                } else{
                                    ResourceBid(0);
                                }

                        }else{
                                ToastUtils.show(context,"请输入正确的积分");
                        }
                    }
                } else{
                    Log.i(TAG, "余额的codeNum=="+codeNum);
                    Log.i(TAG, "余额的j"+maxIntegral);
                    if (tvOrderdetailFreight.getText().toString().equals("")){
                        ResourceBid(0);
                    }else{
                        //确定按钮被点击
                        if (Double.parseDouble(tvOrderdetailFreight.getText().toString())<=codeNum){
                                String s = tvOrderdetailFreight.getText().toString();
                                if(!s.equals("")){
                                final double integralValue = Double.parseDouble(s);
                                if (integralValue<=maxIntegral){
                                        double jj;
                                        if (islarge){
                                            jj=integralValue/1000;
                                        }else{
                                            jj=integralValue/100;
                                        }
                                        double payValue = Double.parseDouble(payAmount);
                                        double dd = payValue - jj;
                                        DecimalFormat df = new DecimalFormat("######0.00");
                                        String format = df.format(dd);
                                        if (Double.parseDouble(format)>=0){
                                            int ii=(int)integralValue;
                                            ResourceBid(ii);
                                        }

                                }else{
                                    ToastUtils.show(context,"请输入正确的积分");
                                }
                                }else{
                                    ResourceBid(0);
                                }
                        }else{
                                ToastUtils.show(context,"请输入正确的积分");
                        }
                    }
                }
                break;
        }
    }


    /**
     * Balance path: compares the balance text in obj with the charge. A balance of 20 against a
     * charge of 25 shows the insufficient-balance toast and sends nothing. Otherwise it posts
     * payType 3, and on returnCode OK it dismisses the window and finishes the hosting Activity.
     */
    private void balancePayment(String billNumber, String payAmount) {
        if (obj == null) {
            ToastUtils.show(context,"获取余额失败");
            return;
        }
        double v = Double.parseDouble(obj);
        double v2 = Double.parseDouble(payAmount);
        if (v2>v){
            ToastUtils.show(context,"余额不足");
        }else{
            // From here on within this block, the local JSONObject named obj hides the balance
            // field of the same name.
            JSONObject obj = new JSONObject();
            try {
                obj.put("orderNumber",billNumber);
                obj.put("payType",3);
                obj.put("userId",SharePreferenceUtils.getAccessUserID());
                obj.put("payFor", 6);
                obj.put("payAmount",payAmount);
                Log.i(TAG, "postStringpay: obj--" + obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TCHttpUtil.httpPostJsonString(context, "https://203.0.113.10:8080/wisdomREST/multiplePay/pay",obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, byte[] responseData) {
                    try {
                        JSONObject jsonObject = new JSONObject(new String(responseData));
                        Log.i(TAG, "余额支付"+jsonObject.toString());
                        String returnCode = jsonObject.getString("returnCode");
                        // Any other returnCode only shows a failure toast and leaves the window
                        // open.
                        if (returnCode.equals("OK")){
                            //支付成功
                            ToastUtils.show(context,"支付成功");
                            dismiss();
                            Activity activity = (Activity) context;
                            activity.finish();

                        }else{
                            ToastUtils.show(context,"支付失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                    ToastUtils.show(context,"支付失败");
                }
            });
        }
    }
    /**
     * Requests a WeChat prepay order with payType "2" for the given order number and amount. On
     * returnCode OK the response's obj object goes to payWX and the window closes. Any other code
     * just closes the window, and a transport failure shows a toast and closes it.
     */
    private void WXpay(String s,String payAmount,String s1,String disAmount) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("orderNumber",s);
            obj.put("payAmount",payAmount);
            obj.put("payType","2");
            obj.put("payFor", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(context, "https://203.0.113.10:8080/wisdomREST/multiplePay/pay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    Log.i(TAG, "jsonObjectwx" + jsonObject.toString());
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        //请求成功
                        JSONObject orderinfo = jsonObject.optJSONObject("obj");
                        Log.i(TAG, "orderinfo==" + jsonObject.toString());
                        payWX(orderinfo);
                        dismiss();
                    } else {
                        //请求失败
                        dismiss();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                ToastUtils.show(context,"微信支付失败");
                dismiss();
            }
        });

    }

    /**
     * Registers the app with the WeChat SDK, then builds a PayReq from the server's appid,
     * partnerid, prepayid, noncestr, timestamp and paySign fields, plus the fixed package value
     * for app payment. It then hands the request to the WeChat app. A missing field throws
     * JSONException, which is logged and shown as an error toast.
     */
    private void payWX(JSONObject orderinfo) {
        Log.i(TAG, "微信支付");
        try {


            wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            //wxapi就是IWXAPI
            boolean result =  wxapi.registerApp("YOUR_WECHAT_APP_ID");
            if(result){
                Log.i(TAG,"登记成功");
            }else{
                Log.i(TAG,"登记失败");
            }
            PayReq baseReq = new PayReq();
            baseReq.appId = orderinfo.getString("appid");
            baseReq.partnerId = orderinfo.getString("partnerid");
            baseReq.prepayId = orderinfo.getString("prepayid");
            baseReq.packageValue = "Sign=WXPay";
            baseReq.nonceStr = orderinfo.getString("noncestr");
            baseReq.timeStamp = orderinfo.getString("timestamp");
            baseReq.sign = orderinfo.getString("paySign");
            // sendReq only reports whether the request was handed over; this code logs that and
            // does not handle the payment outcome.
            boolean b = wxapi.sendReq(baseReq);
            if(b){
                Log.i(TAG,"成功了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e"+e.toString());
            ToastUtils.show(context,"微信支付错误");
        }
    }

    /**
     * Starts the bid through ResourceBidModel with the reservation id, the user id, the fixed "2",
     * the points as text and reservationTime. The reply arrives through onResourceBidSuccess or
     * onResourceBidError.
     */
    public void ResourceBid(int ii) {
        resourceBidModel.requestData(reservationResouceBean.getId()+"","","",SharePreferenceUtils.getAccessUserID(),"2",ii+"",reservationTime);
    }
    @Override
    public void onResourceBidSuccess(ResourceBidBean resourceBidBean) {
        String finalCharge = resourceBidBean.getFinalCharge();
        String paymentCoding = resourceBidBean.getPaymentCoding();
        //支付宝支付
        if (tvPayway.getText().toString().trim().equals("支付宝")) {
            if(tvOrderdetailFreight.getText().toString().equals("")){

                // With no points, the Alipay request goes out with empty strings for the points
                // and the money they cover.
                postStringpay(this,paymentCoding,finalCharge,"","");

            }else{
                if (Double.parseDouble(tvOrderdetailFreight.getText().toString())<=codeNum){
                        String s = tvOrderdetailFreight.getText().toString();
                        if(!s.equals("")){
                        final double integralValue = Double.parseDouble(s);
                        if (integralValue<=maxIntegral){
                                double jj;
                                if (islarge){
                                    jj=integralValue/1000;
                                }else{
                                    jj=integralValue/100;
                                }
                                double payValue = Double.parseDouble(payAmount);
                                double dd = payValue - jj;
                                DecimalFormat df = new DecimalFormat("######0.00");
                                String format = df.format(dd);
                                if (Double.parseDouble(format)>=0){
                                    int ii=(int)integralValue;
                                    postStringpay(this,paymentCoding,""+finalCharge,""+ii,""+jj);
                                }
                        }else{
                            ToastUtils.show(context,"请输入正确的积分");
                        }
                        }else{
                            postStringpay(this,paymentCoding,finalCharge,"","");
                        }
                }else{
                        ToastUtils.show(context,"请输入正确的积分");
                }
            }

        }else if (tvPayway.getText().toString().trim().equals("微信")){
            // WeChat branch: the same checks, with the order going to WXpay.
            if (tvOrderdetailFreight.getText().toString().equals("")){
                WXpay(paymentCoding,finalCharge,"","");
            }else{
                if (Double.parseDouble(tvOrderdetailFreight.getText().toString())<=codeNum){
                        String s = tvOrderdetailFreight.getText().toString();
                        if(!s.equals("")){
                        final double integralValue = Double.parseDouble(s);
                        if (integralValue<=maxIntegral){
                                double jj;
                                if (islarge){
                                    jj=integralValue/1000;
                                }else{
                                    jj=integralValue/100;
                                }
                                double payValue = Double.parseDouble(payAmount);
                                double dd = payValue - jj;
                                DecimalFormat df = new DecimalFormat("######0.00");
                                String format = df.format(dd);
                                if (Double.parseDouble(format)>=0){
                                    int ii=(int)integralValue;
                                    WXpay(paymentCoding,""+finalCharge,""+ii,""+jj);
                                }

                        }else{
                            ToastUtils.show(context,"请输入正确的积分");
                        }
                        }
                }
            }
        } else{
            balancePayment(paymentCoding,finalCharge);
        }
    }

    @Override
    public void onResourceBidError(String err) {
        ToastUtils.show(context, err);
    }

    /**
     * Alipay path: posts payType "1" with the order number and amount. On returnCode OK it passes
     * the signed order string from obj to pay() and dismisses the window. Any other code shows
     * errMessage and dismisses it, and a transport failure is only logged.
     */
    private void postStringpay(final GoPayPopupWindow myPayFeesPopupWindow, String billNumber, String payAmount, String s, String s1) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("orderNumber", billNumber);
            obj.put("payAmount", payAmount);
            obj.put("payFor", 6);
            obj.put("payType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "postStringpay: obj--" + obj.toString());
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");

        asyncHttpClient.post(context, "https://203.0.113.10:8080/wisdomREST/multiplePay/pay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Log.i(TAG, "onSuccess: ________" + new String(bytes));
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    // optString returns an empty string when returnCode is missing, so that reply
                    // goes to the error branch.
                    String returnCode = jsonObject.optString("returnCode");
                    if (returnCode.equals("OK")) {
                        //请求成功
                        String orderinfo = jsonObject.optString("obj");
                        pay(orderinfo);
                        myPayFeesPopupWindow.dismiss();
                    } else {
                        //请求失败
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
                Log.i(TAG, "onFailure: ====" + throwable.getMessage());

            }
        });
    }


    /**
     * Runs Alipay payV2 on a new thread, because the call blocks until the user leaves the Alipay
     * screen. A status other than 9000 shows a failure toast through runOnUiThread, and the
     * parsing below runs either way. The out_trade_no taken from alipay_trade_app_pay_response
     * goes to handler so that the server check starts on handler's looper.
     */
    private void pay(final String orderinfo) {


        final Activity activity = (Activity) context;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);

                result = alipay.payV2(orderinfo, true);


                Log.i(TAG, "run: " + String.valueOf(result));
                String resultStatus = result.get("resultStatus");
                if (!resultStatus.trim().equals("9000")) {
                    //支付失败
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                try {
                    // A missing or malformed result, or a missing response object, throws
                    // JSONException and lands in the catch block, which only prints the stack
                    // trace.
                    JSONObject jsonobject = new JSONObject(result.get("result"));
                    if (jsonobject != null) {
                        JSONObject jsonObject = jsonobject.getJSONObject("alipay_trade_app_pay_response");
                        if (jsonObject != null) {
                            String out_trade_no = (String) jsonObject.opt("out_trade_no");
                            // 先校验账单是否支付完成
                            Message msg = new Message();
                            // 1 equals PAY_FLAG, so handler treats out_trade_no as the order
                            // number to check.
                            msg.what = 1;
                            msg.obj = out_trade_no;

                            Log.i(TAG, "run: " + out_trade_no);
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

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Created with the no-argument constructor during field initialization, so it uses the looper
     * of the thread that builds this window. On PAY_FLAG it posts the order number to the
     * bill-status endpoint. OK shows success and finishes the Activity; any other code or an
     * unparsable reply shows a failure toast. A transport failure shows a network toast, and other
     * message codes are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_FLAG: {
                    //回调支付宝账单
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("orderNumber", (String) msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                    StringEntity entity = new StringEntity(obj.toString(), "utf-8");
                    asyncHttpClient.post(context, "https://203.0.113.10:8080//wisdomREST/pay/checkAlipayBillStatus", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                            Log.i(TAG, "onSuccess: " + new String(bytes));
                            try {
                                JSONObject jsonObject = new JSONObject(new String(bytes));
                                String returnCode = jsonObject.getString("returnCode");
                                if (TextUtils.equals("OK", returnCode)) {
                                    //请求成功
                                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                    //支付完成
                                    Activity activity = (Activity) context;
                                    activity.finish();

                                } else {
                                    //支付失败
                                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                            Log.i(TAG, "onFailure: " + (bytes != null ? new String(bytes) : ""));
                            Toast.makeText(context, "网络出问题了...", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        }
    };
}
