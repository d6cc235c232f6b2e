/*
 * Shows the signed-in user's fee bills as a paged, pull-to-refresh list grouped by year, and lets
 * the user pay an unpaid bill by Alipay, WeChat or account balance, optionally offsetting part of
 * the amount with points. onCreate starts three requests in parallel: the first page of bills, the
 * account balance and the point total. Their results fill dataList, userBalance and codeNum, which
 * the adapter and the two bottom popups read later. Tapping an unpaid row opens
 * MyPayFeesPopupWindow, whose payment method can be switched through MyPaymentmethodPopupWindow;
 * its confirm button routes to balancePayment, WXpay or postStringpay. An Alipay payment finishes
 * on a background thread that posts the trade number to handler, which asks the server to confirm
 * the bill and then refreshes the list from page one.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.MyIntegralBean;
import com.jalmetec.smartfamily.bean.PayFeesItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴费界面
 */
public class PayFeesActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "sjc-------";
    private static final int PAY_FLAG = 1;
    @Bind(R.id.lv_patfees_listview)
    ListView lvPatfeesListview;
    @Bind(R.id.rl_payfees_refresh)
    BGARefreshLayout rlPayfeesRefresh;
    private MyPayFeesPopupWindow myPayFeesPopupWindow;
    /**
     * One-based page number sent as "page" in the next requestData call. It is reset to 1 on
     * pull-to-refresh and advanced by one after each page is appended, so after the first load it
     * already points at page 2.
     */
    private int currentpage = 1;
    private int pageSize = 10;
    /**
     * Rows shown by MyAdapter, in server order, accumulated across pages. It is cleared before a
     * refresh and after a confirmed Alipay payment, so rows from before do not mix with page one.
     */
    private List<PayFeesItemBean> dataList = null;
    private HashMap<String, List<PayFeesItemBean>> hashMap = null;
    private Gson gson = null;
    private MyAdapter myAdapter;
    /**
     * User's point total from requestPoints. It stays 0 until that response arrives, so any point
     * amount typed before then fails the codeNum check in the confirm handler.
     */
    private int codeNum;
    private UserInfoBean userInfoBean;
    /**
     * Balance text from getBalance, null until the first successful response; balancePayment and
     * MyPaymentmethodPopupWindow read it as it stands.
     */
    private String userBalance;
    /**
     * Alipay result map, written and read on the pay thread started by pay().
     */
    private Map<String, String> result;
    private IWXAPI wxapi;
    /**
     * codeNum rounded down to a whole thousand, used only for the label; the confirm handler still
     * compares against codeNum.
     */
    private int mycodeNum;
    private MyIntegralBean myIntegralBean;
    /**
     * Created on the main thread during field initialisation, so handleMessage runs on the main
     * thread. It may therefore touch views and the adapter even though its messages come from the
     * Alipay thread in pay().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_FLAG:
                    // msg.obj is the out_trade_no that pay() took from the Alipay response; it is
                    // sent back as orderNumber so the server can report whether that order was
                    // settled.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("orderNumber", (String) msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                    StringEntity entity = new StringEntity(obj.toString(), "utf-8");
                    asyncHttpClient.post(PayFeesActivity.this, "https://203.0.113.10:8080//wisdomREST/pay/checkAlipayBillStatus", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            Log.i(TAG, "onSuccess: " + new String(bytes));
                            try {
                                JSONObject jsonObject = new JSONObject(new String(bytes));
                                // Only returnCode "OK" counts as settled; any other code, or a
                                // reply that is not JSON, shows the failure toast and leaves the
                                // list untouched.
                                String returnCode = jsonObject.getString("returnCode");
                                if (TextUtils.equals("OK", returnCode)) {
                                    Toast.makeText(PayFeesActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                                    // On a confirmed payment the rows are cleared and the adapter
                                    // notified before beginRefreshing. The refresh callback then
                                    // reloads page one, so the paid bill comes back with its new
                                    // status.
                                    dataList.clear();
                                    myAdapter.notifyDataSetChanged();
                                    beginRefreshing();
                                } else {
                                    Toast.makeText(PayFeesActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(PayFeesActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                            Log.i(TAG, "onFailure: " + (bytes == null ? "" : new String(bytes)));
                            Toast.makeText(PayFeesActivity.this, "网络出问题了...", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fees);
        ButterKnife.bind(this);
        // The adapter, Gson and both collections are built before initRefreshLayout and
        // requestData, because the refresh callbacks and response handlers use them.
        myAdapter = new MyAdapter();
        gson = new Gson();
        dataList = new ArrayList<>();
        hashMap = new HashMap<String, List<PayFeesItemBean>>();

        // userInfoBean supplies userId and buildingId for requestData, so it must already be set
        // on the application when this activity starts.
        MyApp myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();

        setTitle("缴费服务");
        initRefreshLayout();
        lvPatfeesListview.setAdapter(myAdapter);
        // These three requests complete in any order. The list is usable before the balance or
        // points arrive.
        requestData(rlPayfeesRefresh);
        getBalance();
        requestPoints();
    }

    /**
     * 获取我的积分
     */
    private void requestPoints() {

        Gson gson = new Gson();

        // Only userId is sent. On "OK" the response's "obj" is mapped to MyIntegralBean and its
        // getCodeNum() becomes codeNum. Network failures are silent and leave codeNum unchanged.
        JSONObject jsonObjectOrderDetailData = new JSONObject();
        try {
            jsonObjectOrderDetailData.put("userId", SharePreferenceUtils.getAccessUserID());
            Log.i(TAG, "requestData: jsonObjectOrderDetailData--" + jsonObjectOrderDetailData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getBaseContext(),
                "https://203.0.113.10:8081/h5Server/v1/Integral/getMyIntegral",
                jsonObjectOrderDetailData.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject object = new JSONObject(new String(responseData));
                            if (object.getString("returnCode").equals("OK")) {
                                JSONObject obj = object.getJSONObject("obj");
                                myIntegralBean = gson.fromJson(obj.toString(), MyIntegralBean.class);
                                codeNum = myIntegralBean.getCodeNum();
                                if (codeNum % 1000 == 0) {
                                }
                            }
                            Log.i(TAG, "我的积分==" + object.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {

                    }
                });
    }

    /**
     * Makes this activity the refresh delegate, so a pull-down calls
     * onBGARefreshLayoutBeginRefreshing and a pull-up calls onBGARefreshLayoutBeginLoadingMore.
     */
    private void initRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        rlPayfeesRefresh.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // 设置下拉刷新和上拉加载更多的风格
        rlPayfeesRefresh.setRefreshViewHolder(refreshViewHolder);
        // 设置正在加载更多时的文本
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    /**
     * 开始刷新
     */
    public void beginRefreshing() {
        // Starts the refresh in code; the layout then calls onBGARefreshLayoutBeginRefreshing just
        // as a pull-down would.
        rlPayfeesRefresh.beginRefreshing();
    }

    /**
     * 开始加载更多
     */
    public void beginLoadingMore() {
        rlPayfeesRefresh.beginLoadingMore();
    }

    /**
     * 下拉刷新回调
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is cleared and the page reset to 1 before the request, so the response is
        // appended to an empty list. A refresh therefore replaces the rows rather than duplicating
        // them.
        dataList.clear();
        myAdapter.notifyDataSetChanged();
        currentpage = 1;
        requestData(refreshLayout);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // currentpage was already advanced by the previous successful load, so this asks for the
        // next unread page. Returning true keeps the load-more indicator showing until requestData
        // calls endLoadingMore.
        requestData(refreshLayout);
        return true;
    }

    /**
     * 请求数据(下拉刷新  上拉加载)
     *
     * @param refreshLayout
     */
    private void requestData(final BGARefreshLayout refreshLayout) {
        // The request body carries the page size (rows), the one-based page, the user and building
        // ids, and the stored phone number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rows", pageSize);
            jsonObject.put("page", currentpage);
            jsonObject.put("userId", userInfoBean.getUserId());
            jsonObject.put("buildingId", userInfoBean.getBuildingId());
            jsonObject.put("phoneNumber", SharePreferenceUtils.getAccessUserPhone());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("payfee-jsonObject==" + jsonObject.toString());

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://203.0.113.10:8081/h5Server/v1/Fee/getMyCharges",
                jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            String errcode = "";
                            JSONObject obj = null;
                            JSONObject jsonObject = new JSONObject(new String(responseData));
                            Log.i(TAG, "onSuccess: jsonObject==" + jsonObject);
                            // errcode stays empty unless returnCode is "OK". In that case obj must
                            // contain errcode, or getString throws into the catch block below.
                            if (jsonObject.optString("returnCode").equals("OK")) {

                                obj = jsonObject.getJSONObject("obj");

                                errcode = obj.getString("errcode");

                            }


                            // errcode "0" means data, and "1" shows the server's errmsg. Anything
                            // else, including the empty value left when returnCode was not "OK",
                            // shows a generic load error. Every branch ends both load-more and
                            // refresh, so whichever indicator is running stops.
                            if (TextUtils.equals("0", errcode)) {
                                int totalRecord = obj.getInt("totalRecord");
                                // Stops paging once every record is loaded. Example: totalRecord
                                // 10 and pageSize 10. After page 1, currentpage is 2, so 10 <=
                                // (2-1)*10 holds and the toast appears instead of another append.
                                // A pull-down refresh never takes this path.
                                if (refreshLayout.isLoadingMore() && totalRecord <= (currentpage - 1) * pageSize) {
                                    Toast.makeText(PayFeesActivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                                    refreshLayout.endLoadingMore();
                                    refreshLayout.endRefreshing();
                                } else {
                                    JSONArray result = obj.getJSONArray("result");
                                    for (int i = 0; i < result.length(); i++) {
                                        JSONObject jsonObjec = result.getJSONObject(i);
                                        PayFeesItemBean object = gson.fromJson(jsonObjec.toString(), PayFeesItemBean.class);
                                        // The first four characters of feeTimeframe are taken as
                                        // the year key, the same prefix the adapter uses to group
                                        // rows.
                                        String mdate = object.getFeeTimeframe().substring(0, 4);
                                        dataList.add(object);
                                        hashMap.put(mdate, dataList);
                                    }
                                    // The page only advances after rows are appended, so an error
                                    // reply or failed request asks for the same page again next
                                    // time.
                                    currentpage++;
                                    myAdapter.notifyDataSetChanged();
                                    refreshLayout.endLoadingMore();
                                    refreshLayout.endRefreshing();
                                }
                            } else if (TextUtils.equals("1", errcode)) {
                                Toast.makeText(PayFeesActivity.this, obj.getString("errmsg"), Toast.LENGTH_SHORT).show();
                                refreshLayout.endLoadingMore();
                                refreshLayout.endRefreshing();
                            } else {
                                Toast.makeText(PayFeesActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                                refreshLayout.endLoadingMore();
                                refreshLayout.endRefreshing();
                            }
                        } catch (JSONException e) {
                            Log.i(TAG, "eeee" + e.toString());
                            Toast.makeText(PayFeesActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        Log.i(TAG, "onFailure: error---" + error.getMessage());
                        Toast.makeText(PayFeesActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();

                    }

                });
    }


    /**
     * 余额支付
     */
    private void balancePayment(String orderNumber, String payAmount) {

        // A null balance means getBalance has not yet succeeded. A new fetch is started, and the
        // user has to tap confirm again once it arrives.
        if (userBalance == null) {
            ToastUtils.show(PayFeesActivity.this, "获取余额失败");
            getBalance();
            return;
        }
        // Both strings are parsed as doubles, so a non-numeric balance or amount throws
        // NumberFormatException here. Example: balance "50.00" and amount "60.00" give 60.0 >
        // 50.0, so only the shortfall toast is shown.
        double balance = Double.parseDouble(userBalance);
        double payValue = Double.parseDouble(payAmount);
        if (payValue > balance) {
            ToastUtils.show(PayFeesActivity.this, "余额不足");
        } else {
            JSONObject obj = new JSONObject();
            try {
                obj.put("orderNumber", orderNumber);
                Log.i(TAG, "postStringpay: obj--" + obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the bill number is sent. On "OK" a success toast is shown and the activity
            // finishes; other return codes and network failures show nothing.
            TCHttpUtil.httpPostJsonString(PayFeesActivity.this,
                    "https://203.0.113.10:8080//wisdomREST/accountBalance/balancePay",
                    obj.toString(),
                    new TCHttpUtil.TCHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, byte[] responseData) {
                            try {

                                JSONObject jsonObject = new JSONObject(new String(responseData));
                                Log.i(TAG, "余额支付" + jsonObject.toString());
                                if (jsonObject.getString("returnCode").equals("OK")) {
                                    ToastUtils.show(getBaseContext(), "支付成功");
                                    PayFeesActivity.this.finish();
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
    }

    /**
     * 微信支付
     */
    private void WXpay(String billNumber, String payAmount, String jifen, String disAmount, String mark) {
        // Same body as postStringpay except payType "1". payAmount is always the full bill amount,
        // with jifen holding the points used and disAmount the money they cover.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("billNumber", billNumber);
            obj.put("payAmount", payAmount);
            obj.put("disAmount", disAmount);
            obj.put("jifen", jifen);
            obj.put("payType", "1");
            obj.put("mark", mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(getBaseContext()
                , "https://203.0.113.10:8080/wisdomREST/bill/pay"
                , entity, "application/json;charset=UTF-8",
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(bytes));
                            Log.i(TAG, "jsonObjectwx" + jsonObject.toString());
                            // Any returnCode other than "FAIL" takes the success path, and its
                            // "obj" is expected to hold the prepay fields read by payWX. Both
                            // outcomes close the fee popup.
                            if (!jsonObject.getString("returnCode").equals("FAIL")) {
                                JSONObject orderinfo = jsonObject.optJSONObject("obj");
                                Log.i(TAG, "orderinfo==" + jsonObject.toString());
                                //唤醒微信支付
                                payWX(orderinfo);
                                myPayFeesPopupWindow.dismiss();
                            } else {
                                myPayFeesPopupWindow.dismiss();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        ToastUtils.show(getBaseContext(), "微信支付失败");
                        myPayFeesPopupWindow.dismiss();
                    }
                });
    }

    /**
     * 微信支付
     */
    private void payWX(JSONObject orderinfo) {
        Log.i(TAG, "微信支付");

        try {
            // The WeChat API object is created and registered again on each payment, before the
            // request is sent.
            wxapi = WXAPIFactory.createWXAPI(PayFeesActivity.this, "WX_APP_ID_PLACEHOLDER", false);
            boolean res = wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
            if (res) {
                Log.i(TAG, "登记成功");
            } else {
                Log.i(TAG, "登记失败");
            }
            // Copies the server's prepay fields into PayReq, with the server's paySign becoming
            // req.sign. A missing field throws JSONException and shows the error toast without
            // calling sendReq.
            PayReq req = new PayReq();
            req.appId = orderinfo.getString("appid");
            req.partnerId = orderinfo.getString("partnerid");
            req.prepayId = orderinfo.getString("prepayid");
            // packageValue is a fixed string rather than a value from the response.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = orderinfo.getString("noncestr");
            req.timeStamp = orderinfo.getString("timestamp");
            req.sign = orderinfo.getString("paySign");
            // sendReq only hands the request to the WeChat app; the payment outcome is not
            // reported back to this method.
            boolean result = wxapi.sendReq(req);
            if (result) {
                Log.i(TAG, "成功了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(getBaseContext(), "微信支付错误");
        }
    }

    /**
     * 支付宝支付
     */
    private void postStringpay(final MyPayFeesPopupWindow myPayFeesPopupWindow, String billNumber, String payAmount, String jifen, String disAmount, String mark) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SharePreferenceUtils.getAccessUserID());
            obj.put("billNumber", billNumber);
            obj.put("payAmount", payAmount);
            obj.put("disAmount", disAmount);
            obj.put("jifen", jifen);
            // payType "2" selects the Alipay route; the same bill/pay endpoint serves WeChat with
            // "1".
            obj.put("payType", "2");
            obj.put("mark", mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "postStringpay: obj--" + obj.toString());
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(this, "https://203.0.113.10:8080/wisdomREST/bill/pay", entity, "application/json;charset=UTF-8",
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        Log.i(TAG, "onSuccess: ________" + new String(bytes));
                        try {
                            JSONObject jsonObject = new JSONObject(new String(bytes));
                            // On "OK", obj is either "1" or "2", which only toast success, or else
                            // an Alipay order string that is passed to pay(). Other replies show
                            // errMessage. The popup closes in both branches, while network
                            // failures are only logged.
                            if (jsonObject.optString("returnCode").equals("OK")) {
                                String orderinfo = jsonObject.optString("obj");
                                if (orderinfo.equals("1") || orderinfo.equals("2")) {
                                    ToastUtils.show(getBaseContext(), "支付成功");
                                } else {
                                    //支付宝支付
                                    pay(orderinfo);
                                }
                                myPayFeesPopupWindow.dismiss();
                            } else {
                                String errMessage = jsonObject.getString("errMessage");
                                ToastUtils.show(getBaseContext(), errMessage);
                                myPayFeesPopupWindow.dismiss();
                            }
                        } catch (JSONException e) {
                            Log.i(TAG, "onSuccess: e--" + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.i(TAG, "onFailure: ====" + throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releases ButterKnife's view references before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }


    /**
     * 弹出的popuwindow
     */
    class MyPayFeesPopupWindow extends BottomPushPopupWindow {

        /**
         * Largest number of points allowed for this bill, recalculated in the constructor from
         * payAmount.
         */
        int maxIntegral = 1000;
        @Bind(R.id.ib_payfees_close)
        ImageButton ibPayfeesClose;
        @Bind(R.id.tv_payfess_type)
        TextView tvPayfessType;
        @Bind(R.id.tv_payfees_moneynum)
        TextView tvPayfeesMoneynum;
        @Bind(R.id.tv_payway)
        TextView tvPayway;
        @Bind(R.id.tv_payment)
        TextView tvPayment;
        @Bind(R.id.tv_orderdetail_freight)
        EditText tvOrderdetailFreight;
        @Bind(R.id.tv_my)
        TextView tvMy;
        @Bind(R.id.tv_already)
        TextView tvAlready;
        @Bind(R.id.tv_tv_already_num)
        TextView tvTvAlreadyNum;
        @Bind(R.id.tv_maximum_integral)
        TextView tvMaximumIntegral;
        @Bind(R.id.btn_affirmpay)
        Button btnAffirmpay;
        @Bind(R.id.tv_zuigao)
        TextView tvZuigao;
        @Bind(R.id.tv_orderdetail_remark)
        EditText tvOrderdetailRemark;
        @Bind(R.id.tv_pay_goodstype)
        TextView tvPayGoodstype;
        private String billNumber;
        private String feePrjName;
        private String payAmount;
        private Context context;
        private String myintegralstring;
        private int myintegral;
        /**
         * True when payAmount is above 10. This switches the rate from 100 points per unit of
         * money to 1000.
         */
        private boolean islarge = false;
        private String mark;

        public MyPayFeesPopupWindow(Context context, Object anchor, String feePrjName, String billNumber, String payAmount) {
            super(context, anchor);

            this.context = context;
            this.billNumber = billNumber;
            this.feePrjName = feePrjName;
            this.payAmount = payAmount;
            tvPayfessType.setText(feePrjName);
            tvPayfeesMoneynum.setText("\u00a5" + payAmount);
            tvPayment.setText("\u00a5" + payAmount);

            //计算用户积分可用额

            if (Double.parseDouble(payAmount) >= 0 && Double.parseDouble(payAmount) <= 10) {
                // Bills from 0 to 10 allow 100 points per unit: payAmount "8.50" gives maxIntegral
                // 850. A negative amount falls to the else branch.
                double d = Double.parseDouble(payAmount) * 100;
                maxIntegral = (int) d;
                tvMaximumIntegral.setText("" + maxIntegral);
                islarge = false;
            } else {
                // Larger bills allow 1000 points per unit: payAmount "25.00" gives maxIntegral
                // 25000 with islarge true.
                double d = Double.parseDouble(payAmount) * 1000;
                maxIntegral = (int) d;
                tvMaximumIntegral.setText("" + maxIntegral);
                islarge = true;
            }

            // Shows codeNum rounded down to a thousand, so 2350 displays as 2000 through
            // mycodeNum, while 3000 displays unchanged.
            if (codeNum % 1000 == 0) {

                tvMy.setText("可用积分" + codeNum + "分");

            } else {
                mycodeNum = codeNum - (codeNum % 1000);

                tvMy.setText("可用积分" + mycodeNum + "分");

            }


            /*
            * 注册一个监听键盘的监听器
            * */
            tvOrderdetailFreight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    PayFeesActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = PayFeesActivity.this.getWindow().getDecorView().getRootView().getHeight();
                    int heightDifference = screenHeight - r.bottom;
                    // The root view height minus the bottom of the visible frame is zero when no
                    // soft keyboard covers the window. So the deduction is recalculated on every
                    // layout pass that happens with the keyboard hidden.
                    if (heightDifference == 0)

                    {
                        /*
                        * 键盘不显示
                        * */
                        if (myPayFeesPopupWindow != null) {
                            // This refers to the activity's field, which is only assigned after a
                            // constructor returns, so the very first popup skips the recalculation
                            // until then.
                            reckon();
                        }
                        Log.d("Keyboard Size", "Size: " + heightDifference);
                    }

                }
            });

            /*
            * 备注添加监听器
            * */
            tvOrderdetailRemark.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    r.bottom = 160;
                    PayFeesActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = PayFeesActivity.this.getWindow().getDecorView().getRootView().getHeight();
                    int heightDifference = screenHeight - r.bottom;
                    // Same hidden-keyboard test as above. The remark text is copied into mark, and
                    // the confirm button copies it again before paying.
                    if (heightDifference == 0) {
                        /*
                        * 键盘不显示
                        * */
                        mark = tvOrderdetailRemark.getText().toString();
                        Log.d("Keyboard Size", "Size: " + heightDifference);
                    }

                }
            });
            /*
            * 添加键盘事件监听器
            * */
            tvOrderdetailFreight.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter also recalculates. Returning false lets the EditText handle the key as
                    // well.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        reckon();
                    }
                    return false;
                }
            });

        }

        public void setTvPayway(String tvPayway) {
            this.tvPayway.setText(tvPayway);
        }

        /*
        * 计算抵值
        * */
        public void reckon() {
            // Turns the points typed in tvOrderdetailFreight into money, at the rate set by
            // islarge, and shows what is left to pay. Example: islarge false, payAmount "8.50" and
            // 300 points give 3.0 off and "5.50" to pay.
            String s = tvOrderdetailFreight.getText().toString();
            if (!s.equals("")) {
                Double money = Double.parseDouble(s);
                double ints;
                if (islarge) {
                    ints = money / 1000;
                    myintegralstring = String.valueOf("" + ints);
                } else {
                    ints = money / 100;
                    myintegralstring = String.valueOf("" + ints);
                }
                tvTvAlreadyNum.setText(myintegralstring);
                double d = Double.parseDouble(payAmount);
                double v = d - ints;
                // A deduction that covers the whole bill shows zero instead of a negative amount.
                // The limits against codeNum and maxIntegral are only checked on confirm.
                if (v <= 0) {
                    tvPayment.setText("\uffe50.00");
                } else {
                    // Formats with at least one integer digit and exactly two decimals, so 0.5
                    // becomes "0.50".
                    DecimalFormat df = new DecimalFormat("######0.00");
                    String format = df.format(v);
                    tvPayment.setText("\uffe5" + format);
                }
            } else {
                // An empty field resets both labels to the full amount and zero points.
                tvPayment.setText("\uffe5" + payAmount);
                tvTvAlreadyNum.setText("0");
            }
        }

        @Override
        protected View generateCustomView(Object anchor) {
            // Inflates the popup layout and binds this object's @Bind fields and @OnClick handler
            // to it.
            View payfees = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow_wuye, null);
            ButterKnife.bind(this, payfees);
            return payfees;
        }

        @OnClick({R.id.tv_pay_goodstype, R.id.tv_payment, R.id.tv_payway, R.id.btn_affirmpay, R.id.ib_payfees_close})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.tv_payway://切换支付方式
                    // The fee popup closes while the method picker is open. The picker later shows
                    // this same instance again, so the bill and the typed points are kept.
                    MyPaymentmethodPopupWindow myPaymentmethodPopupWindow = new MyPaymentmethodPopupWindow(getBaseContext(), null);
                    myPaymentmethodPopupWindow.show(PayFeesActivity.this);
                    dismiss();
                    break;
                case R.id.btn_affirmpay://确认支付
                    // The route is chosen by the text of tvPayway, which setTvPayway fills from
                    // the method picker; any other text sends nothing.
                    mark = tvOrderdetailRemark.getText().toString();
                    if (tvPayway.getText().toString().trim().equals("支付宝")) {
                        // An empty point field means full payment, with blank jifen and disAmount.
                        if (tvOrderdetailFreight.getText().toString().equals("")) {
                            //全额支付
                            postStringpay(this, billNumber, payAmount, "", "", mark);
                        } else {
                            // The typed points must not exceed codeNum (the full total, not the
                            // rounded label) nor maxIntegral; either failure shows the
                            // invalid-points toast.
                            if (codeNum >= Double.parseDouble(tvOrderdetailFreight.getText().toString())) {
                                String integralText = tvOrderdetailFreight.getText().toString();
                                if (!integralText.equals("")) {
                                    double integral = Double.parseDouble(integralText);
                                    if (integral <= maxIntegral) {
                                        double deduction;
                                        // Example: islarge true, payAmount "25.00" and 5000 points
                                        // give deduction 5.0 and remaining "20.00". The request
                                        // then sends payAmount "25.00", jifen "5000" and disAmount
                                        // "5.0".
                                        if (islarge) {
                                            deduction = integral / 1000;
                                        } else {
                                            deduction = integral / 100;
                                        }
                                        double total = Double.parseDouble(payAmount);
                                        double remaining = total - deduction;
                                        DecimalFormat df = new DecimalFormat("######0.00");
                                        String format = df.format(remaining);
                                        // The remaining amount, rounded to two decimals, must not
                                        // be negative; otherwise nothing is sent and no message is
                                        // shown.
                                        if (Double.parseDouble(format) >= 0) {
                                            // Points are truncated to an int for jifen, so 300.7
                                            // is sent as 300 while the deduction was computed from
                                            // 300.7.
                                            int i = (int) integral;
                                            //抵值支付
                                            postStringpay(this, billNumber, "" + payAmount, "" + i, "" + deduction, mark);
                                        }
                                    } else {
                                        ToastUtils.show(getBaseContext(), "请输入正确的积分");
                                    }
                                } else {
                                    //全额支付
                                    postStringpay(this, billNumber, payAmount, "", "", mark);
                                }
                            } else {
                                ToastUtils.show(getBaseContext(), "请输入正确的积分");
                            }
                        }
                    } else if (tvPayway.getText().toString().trim().equals("微信")) {
                        // Follows the Alipay branch but calls WXpay, and points above codeNum
                        // produce no toast.
                        if (tvOrderdetailFreight.getText().toString().equals("")) {
                            //全额微信支付
                            WXpay(billNumber, payAmount, "", "", mark);
                        } else {
                            if (codeNum >= Double.parseDouble(tvOrderdetailFreight.getText().toString())) {
                                String integralText = tvOrderdetailFreight.getText().toString();
                                if (!integralText.equals("")) {
                                    double integral = Double.parseDouble(integralText);
                                    if (integral <= maxIntegral) {
                                        //微信积分抵值支付
                                        double deduction;
                                        if (islarge) {
                                            deduction = integral / 1000;
                                        } else {
                                            deduction = integral / 100;
                                        }
                                        double total = Double.parseDouble(payAmount);
                                        double remaining = total - deduction;
                                        DecimalFormat df = new DecimalFormat("######0.00");
                                        String format = df.format(remaining);
                                        if (Double.parseDouble(format) >= 0) {
                                            int i = (int) integral;
                                            WXpay(billNumber, "" + payAmount, "" + i, "" + deduction, mark);
                                        }
                                    } else {
                                        ToastUtils.show(getBaseContext(), "请输入正确的积分");
                                    }
                                }
                            }
                        }
                    } else if (tvPayway.getText().toString().trim().equals("余额支付")) {
                        // Balance payment sends only the bill number; any points typed are not
                        // applied.
                        balancePayment(billNumber, payAmount);
                    }
                    break;
            }
        }

    }

    /**
     * 支付宝支付
     */
    private void pay(final String orderinfo) {

        // PayTask.payV2 blocks until the Alipay flow returns, so this runnable runs on a new
        // thread. It reaches the UI only through runOnUiThread and handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayFeesActivity.this);
                result = alipay.payV2(orderinfo, true);
                Log.i("sjc-------", "run: " + String.valueOf(result));
                String resultStatus = result.get("resultStatus");

                // A resultStatus other than "9000" shows a failure toast, but parsing goes on. A
                // trade number is still sent for server checking whenever the result JSON parses.
                if (!resultStatus.trim().equals("9000")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PayFeesActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                try {
                    // result.get("result") must be JSON containing alipay_trade_app_pay_response.
                    // If it is not, a JSONException ends in the catch block with only a stack
                    // trace.
                    JSONObject jsonobject = new JSONObject(result.get("result"));
                    if (jsonobject !=null){
                        JSONObject jsonObject = jsonobject.getJSONObject("alipay_trade_app_pay_response");
                        if (jsonObject != null) {
                            // out_trade_no reaches the main thread as a PAY_FLAG message, where
                            // handler asks the server for the bill status.
                            String out_trade_no = (String) jsonObject.opt("out_trade_no");
                            Message msg = new Message();
                            msg.what = PAY_FLAG;
                            msg.obj = out_trade_no;
                            Log.i(TAG, "run: " + out_trade_no);
                            handler.sendMessage(msg);
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(PayFeesActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PayFeesActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // A new thread is started for each payment, and each run overwrites the shared result
        // field.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 适配器
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows dataList directly, so every change to it has to be followed by
            // notifyDataSetChanged.
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read from dataList by position; getItem and getItemId are not used to
            // identify them.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final PayFeesItemBean payFeesItemBean = dataList.get(position);

            // The row view comes from ViewHolder.get with payfees_list_item, and the child views
            // are looked up through it by id.
            ViewHolder vh = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.payfees_list_item);
            TextView tv_item_years = (TextView) vh.getView(R.id.tv_item_years);//这是头部
            TextView tv_item_time = (TextView) vh.getView(R.id.tv_item_time);
            TextView tv_item_paytype = (TextView) vh.getView(R.id.tv_item_paytype);
            TextView tv_item_moneynum = (TextView) vh.getView(R.id.tv_item_moneynum);
            TextView tv_item_payStatus = (TextView) vh.getView(R.id.tv_item_payStatus);
            final String payStatus = payFeesItemBean.getPayStatus();
            String feeTimeframe = payFeesItemBean.getFeeTimeframe();
            final String feePrjName = payFeesItemBean.getFeeName();
            // feeTimeframe is read by fixed positions: characters 0–4 for the year, 5–7 for the
            // month and 8–10 for the day. It must therefore start with a yyyy-MM-dd style value at
            // least ten characters long.
            String years = feeTimeframe.substring(0, 4);
            tv_item_paytype.setText(feePrjName);
            tv_item_time.setText(feeTimeframe.substring(5, 7) + "月" + feeTimeframe.substring(8, 10) + "日");
            final String feeTradeDebtors = payFeesItemBean.getFeeTradeDebtors();//缴费金额

            tv_item_years.setText(years);

            // The year header shows on the first row and on any row whose year differs from the
            // row above, which groups consecutive rows by year.
            if (position == 0) {
                tv_item_years.setVisibility(View.VISIBLE);//头部
            } else {
                PayFeesItemBean payFeesItemBean1 = dataList.get(position - 1);
                if (TextUtils.equals(payFeesItemBean1.getFeeTimeframe().substring(0, 4), feeTimeframe.substring(0, 4))) {
                    tv_item_years.setVisibility(View.GONE);//头部
                } else {
                    tv_item_years.setVisibility(View.VISIBLE);//头部
                }
            }
            //如果是已缴费状态
            if (TextUtils.equals("1", payStatus)) {
                // payStatus "1" shows the paid style; any other value, null included, shows the
                // pay button.
                tv_item_payStatus.setClickable(false);
                tv_item_payStatus.setText("已缴费");
                tv_item_payStatus.setTextColor(getResources().getColor(R.color.color_a7a7a7));
                tv_item_moneynum.setText(feeTradeDebtors);
                tv_item_moneynum.setTextColor(getResources().getColor(R.color.color_a7a7a7));

            } else {//未缴费
                tv_item_payStatus.setClickable(true);
                tv_item_payStatus.setText("去缴费");
                tv_item_payStatus.setTextColor(getResources().getColor(R.color.color_1c95d4));
                tv_item_moneynum.setText(feeTradeDebtors);
                tv_item_moneynum.setTextColor(getResources().getColor(R.color.color_Fa6164));
                // Each unpaid row gets a listener that captures its own bean, name and amount, so
                // a tap opens the popup for that bill.
                tv_item_payStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The amount drops the last character of feeTradeDebtors, so "120.00X"
                        // becomes "120.00". The bill number combines getFeeChargeObjectId() with
                        // getId(). The new popup replaces the field that the keyboard listeners
                        // and the method picker use.
                        myPayFeesPopupWindow = new MyPayFeesPopupWindow(PayFeesActivity.this, null, feePrjName, payFeesItemBean.getFeeChargeObjectId() + payFeesItemBean.getId(), feeTradeDebtors.substring(0, feeTradeDebtors.length() - 1));
                        Log.i(TAG, "价格==" + feeTradeDebtors.substring(0, feeTradeDebtors.length() - 1));
                        myPayFeesPopupWindow.show(PayFeesActivity.this);

                    }
                });

            }

            return vh.getConvertView();
        }
    }

    /**
     * 我的支付方式
     */
    class MyPaymentmethodPopupWindow extends BottomPushPopupWindow {
        @Bind(R.id.balance_sum)
        TextView balance_sum;

        /**
         * Shows userBalance as it stands, which may still be null if the balance has not loaded.
         */
        public MyPaymentmethodPopupWindow(Context context, Object anchor) {
            super(context, anchor);
            this.context = context;
            balance_sum.setText(userBalance);
        }

        @Override
        protected View generateCustomView(Object anchor) {
            View payfees = View.inflate(MyApp.getMycontext(), R.layout.mypaymentmet_popuwindow, null);
            ButterKnife.bind(this, payfees);

            return payfees;
        }

        @OnClick({R.id.tv_pay_goodstype, R.id.tv_pay_wx, R.id.balance_layout})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_pay_goodstype:
                    // Each choice relabels the existing fee popup and shows it again.
                    // myPayFeesPopupWindow is set here because this picker is only created from
                    // that popup's tv_payway click.
                    myPayFeesPopupWindow.setTvPayway("支付宝");
                    myPayFeesPopupWindow.show(PayFeesActivity.this);
                    dismiss();

                    break;
                case R.id.tv_pay_wx:
                    //微信支付
                    myPayFeesPopupWindow.setTvPayway("微信");
                    myPayFeesPopupWindow.show(PayFeesActivity.this);

                    dismiss();
                    break;
                case R.id.balance_layout://余额支付
                    myPayFeesPopupWindow.setTvPayway("余额支付");
                    myPayFeesPopupWindow.show(PayFeesActivity.this);

                    dismiss();

                    break;

            }
        }
    }

    //获取余额
    public String getBalance() {
        // Fetches the balance into userBalance. Failures and non-"OK" replies show a toast and
        // leave userBalance unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        TCHttpUtil.httpPostJsonString(PayFeesActivity.this,
                "https://203.0.113.10:8081/h5Server/v1/accountBalance/getUserBalance",
                jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject obj = new JSONObject(new String(responseData));
                            if (obj.getString("returnCode").equals("OK")) {
                                // The "obj" value is stored as text, which balancePayment later
                                // parses as a double.
                                userBalance = obj.getString("obj");
                                Log.i(TAG, "---" + obj.toString());
                                Log.i(TAG, "++++" + jsonObject.toString());

                            } else {
                                ToastUtils.show(getBaseContext(), "获取余额失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(getBaseContext(), "获取余额失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        ToastUtils.show(getBaseContext(), "获取余额失败");
                    }
                });
        // The request is asynchronous, so this returns userBalance as it was before the call. The
        // new value only shows in the field once onSuccess runs.
        return userBalance;
    }
}
