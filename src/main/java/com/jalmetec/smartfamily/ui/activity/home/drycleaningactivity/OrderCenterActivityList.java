/*
 * Shows the signed-in user's dry-cleaning orders in a pull-to-refresh list and lets the user
 * cancel, open or pay for each one. requestData posts the page, rows, buyer id and status filter.
 * It maps each returned entry with Gson into the shared dryOrderdeListBeen list, then advances
 * page. Pull-down refresh, tab switches, a successful cancel and onRestart all reset that list,
 * the adapter and page to 1 before calling it again. A pay tap opens MyPayFeesPopupWindow, whose
 * pay-way label, picked in MyPaymentmethodPopupWindow, routes the confirm tap to balancePayment,
 * postStringpay (Alipay) or WXpay (WeChat). The Alipay result arrives on a worker thread and is
 * passed through handler to a server status check on the main thread.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DenityUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.OrderCenterActivityListAdapter;
import com.jalmetec.smartfamily.bean.DryOrderdeListBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.view.MyDecoration;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderCenterActivityList extends BaseActivity {

    @Bind(R.id.bt_not)
    Button btNot;
    @Bind(R.id.bt_complete)
    Button btComplete;
    @Bind(R.id.my_recyclerview)
    RecyclerView myRecyclerview;
    private BGARefreshLayout rlCommunityactivityRefresh;
    /**
     * Backing list shared with the adapter; requestData appends to it, and setting it to null
     * makes the next requestData start a fresh list.
     */
    private ArrayList<DryOrderdeListBean> dryOrderdeListBeen;
    /**
     * Created on the first successful response after a reset; nulling it makes requestData build
     * and attach a new adapter over the new list.
     */
    private OrderCenterActivityListAdapter orderCenterActivityListAdapter;
    private String TAG = "ht-----------";
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    /**
     * Status filter sent with every list request: empty for the first tab and "3" for the second,
     * set in onClick.
     */
    private String status = "";
    /**
     * obj block of the last successful list response, read for its list and total.
     */
    private JSONObject obj;
    /**
     * Next page to request, starting at 1; it is incremented after each appended page, so (page -
     * 1) * rows is the number of rows already requested.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Bean of the last tapped row; its money, isFreight and freight fields decide money.
     */
    private DryOrderdeListBean dryOrderdeListBean;
    /**
     * Amount charged for the last tapped row: the order money plus freight when isFreight parses
     * to zero, else the order money alone.
     */
    private float money;
    private String orderNo;
    /**
     * Text form of the tapped order's money, or null when the order has none.
     */
    private String orderMoney;
    /**
     * Fee popup in use; the pay-way picker and the Alipay and WeChat callbacks reach it through
     * this field, so Gopay must have run first.
     */
    private MyPayFeesPopupWindow myPayFeesPopupWindow;
    /**
     * Balance text from the last successful getBalance response; null until one arrives, which
     * balancePayment treats as not loaded.
     */
    private String userBalance;
    /**
     * what code pay uses for the message that carries out_trade_no to handler.
     */
    private static final int PAY_FLAG = 1;
    /**
     * Result map of the last Alipay payV2 call, written on the pay thread.
     */
    private Map<String, String> result;
    private IWXAPI wxapi;

    /**
     * Spinner overlay that showLoading and closeLoading swap with the list.
     */
    @Bind(R.id.ll_visiting_loading)
    LinearLayout ll_loading;
    @Bind(R.id.iv_visiting_loading)
    ImageView iv_loading;
    /**
     * Empty-state image, shown when a first or refreshed page has no rows.
     */
    @Bind(R.id.myimg)
    ImageView myimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center_list);
        // Binding must come before any use of the @Bind views, such as the layout manager setup
        // and showLoading below.
        ButterKnife.bind(this);
        setTitle("订单中心");
        myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        rlCommunityactivityRefresh = (BGARefreshLayout) findViewById(R.id.rl_communityactivity_refresh);
        // The second argument turns on loading more for this refresh view holder.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        LinearLayoutManager layout = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        myRecyclerview.setLayoutManager(layout);
        // Row divider drawn from listdivider; the last argument is 50 dp converted to pixels for
        // this screen.
        myRecyclerview.addItemDecoration(new MyDecoration(this,LinearLayoutManager.VERTICAL, R.drawable.listdivider, DenityUtil.dip2px(this,50)));
        // The spinner stays until the first list response or failure calls closeLoading.
        showLoading();
        // The balance is fetched up front so balancePayment usually has it by the time a payment
        // is confirmed.
        getBalance();
        requestData();
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        // Pull-down resets to page 1 with a fresh list and adapter; load-more keeps both so the
        // next page is appended to what is shown.
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                //下拉刷新后执行
                dryOrderdeListBeen=null;
                orderCenterActivityListAdapter=null;
                page = 1;
                requestData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                requestData();
                // true tells the layout that loading more is under way; requestData's callbacks
                // end it.
                return true;
            }
        });
    }

    /**
     * Starts the pull-down path from code, which runs the delegate's reset and reload; called
     * after an Alipay status check reports OK.
     */
    public void beginRefreshing() {
        rlCommunityactivityRefresh.beginRefreshing();
    }

    public void beginLoadingMore() {
        rlCommunityactivityRefresh.beginLoadingMore();
    }

    /**
     * Posts one page request and appends the parsed rows on success. Callers reset page, the list
     * and the adapter first when they want a fresh list rather than the next page.
     */
    private void requestData() {
        Gson gson = new Gson();
        JSONObject object = new JSONObject();
        // Recreate the list after a reset; otherwise keep it so a load-more appends to it.
        if (dryOrderdeListBeen==null){
            dryOrderdeListBeen = new ArrayList<>();
        }
        try {
            // Paging values go out as strings, e.g. page 2 and rows 10 are sent as "2" and "10".
            object.put("page",""+page);
            object.put("rows", "" + rows);
            object.put("buyerId", userInfoBean.getUserId());
            object.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/Dry/getOrderList", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                // The spinner is hidden on every parsed response, including a returnCode other
                // than OK.
                closeLoading();
                try {
                    JSONObject object1 = new JSONObject(new String(responseData));
                    if (object1.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "获取列表成功" + object1.toString());
                        obj = object1.getJSONObject("obj");
                        JSONArray list = obj.getJSONArray("list");
                        // The empty image shows only for an empty first or refreshed page; an
                        // empty load-more page leaves the current rows visible.
                        if (!rlCommunityactivityRefresh.isLoadingMore()&&list.length() == 0) {
                            myimg.setVisibility(View.VISIBLE);
                        } else {
                            myimg.setVisibility(View.GONE);
                        }
                        int total = obj.getInt("total");
                        // Paging stop during load-more: with page 3 and rows 10, 20 rows were
                        // already requested, so a total of 20 toasts and ends loading without
                        // appending.
                        if (rlCommunityactivityRefresh.isLoadingMore()&&total <= (page - 1) * rows) {
                            Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                        } else {
                            // Each entry is mapped to a DryOrderdeListBean by Gson and appended to
                            // the list the adapter reads.
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject jsonObject = list.getJSONObject(i);
                                DryOrderdeListBean dryOrderdeListBean = gson.fromJson(jsonObject.toString().trim(), DryOrderdeListBean.class);
                                dryOrderdeListBeen.add(dryOrderdeListBean);
                            }
                            // After a reset the adapter was nulled, so a new one is bound to the
                            // new list; otherwise the existing one is only notified.
                            if (orderCenterActivityListAdapter ==null) {
                                orderCenterActivityListAdapter = new OrderCenterActivityListAdapter(getBaseContext(),dryOrderdeListBeen);
                                myRecyclerview.setAdapter(orderCenterActivityListAdapter);
                            }
                            // page advances only after a page was appended, so a failed request,
                            // or one that cannot be parsed, asks for the same page again.
                            page++;
                            orderCenterActivityListAdapter.notifyDataSetChanged();
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                            // The listener is set again on every appended page; it reads the
                            // shared list at the clicked position, so it covers rows from all
                            // pages.
                            orderCenterActivityListAdapter.setOnitemtemClick(new OrderCenterActivityListAdapter.OnitemLintenr() {
                                @Override
                                public void OnItemClick(View view, int position) {
                                    // Stores the tapped row's bean; orderNo below is a local that
                                    // shadows the field.
                                    dryOrderdeListBean = dryOrderdeListBeen.get(position);
                                   final String orderNo = dryOrderdeListBean.getOrderNo();
                                    // Amount to pay: 25.5 with isFreight 0 and freight 5 gives
                                    // 30.5, any other isFreight gives 25.5, and an order without
                                    // money pays 0.
                                    if (dryOrderdeListBean.getOrderMoney() != null) {
                                        orderMoney = dryOrderdeListBean.getOrderMoney().toString();
                                        if (dryOrderdeListBean.getIsFreight()!=null) {
                                            Object isFreight = dryOrderdeListBean.getIsFreight();
                                            Float isFreightValue = Float.parseFloat(isFreight.toString());
                                            if (isFreightValue == 0) {
                                                Object freight = dryOrderdeListBean.getFreight();
                                                float freightValue = Float.parseFloat(freight.toString());
                                                float totalMoney = Float.parseFloat(orderMoney.toString()) + freightValue;
                                                money = totalMoney;
                                            }else {
                                                float totalMoney = Float.parseFloat(orderMoney.toString());
                                                money = totalMoney;
                                            }
                                        }else {
                                            float totalMoney = Float.parseFloat(orderMoney.toString());
                                            money = totalMoney;
                                        }
                                    } else {
                                        orderMoney = null;
                                        money = 0;
                                    }
                                    // One listener serves three views in the row, told apart by
                                    // the id of the view that was clicked.
                                    int id = view.getId();
                                    switch (id){
                                        case R.id.bt_payment:
                                            // money is passed as its float text, e.g. 30.5f
                                            // becomes "30.5".
                                            Gopay(orderNo, money + "");
                                            break;
                                        case R.id.bt_cancel:
                                            ToastUtils.show(getBaseContext(),"取消订单");
                                            // The toast shows before the request; the list reloads
                                            // only if the server answers OK.
                                            cancel(orderNo);

                                            break;
                                        case R.id.mylayout:
                                            // The details screen receives the order number under
                                            // the key orderNo.
                                            Intent intent = new Intent(getBaseContext(),OrderCenterActivityDetails.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderNo",orderNo);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            break;
                                    }
                                }

                            });
                        }
                    } else {
                        // A returnCode other than OK ends both indicators but keeps the list and
                        // page as they were.
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON ends the indicators the same way a network
                    // failure does.
                    closeLoading();
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                    Log.i(TAG, "解析异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseDaa, Throwable error) {
                closeLoading();
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();
                Log.i(TAG, "网络异常");
            }
        });
    }


    /**
     * Builds a new fee popup for this order and stores it in myPayFeesPopupWindow, which the
     * pay-way picker and the payment callbacks reuse; orderMoney is both the shown and the charged
     * amount, as text.
     */
    private void Gopay(String orderNo, String orderMoney) {
        myPayFeesPopupWindow = new MyPayFeesPopupWindow(getBaseContext(), null, "商城支付", orderNo, orderMoney);
        myPayFeesPopupWindow.show(this);
    }

    /**
     * The two tabs differ only in button styles and the status filter; both reset paging, list and
     * adapter and show the spinner before reloading.
     */
    @OnClick({R.id.bt_not, R.id.bt_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_not:
                btNot.setBackgroundResource(R.drawable.ordercenter_bt_1);
                btComplete.setBackgroundResource(R.drawable.ordercenter_bt2_2);
                btNot.setTextColor(getResources().getColor(R.color.white));
                btComplete.setTextColor(getResources().getColor(R.color.home_one));
                status = "";
                dryOrderdeListBeen = null;
                orderCenterActivityListAdapter =null;
                showLoading();
                page = 1;
                 rows = 10;
                requestData();
                break;
            case R.id.bt_complete:
                btNot.setBackgroundResource(R.drawable.ordercenter_bt);
                btComplete.setBackgroundResource(R.drawable.ordercenter_bt2);
                btNot.setTextColor(getResources().getColor(R.color.home_one));
                btComplete.setTextColor(getResources().getColor(R.color.white));
                // Second tab sends status "3"; the reset below makes the list hold only rows for
                // that filter.
                status = "3";
                dryOrderdeListBeen = null;
                orderCenterActivityListAdapter =null;
                page = 1;
                rows = 10;
                showLoading();
                requestData();
                break;
        }
    }

    /**
     * Posts the order number to the status-update endpoint; on OK it reloads from page 1 with a
     * fresh list, otherwise it only toasts.
     */
    public void cancel(String orderNo) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/Dry/updateOrderStatus", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    Log.i(TAG,"orderNo==="+object.toString());
                    JSONObject object1 = new JSONObject(new String(responseData));
                    if (object1.getString("returnCode").equals("OK")) {
                        Log.i(TAG,"object1==="+object1.toString());
                        ToastUtils.show(getBaseContext(),"删除订单成功");
                        // The reload resets the same three pieces of state as a pull-down refresh,
                        // plus the spinner.
                        showLoading();
                        dryOrderdeListBeen = null;
                        orderCenterActivityListAdapter =null;
                        page = 1;
                        requestData();
                    } else {
                        ToastUtils.show(getBaseContext(), "取消订单失败");
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only logged, with no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(getBaseContext(), "取消订单失败");
            }
        });
    }


    /**
     * Spins the loading image two full turns every 1.5 seconds, without end, and hides the list
     * until closeLoading runs.
     */
    public void showLoading(){
        RotateAnimation rotateAnimation = new RotateAnimation(0f,720f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(1500);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        iv_loading.setAnimation(rotateAnimation);
        ll_loading.setVisibility(View.VISIBLE);
        myRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Does nothing if any of the three views is null.
     */
    public void closeLoading(){
        if (iv_loading!=null&&ll_loading!=null&&myRecyclerview!=null){
            iv_loading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            myRecyclerview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Pay-way picker: each option writes its label into the fee popup's pay-way text, shows that
     * popup again and dismisses itself. MyPayFeesPopupWindow.onClick later routes on that exact
     * label.
     */
    class MyPaymentmethodPopupWindow extends BottomPushPopupWindow {
        @Bind(R.id.balance_sum)
        TextView balance_sum;


        public MyPaymentmethodPopupWindow(Context context, Object o) {
            super(context, o);
            this.context = context;
            // Shows the balance cached by the latest getBalance response.
            balance_sum.setText(userBalance);
        }

        @Override
        protected View generateCustomView(Object o) {
            // Inflated with the context from MyApp and bound here so the @Bind and @OnClick
            // members of this popup work.
            View payfees = View.inflate(MyApp.getMycontext(), R.layout.mypaymentmet_popuwindow, null);
            ButterKnife.bind(this, payfees);
            return payfees;
        }


        @OnClick({R.id.ib_payfees_close, R.id.tv_pay_goodstype, R.id.tv_pay_wx, R.id.balance_layout})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.balance_layout:
                    // Labels written here must match the strings compared in
                    // MyPayFeesPopupWindow.onClick exactly, or the confirm tap does nothing.
                    myPayFeesPopupWindow.setTvPayway("余额支付");
                    myPayFeesPopupWindow.show(OrderCenterActivityList.this);
                    dismiss();
                    break;
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.tv_pay_goodstype:
                    myPayFeesPopupWindow.setTvPayway("支付宝");
                    myPayFeesPopupWindow.show(OrderCenterActivityList.this);
                    dismiss();
                    break;
                case R.id.tv_pay_wx:
                    myPayFeesPopupWindow.setTvPayway("微信");
                    myPayFeesPopupWindow.show(OrderCenterActivityList.this);
                    dismiss();
                    break;
            }
        }

    }


    /**
     * Confirmation popup for one order. It shows the project name, the amount and the chosen pay
     * way, opens the picker from the pay-way text, and on confirm dispatches by that text.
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
        @Bind(R.id.btn_affirmpay)
        TextView    btnAffirmpay;
        private Context context;
        private String feePrjName;
        /**
         * Order number and amount are fixed at construction; every payment from this popup uses
         * them, not whatever row is tapped later.
         */
        private String payAmount;
        private String orderNumber;


        public void setTvPayway(String tvPayway) {
            this.tvPayway.setText(tvPayway);
        }


        public MyPayFeesPopupWindow(Context context, Object o, String feePrjName, String orderNumber, String payAmount) {
            super(context, o);
            this.context = context;
            this.orderNumber = orderNumber;
            this.feePrjName = feePrjName;
            this.payAmount = payAmount;
            tvPayfessType.setText(feePrjName);
            tv_goodstype.setText("支付类型");
            // Amount is shown with a currency sign prefix, e.g. ¥30.5.
            tvPayfeesMoneynum.setText("¥" + payAmount);
        }


        @Override
        protected View generateCustomView(Object o) {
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
                    // The picker writes back into the myPayFeesPopupWindow field, which Gopay set
                    // to this popup.
                    MyPaymentmethodPopupWindow myPaymentmethodPopupWindow = new MyPaymentmethodPopupWindow(getBaseContext(), null);
                    myPaymentmethodPopupWindow.show(OrderCenterActivityList.this);
                    dismiss();
                    break;
                case R.id.btn_affirmpay:
                    Log.i(TAG, "tvPayway====" + tvPayway.getText().toString().trim());
                    // A label matching none of the three leaves the confirm tap with no effect.
                    if (tvPayway.getText().toString().trim().equals("支付宝")) {
                        postStringpay(this,orderNumber, payAmount);
                    }else if (tvPayway.getText().toString().trim().equals("微信")){
                        // The confirm view is passed so WXpay can block repeat taps until the
                        // request answers.
                        WXpay(orderNumber, btnAffirmpay);
                    } else if (tvPayway.getText().toString().trim().equals("余额支付")) {
                        balancePayment(orderNumber, payAmount);
                    }

                    break;
            }

        }
    }

    /**
     * Compares the cached balance with the amount on the device before asking the server to pay
     * from the balance; e.g. a balance of "20.00" and an amount of "30.5" stop with the
     * insufficient-balance toast.
     */
    private void balancePayment(String orderNumber, String payAmount) {
        // No balance yet: a fresh fetch starts and the user has to confirm again after it answers.
        if (userBalance == null) {
            ToastUtils.show(this, "获取余额失败");
            getBalance();
            return;
        }
        double balance = Double.parseDouble(userBalance);
        double amount = Double.parseDouble(payAmount);
        if (amount>balance) {
            ToastUtils.show(this, "余额不足");
        } else {
            JSONObject obj = new JSONObject();
            try {
                // The key here is orderNumber, while the Alipay and WeChat requests send orderNo.
                obj.put("orderNumber", orderNumber);
                Log.i(TAG, "postStringpay: obj--" + obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8080//wisdomREST/accountBalance/balancePay", obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, byte[] responseData) {
                    try {

                        JSONObject jsonObject = new JSONObject(new String(responseData));
                        Log.i(TAG, "余额支付"+jsonObject.toString());
                        if (jsonObject.getString("returnCode").equals("OK")) {
                            ToastUtils.show(getBaseContext(),"支付成功");
                            // Success closes this screen rather than reloading the list.
                            finish();
                        } else {
                            ToastUtils.show(getBaseContext(),"支付失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                    ToastUtils.show(getBaseContext(), "支付失败");
                }
            });

        }

    }

    /**
     * Asks the server for an Alipay order string for this order, hands it to pay and closes the
     * fee popup; this request goes through AsyncHttpClient directly, not TCHttpUtil.
     */
    private void postStringpay(final MyPayFeesPopupWindow myPayFeesPopupWindow,String orderNumber, String payAmount) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("orderNo", orderNumber);
            Log.i(TAG, "zfbStringpay: obj--" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(getBaseContext(), "https://203.0.113.10:8080/wisdomREST/pay/aliPayDryCleanse", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    // The text under obj is passed unchanged to the Alipay SDK as the order info.
                    String orderinfo = jsonObject.optString("obj");
                    pay(orderinfo);
                    // The popup closes only after a body that parses as JSON; any other body
                    // leaves it open.
                    myPayFeesPopupWindow.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();


                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "onFailure: ====" + throwable.getMessage());
                ToastUtils.show(getBaseContext(), "支付宝支付失败");
            }
        });

    }

    /**
     * Runs the Alipay SDK's payV2 off the main thread; toasts go through runOnUiThread, and an
     * out_trade_no read from the result is sent to handler for a server-side status check.
     */
    private void pay(final String orderinfo) {
        Log.i(TAG, "pay: orderinfo--" + orderinfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderCenterActivityList.this);
                // The true argument asks the SDK to show its own loading view while payV2 blocks
                // this thread.
                result = alipay.payV2(orderinfo, true);
                Log.i(TAG, "run: " + String.valueOf(result));
                String resultStatus = result.get("resultStatus");
                // A status other than 9000 shows a failure toast; the result body is still parsed
                // below, and the server check decides the final message.
                if (!resultStatus.trim().equals("9000")) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                try {
                    // result holds JSON text whose alipay_trade_app_pay_response object carries
                    // out_trade_no.
                    JSONObject jsonobject = new JSONObject(result.get("result"));
                    if (jsonobject != null) {
                        JSONObject jsonObject = jsonobject.getJSONObject("alipay_trade_app_pay_response");
                        if (jsonObject != null) {
                            String out_trade_no = (String) jsonObject.opt("out_trade_no");
                            // The order number goes to the main thread as msg.obj under PAY_FLAG.
                            Message msg = new Message();
                            msg.what = PAY_FLAG;
                            msg.obj = out_trade_no;
                            Log.i(TAG, "run: " + out_trade_no);
                            handler.sendMessage(msg);
                        } else {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(getBaseContext(), "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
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
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and can show
     * toasts and start the refresh directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_FLAG:
                    JSONObject obj = new JSONObject();
                    try {
                        // The status check sends the order number taken from the Alipay result,
                        // not the one from the popup.
                        obj.put("orderNumber", (String) msg.obj);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AsyncHttpClient asyncHttpClient1 = new AsyncHttpClient();
                    StringEntity entity1 = new StringEntity(obj.toString(), "utf-8");
                    asyncHttpClient1.post(getBaseContext(), "https://203.0.113.10:8080//wisdomREST/pay/checkAlipayStatus", entity1, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                            Log.i(TAG, "onSuccess: " + new String(bytes));
                            try {
                                JSONObject jsonObject = new JSONObject(new String(bytes));
                                String returnCode = jsonObject.getString("returnCode");
                                if (TextUtils.equals("OK", returnCode)) {
                                    Toast.makeText(getBaseContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                    // A confirmed payment reloads the list through the pull-down
                                    // path.
                                    beginRefreshing();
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
                            Log.i(TAG, "onFailure: " + (bytes != null ? new String(bytes) : ""));
                            Toast.makeText(getBaseContext(), "网络出问题了...", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Coming back to this screen, for example from the details screen or a payment app, reloads
     * from page 1 with a fresh list and adapter, without the spinner.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        dryOrderdeListBeen=null;
        orderCenterActivityListAdapter=null;
        page =1;
        requestData();
    }

    /**
     * Requests WeChat payment fields for the order from the server and passes its obj block to
     * payWX. The confirm view stays unclickable until a callback runs, and both callbacks close
     * the fee popup.
     */
    public void WXpay(String orderNumber, final TextView btnAffirmpay) {
        btnAffirmpay.setClickable(false);
        JSONObject obj = new JSONObject();
        try {
            obj.put("orderNo", orderNumber);
            Log.i(TAG, "postStringpay: obj--" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(getBaseContext(), "https://203.0.113.10:8080/wisdomREST/wx/weixinPay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                btnAffirmpay.setClickable(true);
                myPayFeesPopupWindow.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));

                    Log.i(TAG, "orderinfo==" + jsonObject.toString());
                    // Only OK and FAIL are handled; FAIL shows the server's errMessage, and any
                    // other code shows nothing.
                    if (TextUtils.equals("OK", jsonObject.getString("returnCode"))) {

                        JSONObject orderinfo = jsonObject.optJSONObject("obj");

                        payWX(orderinfo);
                    } else if (TextUtils.equals("FAIL", jsonObject.getString("returnCode"))) {
                        Toast.makeText(OrderCenterActivityList.this, jsonObject.getString("errMessage"), Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    Toast.makeText(OrderCenterActivityList.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                btnAffirmpay.setClickable(true);
                Log.i(TAG, "onFailure: throwable==" + throwable.getMessage());
                ToastUtils.show(getBaseContext(), "微信支付失败");
                myPayFeesPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds a PayReq from the server's fields and sends it to the installed WeChat app;
     * packageValue is fixed to Sign=WXPay and the other fields come from orderinfo.
     */
    private void payWX(JSONObject orderinfo) {
        Log.i(TAG, "微信支付");
        try {
            wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",
                    false);
            // The registration result is only logged; the request is built and sent either way.
            boolean result = wxapi.registerApp("YOUR_WECHAT_APP_ID");
            if (result) {
                Log.i(TAG, "登记成功");
            } else {
                Log.i(TAG, "登记失败");

            }
            PayReq payReq = new PayReq();
            payReq.appId = orderinfo.getString("appid");
            payReq.partnerId = orderinfo.getString("partnerid");
            payReq.prepayId = orderinfo.getString("prepayid");
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = orderinfo.getString("noncestr");
            payReq.timeStamp = orderinfo.getString("timestamp");
            // The signature is read from the key paySign; a missing key throws JSONException and
            // ends in the error toast below.
            payReq.sign = orderinfo.getString("paySign");

            // An app that is not installed and one without pay API support get the same install
            // prompt.
            if (!wxapi.isWXAppInstalled() || !wxapi.isWXAppSupportAPI()) {
                ToastUtils.show(this, "你没有安装微信,请先安装微信");
            } else {
                boolean b = wxapi.sendReq(payReq);
                if (b) {
                    Log.i(TAG, "成功了");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(getBaseContext(), "微信支付错误");
        }
    }

    /**
     * Starts an async balance fetch and returns userBalance as it stood before the call, null on
     * the first run; the fetched value reaches userBalance only when the callback runs.
     */
    public String getBalance() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id comes from SharePreferenceUtils here, while the list request takes it
            // from the MyApp user bean.
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/accountBalance/getUserBalance", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject obj = new JSONObject(new String(responseData));
                    if (obj.getString("returnCode").equals("OK")) {
                        // Stored as raw text, which balancePayment later parses with
                        // Double.parseDouble.
                        userBalance = obj.getString("obj");
                        Log.i(TAG, "---" + obj.toString());
                        Log.i(TAG, "++++" + jsonObject.toString());
                    } else {
                        ToastUtils.show(getBaseContext(), "获取余额失败");
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    ToastUtils.show(getBaseContext(), "获取余额失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(getBaseContext(), "获取余额失败");
            }
        });
        return userBalance;
    }
}
