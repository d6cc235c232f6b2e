/*
 * Drives a cart checkout screen: it fetches the user's points, balance, pickup points, default
 * address and cart over HTTP, and totals member prices into allMoney and money. A points entry or
 * a coupon can lower the payable sum, which setAllMoney shows as money minus myintegral. onCreate
 * fires these requests together, and requestPoints' callback starts requestData, so the cart loads
 * after codeNum is known. Submitting runs requestData(false, true), which checks stock before
 * nowBuy places the order. A placed order opens MyPayFeesPopupWindow, which hands off to Alipay,
 * WeChat Pay or balance payment; the Alipay result returns through handler for a server status
 * check.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.OrderDetailLVAdapter;
import com.jalmetec.smartfamily.bean.MyIntegralBean;
import com.jalmetec.smartfamily.bean.OrderDetailRVItemBean;
import com.jalmetec.smartfamily.bean.PickAddressBean;
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;
import com.jalmetec.smartfamily.ui.activity.me.account.RechargeActivity;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.PickerView.LeftPushPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * Request code for SinceSomeActivity. onActivityResult reaches its branch only when the result
     * code matches none of the three RESULTCODE values it checks first.
     */
    public int SINCESOMECODE = 11;
    /**
     * Request codes paired with the result codes below. onActivityResult branches on the result
     * code a child screen returns (1, 3 or 5), not on these request codes, so a child must finish
     * with the matching RESULTCODE for its data to be read here.
     */
    public static final int ORDERDETAIL_ADDRESS_REQUESTCODE = 0;
    public static final int ORDERDETAIL_ADDRESS_RESULTCODE = 1;
    public static final int ORDERDETAIL_INVOICE_REQUESTCODE = 2;
    public static final int ORDERDETAIL_INVOICE_RESULTCODE = 3;
    public static final int ORDERDETAIL_TICKETS_REQUESTCODE = 4;
    public static final int ORDERDETAIL_TICKETS_RESULTCODE = 5;
    private String TAG = "sjc---------------";
    //存放我的积分最小单位
    private int mycodeNum;
    /**
     * Point balance from getMyIntegral, kept unrounded (for example 2750). A points entry must not
     * exceed it, and the deduction panel is shown only when it is at least 1000.
     */
    private int codeNum;
    /**
     * Yuan deducted by points: the accepted entry divided by 100 with integer division, so 3000
     * points gives 30. setAllMoney subtracts it from money. It is reset to 0 when the entry is
     * cleared, after an order is placed and on every updateIntegral response.
     */
    private int myintegral;


    @Bind(R.id.et_orderdetail)
    EditText etOrderdetail;
    @Bind(R.id.sl_orderdetail)
    ScrollView slOrderdetail;
    @Bind(R.id.tv_orderdetail_isInvoice)
    TextView tv_isInvoice;
    /**
     * Formats amounts with exactly two decimals, so 12.5 becomes "12.50" and 0.3 becomes "0.30".
     */
    private DecimalFormat decimalFormat;
    @Bind(R.id.lv_orderdetial_list)
    HomeListView lv_list;
    @Bind(R.id.tv_orderdetail_allmoneynum)
    TextView tv_allmoneynum;
    @Bind(R.id.checkbox_some)
    CheckBox checkBoxasome;
    @Bind(R.id.cb_register_agree)
    CheckBox checkBoxagree;
    /**
     * The same list object is handed to the adapter in onCreate. Clearing or filling it and then
     * calling notifyDataSetChanged is how every reload reaches the list view.
     */
    private List<OrderDetailRVItemBean> dataList;
    /**
     * Invoice choice from InvoiceActivity: -1 means no invoice, 0 a personal invoice and 1 one
     * titled with danwei. nowBuy reads it to fill orderInvoice.
     */
    private int sp_typeSelectItem = -1;
    /**
     * Sum of count times member price over the cart before coupons. It is passed to
     * DiscountTicketActivity, copied into money when a coupon result returns, and must be above
     * zero for submit to send an order.
     */
    private double allMoney = 0;
    /**
     * Payable amount before the points deduction. It starts equal to allMoney, coupons subtract
     * from it with a floor of 0, and setAllMoney displays it minus myintegral.
     */
    private double money = 0;
    private double lastMoneyNum;
    /**
     * Id of the selected shipping address as a string, filled from getAddress or the address
     * screen. nowBuy sends it as addressId when the delivery checkbox is checked.
     */
    private String addressid = "";
    private OrderDetailLVAdapter adapter;
    /**
     * Most points the cart allows to be spent: each unit of each line adds its goods'
     * integralDeduction. It only ever grows inside the tally loops, so callers zero it before a
     * recount.
     */
    private int myintegralDeduction = 0;
    /**
     * Modal dialog shown during full reloads and order submission; closeLoading dismisses it. The
     * quantity and delete callbacks use the inline spinner from MyshowLoading instead.
     */
    private LoadingDialog loadingDialog;
    private LoadingDialog myloadingDialog;
    /**
     * Goods info last read by a tally loop. The member price for a cart line is taken from it
     * right after that line's per-unit loop.
     */
    private OrderDetailRVItemBean.ShoppingCartVosBean.GoodsInfoVoBean goodsInfoVo;
    private boolean flag = false;
    private Gson gson;
    /**
     * Running total of returnIntegration over points goods (isIntegral 1), added to during each
     * pre-order stock check.
     */
    private int returnIntegration = 0;
    /**
     * Created by nowBuy after a successful order. PaymentMethod writes the chosen pay way into it,
     * and the WeChat request dismisses it when it finishes.
     */
    private MyPayFeesPopupWindow myPayFeesPopupWindow;
    private String userRelationId;
    private String q;

    @Bind(R.id.tv_orderdetail_ticket)
    TextView tv_ticket;
    @Bind(R.id.tv_goodsr)
    TextView tv_goodsr;

    @Bind(R.id.tv_address_name)
    TextView tv_name;
    @Bind(R.id.tv_address_phone)
    TextView tv_phone;
    @Bind(R.id.tv_already)
    TextView tv_already;

    @Bind(R.id.tv_integraldeduction)
    TextView integraldeduction;

    @Bind(R.id.tv_deductible)
    TextView tv_deductible;

    @Bind(R.id.tv_address_shippingaddress)
    TextView tv_shippingaddress;
    @Bind(R.id.tv_orderdetail_submit)
    TextView tv_submit;
    @Bind(R.id.rl_address)
    RelativeLayout rl_address;
    @Bind(R.id.tl_orderdetail_head)
    FrameLayout tlOrderdetailHead;
    @Bind(R.id.recording_hint)
    RelativeLayout recording_hint;
    @Bind(R.id.tv_orderdetail_nodata)
    TextView tvOrderdetailNodata;
    @Bind(R.id.tv_orderdetail_freight)
    EditText tv_orderdetail_freight;
    //两个判定radiobutton的boolean
    private boolean isedit = true;
    /**
     * Initial radio state: the delivery checkbox starts checked and the pickup checkbox unchecked.
     */
    private boolean isCheckBox = true;
    @Bind(R.id.rl_Deductible)
    RelativeLayout rl_Deductible;
    @Bind(R.id.rl_Deductible2)
    RelativeLayout rl_Deductible2;
    @Bind(R.id.rl_orderdetail_bottom)
    RelativeLayout rlOrderdetailBottom;
    @Bind(R.id.ll_feemgr_loading)
    LinearLayout ll_loading;
    @Bind(R.id.iv_feemgr_loading)
    ImageView iv_loading;
    /**
     * Id of the chosen coupon, taken from the coupon screen's "id" extra. It is sent with the
     * order and to useCoupon, and it is cleared when no coupon is chosen or when updateIntegral
     * reloads the cart.
     */
    private String couponid;

    /**
     * Invoice title string returned by InvoiceActivity under "danwei". It is sent as the invoice
     * title only when sp_typeSelectItem is 1, and it is emptied for the other choices.
     */
    private String danwei;
    @Bind(R.id.tv_remind)
    TextView tv_remind;
    @Bind(R.id.tv_integralavailable)
    TextView tv_integralavailable;
    //拿出所以自提点列表存进集合
    private ArrayList<PickAddressBean> Picklist = new ArrayList<>();
    //截取的自提点，PickAddress字段中获取的自提点
    private String pickAddress;
    /**
     * Pickup point the order uses when the pickup checkbox is checked. It defaults to the first
     * entry getSince loads and is replaced by the SinceSomeActivity result.
     */
    private PickAddressBean pickAddressBean;
    private MyIntegralBean myIntegralBean;

    /**
     * 支付宝支付完成后查询订单支付状态
     */
    private Handler handler = new Handler() {
        // Handles only PAY_FLAG, which pay's background thread sends with out_trade_no in msg.obj.
        // It posts that number to checkAlipayStatus; an OK returnCode shows success and empties
        // the cart list, and any other code or an unparsable body shows a failure toast.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case PAY_FLAG:

                    // Request body is {"orderNumber": <out_trade_no>}. If the put fails, the body
                    // goes out as an empty object.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("orderNumber", (String)msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                    StringEntity entity = new StringEntity(obj.toString(), "utf-8");
                    // Sent through a fresh AsyncHttpClient with the JSON text as a UTF-8 entity
                    // and an explicit JSON content type, rather than through TCHttpUtil.
                    asyncHttpClient.post(OrderDetailsActivity.this, "https://203.0.113.1:8080//wisdomREST/pay/checkAlipayStatus", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            Log.i(TAG, "onSuccess: "+new String(bytes));
                            try {
                                JSONObject jsonObject = new JSONObject(new String(bytes));
                                String returnCode = jsonObject.getString("returnCode");
                                if (TextUtils.equals("OK",returnCode)){
                                    Toast.makeText(OrderDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                    // Clearing the shared list and notifying the adapter empties
                                    // the visible cart after a confirmed payment.
                                    dataList.clear();
                                    adapter.notifyDataSetChanged();
                                }else {
                                    Toast.makeText(OrderDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(OrderDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                            // bytes can be null on a connection failure, so the log falls back to
                            // an empty string.
                            Log.i(TAG, "onFailure: "+(bytes == null ? "" : new String(bytes)));
                            Toast.makeText(OrderDetailsActivity.this, "网络出问题了...", Toast.LENGTH_SHORT).show();
                        }
                    });

                    break;

            }
        }
    };
    private Map<String, String> result;

    private static final int PAY_FLAG = 1;
    private String exp = "2";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details_activity);
        ButterKnife.bind(this);
        setTitle("购物车");
        gson = new Gson();
        dataList = new ArrayList<>();
        decimalFormat = new DecimalFormat("#0.00");
        // The adapter gets the same dataList instance, so later clear and add calls on the list
        // change what it displays.
        adapter = new OrderDetailLVAdapter(dataList, this);
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "加载中...");
        lv_list.setAdapter(adapter);
        initData();
        getAddress();
        // The dialog stays up until the chained requestData call inside requestPoints closes it.
        showLoading();
        //提取我的积分
        requestPoints();
        //获取余额
        getBalance();
        //获取自提点列表
        getSince();

        //获取焦点监听
        tv_orderdetail_freight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the points field loses focus, the entry is accepted only if it is a
                // multiple of 1000, at least 1000, no more than codeNum and no more than
                // myintegralDeduction. Example: codeNum 2500 and limit 3000; 2000 is accepted as
                // 20 yuan, 3000 gives the "more than available" toast, and 1500 gives the "enter a
                // correct amount" toast. A rejected entry leaves myintegral at its previous value.
                if (!hasFocus) {
                    String s = tv_orderdetail_freight.getText().toString();
                    if (!s.equals("")) {
                        // Any non-empty entry makes the coupon row unclickable, because coupons
                        // and points are not used together.
                        tv_ticket.setClickable(false);
                        int i = Integer.parseInt(s);
                        if (i % 1000 == 0 && i >= 1000 && codeNum >= i && i <= myintegralDeduction) {
                            myintegral = i / 100;

                            String myintegralstring = String.valueOf(myintegral);
                            String s1 = "已抵扣" + myintegralstring + "元";
                            SpannableStringBuilder style = new SpannableStringBuilder("已抵扣" + myintegral + "元");
                            // The black span covers indices 0 to 1 of the label, and the red span
                            // starts at index 3, where the number begins after the three-character
                            // prefix. For "已抵扣20元" the red span covers "20" at indices 3 and 4.
                            style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            style.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + myintegralstring.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_already.setText(style);
                            setAllMoney();
                        } else if (i % 1000 == 0) {
                            ToastUtils.show(getBaseContext(),"你输入的积分大于你的可用积分");
                        } else {
                            ToastUtils.show(getBaseContext(),"请输入正确的积分数");
                        }
                    } else {
                        // An empty field restores the coupon row, shows a zero deduction and
                        // recomputes the total without points.
                        tv_ticket.setClickable(true);
                        tv_already.setText("已抵扣0元");
                        myintegral = 0;
                        setAllMoney();
                    }
                }
            }
        });



        // Runs the same checks as the focus listener when the keyboard's Done action fires. Any
        // non-empty entry returns true to consume the action; an empty field or any other action
        // returns false, so the editor's default handling still runs.
        tv_orderdetail_freight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String s = tv_orderdetail_freight.getText().toString();
                    if (!s.equals("")) {
                        tv_ticket.setClickable(false);
                        int i = Integer.parseInt(s);
                        if (i % 1000 == 0 && i >= 1000 && codeNum >= i && i <= myintegralDeduction) {
                            myintegral = i / 100;
                            String myintegralstring = String.valueOf(myintegral);
                            String s1 = "已抵扣" + myintegralstring + "元";
                            SpannableStringBuilder style = new SpannableStringBuilder("已抵扣" + myintegral + "元");
                            style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            style.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + myintegralstring.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_already.setText(style);
                            setAllMoney();
                            return true;
                        }
                        if (i % 1000 == 0) {
                            ToastUtils.show(getBaseContext(),"你输入的积分大于你的可用积分");
                            return true;
                        }
                        ToastUtils.show(getBaseContext(),"请输入正确的积分数");
                        return true;
                    } else {
                        tv_ticket.setClickable(true);
                        tv_already.setText("已抵扣0元");
                        myintegral = 0;
                        setAllMoney();
                    }

                }
                return false;
            }
        });

        // The two checkboxes start opposite each other, based on isCheckBox.
        checkBoxagree.setChecked(isCheckBox);
        checkBoxasome.setChecked(!isCheckBox);
        // The two checkboxes behave as a radio pair. Whatever state the click toggled to, the
        // tapped box ends checked and the other unchecked, so tapping a checked box cannot leave
        // both unchecked.
        checkBoxagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = checkBoxagree.isChecked();
                if (checked) {
                    checkBoxagree.setChecked(true);
                    checkBoxasome.setChecked(false);
                } else {
                    checkBoxagree.setChecked(true);
                    checkBoxasome.setChecked(false);
                }
            }
        });
        checkBoxasome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = checkBoxasome.isChecked();
                if (checked) {
                    checkBoxasome.setChecked(true);
                    checkBoxagree.setChecked(false);
                } else {
                    checkBoxasome.setChecked(true);
                    checkBoxagree.setChecked(false);
                }

            }
        });

    }

    /**
     * 请求我的积分
     */
    private void requestPoints() {
        // Fetches the point balance for the stored user id. Both the success and failure callbacks
        // then call requestData(false, false), so the cart tally runs after codeNum has had its
        // chance to load.
        Gson gson = new Gson();
        //创建请求积分服务对象
        JSONObject jsonObjectOrderDetailData = new JSONObject();
        try {
            jsonObjectOrderDetailData.put("userId", SharePreferenceUtils.getAccessUserID());
            Log.i(TAG, "requestData: jsonObjectOrderDetailData--" + jsonObjectOrderDetailData.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://203.0.113.1:8081/h5Server/v1/Integral/getMyIntegral", jsonObjectOrderDetailData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject object = new JSONObject(new String(responseData));
                    String returnCode = object.getString("returnCode");
                    if (returnCode.equals("OK")){
                        JSONObject obj = object.getJSONObject("obj");
                        myIntegralBean = gson.fromJson(obj.toString(), MyIntegralBean.class);
                        // codeNum keeps the exact balance for validation, while the label shows it
                        // rounded down to a thousand. For example, 2750 is displayed as 2000
                        // through mycodeNum, and 3000 is shown as is.
                        codeNum = myIntegralBean.getCodeNum();
                        if (codeNum%1000 == 0){
                            tv_integralavailable.setText("可用积分" + codeNum + "分");
                        } else{
                            mycodeNum = codeNum - (codeNum%1000);
                            tv_integralavailable.setText("可用积分" + mycodeNum + "分");
                        }

                    }
                    Log.i(TAG, "我的积分==" + object.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called after the try, so a malformed points response still leads to the cart
                // load.
                requestData(false,false);

            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                requestData(false,false);
            }
        });

    }

    /**
     * Creates myloadingDialog and registers the adapter callbacks. Price callbacks shift allMoney
     * and money by the given amount and redraw the total. Quantity, delete and clear callbacks
     * zero both totals, the deduction limit and the points entry, show the inline spinner and call
     * updateIntegral to rebuild everything from the server.
     */
    private void initData() {
        myloadingDialog = new LoadingDialog(this, R.style.loadingDialog, "加载中...");

        adapter.setOnMoneyListener(new OrderDetailLVAdapter.OnMoneyListener() {
            @Override
            public void onAddMoney(double price) {
                // A unit added: both totals grow by its price. For example, 58.00 plus 19.90 gives
                // 77.90.
                allMoney += price;
                money += price;
                setAllMoney();

            }

            @Override
            public void onReduceMoney(double price) {
                allMoney -= price;
                money -= price;
                setAllMoney();

            }

            @Override
            public void onAllMoney(double allmoney) {
                // Subtracts the whole amount the adapter reports, from both totals.
                allMoney = allMoney - allmoney;
                money = money - allmoney;
                setAllMoney();

            }
            //数量增加的
            @Override
            public void onNum(int num) {
                //清空之前的积分抵扣以及总价

                money = 0;
                // These are zeroed because updateIntegral's loops add onto the current values
                // instead of assigning them.
                allMoney = 0;
                myintegralDeduction = 0;
                // Clearing the points field removes any deduction the user had typed against the
                // old cart.
                tv_orderdetail_freight.setText("");
                MyshowLoading();
                updateIntegral();

            }
            //数量减少的
            @Override
            public void onReduce(int num) {
                //清空之前的积分抵扣以及总价
                MyshowLoading();
                money = 0;
                allMoney = 0;
                myintegralDeduction = 0;
                tv_orderdetail_freight.setText("");
                //重新算积分抵扣
                updateIntegral();
                Log.i(TAG, "onReduce=="+num);

            }
            //删除一件商品
            @Override
            public void onDeleteData() {
                MyshowLoading();
                money = 0;
                allMoney = 0;
                myintegralDeduction = 0;
                tv_orderdetail_freight.setText("");
                //重新算积分抵扣
                updateIntegral();

            }
            //清空购物车
            @Override
            public void onClearAll() {
                MyshowLoading();

                money = 0;
                allMoney = 0;
                myintegralDeduction = 0;
                tv_orderdetail_freight.setText("");
                //重新算积分抵扣
                updateIntegral();

            }

            @Override
            public void onDeletetiem() {
                MyshowLoading();

                money = 0;
                allMoney = 0;
                myintegralDeduction = 0;
                tv_orderdetail_freight.setText("");
                //重新算积分抵扣
                updateIntegral();

            }
        });
    }

    private void setAllMoney() {
        // Shows money minus myintegral with two decimals. For example, money 58.5 with myintegral
        // 20 shows "¥38.50". The submit button is enabled and blue while money is at least 0, and
        // greyed and unclickable otherwise.
        tv_allmoneynum.setText("¥" + decimalFormat.format(money-myintegral));
        if (money >= 0) {
            tv_submit.setClickable(true);
            tv_submit.setBackgroundColor(getResources().getColor(R.color.Myblue));
        } else {
            tv_submit.setClickable(false);
            tv_submit.setBackgroundColor(getResources().getColor(R.color.color_a7a7a7));
        }

    }

    /**
     * Comma-joined, de-duplicated cart line ids. It is built only on the coupon path of
     * requestData and is later sent to useCoupon by preferentialUse.
     */
    private String shoppingCartIds;

    //获取购物车数据，再按参数去选优惠券、提交订单或刷新界面
    private void requestData(final boolean isticket, final boolean ispay) {
        // The list is emptied before the request, so the response replaces the cart instead of
        // appending to it.
        dataList.clear();
        JSONObject jsonObjectOrderDetailData = new JSONObject();
        try {
            jsonObjectOrderDetailData.put("userId", SharePreferenceUtils.getAccessUserID());
            Log.i(TAG, "requestData: jsonObjectOrderDetailData--" + jsonObjectOrderDetailData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://203.0.113.1:8081/h5Server/v1/Shop/getShoppingCarts", jsonObjectOrderDetailData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    String responseCode = jsonObject.getString("returnCode");
                    if (responseCode.equals("OK")) {

                        Object resultObj = jsonObject.get("obj");
                        // Only an array obj is processed; any other shape just closes the loading
                        // dialog further down.
                        if (resultObj instanceof JSONArray) {
                            JSONArray result = (JSONArray) resultObj;

                            for (int i = 0; i < result.length(); i++) {
                                //解析
                                OrderDetailRVItemBean orderDetailRVItemBean = gson.fromJson(result.getJSONObject(i).toString(), OrderDetailRVItemBean.class);
                                dataList.add(orderDetailRVItemBean);
                            }
                            //是否去找优惠券
                            if (isticket){
                                closeLoading();
                                shoppingCartIds = "";
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < dataList.size(); i++) {
                                    List<OrderDetailRVItemBean.ShoppingCartVosBean> shoppingCartVos = dataList.get(i).getShoppingCartVos();
                                    for (int i1 = 0; i1 < shoppingCartVos.size(); i1++) {


                                        String id = shoppingCartVos.get(i1).getId();
                                        if (!list.contains(id)){

                                        list.add(id);

                                        }
                                    }
                                }

                                for (int i = 0; i < list.size(); i++) {
                                    if (i== 0){
                                        shoppingCartIds = shoppingCartIds +list.get(i) ;

                                    }  else {
                                        shoppingCartIds = shoppingCartIds + "," +list.get(i) ;
                                    }
                                }
                                //调整至优惠券页面
                                Intent intent = new Intent(OrderDetailsActivity.this, DiscountTicketActivity.class).putExtra("shoppingCartIds",shoppingCartIds).putExtra("allMoney",allMoney);
                                startActivityForResult(intent, ORDERDETAIL_TICKETS_REQUESTCODE);
                                //是否去提交订单状态
                            }else {
                                if (ispay){
                                    //提交订单，先是查询库存
                                    for (int i = 0; i < dataList.size(); i++) {
                                        OrderDetailRVItemBean orderDetailRVItemBean = dataList.get(i);
                                        int isService = orderDetailRVItemBean.getIsService();
                                        if (isService == 1) {
                                            closeLoading();

                                            Toast.makeText(OrderDetailsActivity.this, "有商家暂停营业,请先删除相关商品!", Toast.LENGTH_LONG).show();
                                            return;
                                        }

                                        List<OrderDetailRVItemBean.ShoppingCartVosBean> shoppingCartVos = orderDetailRVItemBean.getShoppingCartVos();
                                        for (int i1 = 0; i1 < shoppingCartVos.size(); i1++) {
                                            OrderDetailRVItemBean.ShoppingCartVosBean shoppingCartVosBean = shoppingCartVos.get(i1);
                                            OrderDetailRVItemBean.ShoppingCartVosBean.GoodsInfoVoBean goodsInfoVo = shoppingCartVosBean.getGoodsInfoVo();
                                            String quantity = shoppingCartVosBean.getQuantity();
                                            String goodsintrade = goodsInfoVo.getGoodsIntrade();
                                            int isIntegral = goodsInfoVo.getIsIntegral();//0不是积分商品，1是积分商品
                                            if (isIntegral == 1) {
                                                returnIntegration = returnIntegration + goodsInfoVo.getReturnIntegration();
                                            }
                                            if (!Utils.isNumber(goodsintrade)) {
                                                closeLoading();
                                                Toast.makeText(OrderDetailsActivity.this, goodsInfoVo.getGoodsName() + "暂无库存,请先删除商品!", Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                            int goodnum = Integer.parseInt(goodsintrade);
                                            if (goodnum == 0) {
                                                closeLoading();
                                                Toast.makeText(OrderDetailsActivity.this, goodsInfoVo.getGoodsName() + "暂无库存,请先删除商品!", Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                            if (!Utils.isNumber(quantity)) {
                                                closeLoading();
                                                Toast.makeText(OrderDetailsActivity.this, "数据加载错误!", Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                            if (goodnum < Integer.parseInt(quantity)) {
                                                closeLoading();
                                                Toast.makeText(OrderDetailsActivity.this, goodsInfoVo.getGoodsName() + "只有" + goodnum + "件,请减少购买数!", Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                        }
                                    }

                                    //请求现在购买的接口
                                    nowBuy();
                                }else {
                                    // Refresh path: tallies totals and the deduction limit, then
                                    // updates the views.
                                    closeLoading();

                                    for (OrderDetailRVItemBean bean : dataList) {
                                        List<OrderDetailRVItemBean.ShoppingCartVosBean> shoppingCartVos = bean.getShoppingCartVos();
                                        for (int i = 0; i < shoppingCartVos.size(); i++) {
                                            OrderDetailRVItemBean.ShoppingCartVosBean shoppingCartVosBean = shoppingCartVos.get(i);
                                            String quantity = shoppingCartVosBean.getQuantity();
                                            // A missing or non-numeric quantity counts as 0, so
                                            // that line adds no points and no money.
                                            int count = 0;
                                            if (Utils.isNumber(quantity) && !TextUtils.isEmpty(quantity)) {
                                                count = Integer.parseInt(quantity);
                                            }
                                            // integralDeduction is added once per unit. For
                                            // example, 3 units at 400 add 1200 to the limit.
                                            for (int j = 0; j < count; j++) {
                                                goodsInfoVo = shoppingCartVosBean.getGoodsInfoVo();
                                                int integralDeduction = goodsInfoVo.getIntegralDeduction();
                                                myintegralDeduction += integralDeduction;
                                            }
                                            String memberprice = goodsInfoVo.getMemberPrice();

                                            // Member price times count goes into both totals. For
                                            // example, count 2 at "19.90" adds 39.8; a non-numeric
                                            // price adds nothing.
                                            if (Utils.isDouble(memberprice)) {
                                                allMoney += count * Double.parseDouble(memberprice);
                                                money += count * Double.parseDouble(memberprice);
                                            } else {
                                                allMoney += 0;
                                                money += 0;
                                            }

                                        }
                                    }

                                    // The deduction panel appears only when both the cart limit
                                    // and the user's balance reach 1000, which is the smallest
                                    // accepted entry; otherwise both rows are hidden.
                                    if (myintegralDeduction >= 1000 && codeNum >= 1000) {
                                        if (codeNum >= 1000) {
                                            rl_Deductible.setVisibility(View.VISIBLE);
                                            rl_Deductible2.setVisibility(View.VISIBLE);
                                            // Label colouring: the red span starts at index 6,
                                            // right after the six-character prefix, and covers the
                                            // digits. The last black span runs from the end of the
                                            // digits to just before the final character.
                                            SpannableStringBuilder style = new SpannableStringBuilder("积分最高抵扣"+myintegralDeduction+"分");
                                            String string = "积分最高抵扣" + String.valueOf(myintegralDeduction) + "分";
                                            style.setSpan(new ForegroundColorSpan(Color.BLACK),0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            style.setSpan(new ForegroundColorSpan(Color.RED),6, 6 + String.valueOf(myintegralDeduction).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            style.setSpan(new ForegroundColorSpan(Color.BLACK), 6 + String.valueOf(myintegralDeduction).length(), string.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                            // A limit that is not a multiple of 1000 is shown
                                            // rounded down. For example, 2750 is displayed as
                                            // 2000. myintegralDeduction itself keeps 2750; an
                                            // entry must be a multiple of 1000 anyway, so
                                            // validation accepts at most 2000.
                                            if (myintegralDeduction%1000 == 0){
                                                integraldeduction.setText(style);
                                            }else {
                                                int Remainder = myintegralDeduction % 1000;
                                                //积分最高抵扣minus
                                                int newmyintegralDeduction = myintegralDeduction - Remainder;
                                                String str = "积分最高抵扣" + newmyintegralDeduction + "分";
                                                SpannableStringBuilder style2 = new SpannableStringBuilder(str);
                                                String string2 = "积分最高抵扣" + newmyintegralDeduction + "分";
                                                style2.setSpan(new ForegroundColorSpan(Color.BLACK),0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                style2.setSpan(new ForegroundColorSpan(Color.RED),6, 6 + String.valueOf(newmyintegralDeduction).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                style2.setSpan(new ForegroundColorSpan(Color.BLACK), 6 + String.valueOf(newmyintegralDeduction).length(), string2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                integraldeduction.setText(style2);

                                            }
                                        }
                                    } else {
                                        rl_Deductible.setVisibility(View.GONE);
                                        rl_Deductible2.setVisibility(View.GONE);

                                    }
                                    setAllMoney();

                                    // A non-empty cart shows the header and list, and shows the
                                    // pickup row when getSince has already loaded points; an empty
                                    // cart switches to the no-data view.
                                    if (dataList.size() != 0) {
                                        tvOrderdetailNodata.setVisibility(View.GONE);
                                        tlOrderdetailHead.setVisibility(View.VISIBLE);
                                        slOrderdetail.setVisibility(View.VISIBLE);
                                        if (Picklist != null && Picklist.size() > 0) {
                                            recording_hint.setVisibility(View.VISIBLE);

                                        } else {
                                            recording_hint.setVisibility(View.GONE);

                                        }
                                    }else {
                                        noData();
                                    }
                                    adapter.notifyDataSetChanged();


                                }

                            }
                        } else {
                            closeLoading();
                        }
                    } else {
                        closeLoading();
                    }

                } catch (JSONException e) {
                    closeLoading();
                    noData();

                    Toast.makeText(OrderDetailsActivity.this, "数据加载失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                closeLoading();
                Toast.makeText(OrderDetailsActivity.this, "当前网络不稳定ing...", Toast.LENGTH_SHORT).show();

            }
        });
    }

    public void noData() {
        // Shows only the no-data text and hides the header, the scrolling form and the pickup row.
        // It is used for an empty cart, after a successful order and on parse errors.
        tvOrderdetailNodata.setVisibility(View.VISIBLE);
        tlOrderdetailHead.setVisibility(View.GONE);
        slOrderdetail.setVisibility(View.GONE);
        recording_hint.setVisibility(View.GONE);

    }

    //获取收货地址
    public void getAddress() {
        // Loads the user's addresses and uses the first array entry as the shipping address. An
        // empty array shows the "add address" prompt and, if the pickup row is already visible,
        // checks the pickup box. Because getSince runs concurrently, that pre-check happens only
        // when the pickup list arrived first.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: " + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(this, "https://203.0.113.1:8081/h5Server/v1/OrderAddress/getMyAddress", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                String responseCode = jsonObject.optString("returnCode");
                if (TextUtils.equals("OK", responseCode)) {
                    try {
                        Object resultObj = jsonObject.get("obj");
                        if (resultObj instanceof JSONArray) {
                            JSONArray result = (JSONArray) resultObj;
                            if (result.length() == 0) {
                                if (recording_hint.getVisibility() == View.VISIBLE) {
                                    //默认选中自提点
                                    checkBoxasome.setChecked(true);
                                }
                                tv_goodsr.setVisibility(View.VISIBLE);
                                rl_address.setVisibility(View.GONE);

                            } else {
                                tv_goodsr.setVisibility(View.GONE);
                                rl_address.setVisibility(View.VISIBLE);
                                ShippingAddressListItemBean shippingAddressListItemBean = gson.fromJson(result.getJSONObject(0).toString(), ShippingAddressListItemBean.class);
                                // The id is converted to a string because nowBuy sends addressId
                                // as text.
                                addressid = shippingAddressListItemBean.getId() + "";
                                tv_name.setText(shippingAddressListItemBean.getName());
                                tv_phone.setText(shippingAddressListItemBean.getTelePhoneNo());
                                tv_shippingaddress.setText(shippingAddressListItemBean.getArea() + " " + shippingAddressListItemBean.getDetailAddress());
                            }

                        }
                    } catch (JSONException e) {
                        // Any parse error or non-OK code falls back to the "add address" prompt,
                        // which is also what submit treats as having no address.
                        tv_goodsr.setVisibility(View.VISIBLE);
                        rl_address.setVisibility(View.GONE);
                        Toast.makeText(OrderDetailsActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    tv_goodsr.setVisibility(View.VISIBLE);
                    rl_address.setVisibility(View.GONE);
                    Toast.makeText(OrderDetailsActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(OrderDetailsActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + msg);

            }
        });
    }

    @OnClick({R.id.tv_orderdetail_isInvoice, R.id.tv_goodsr, R.id.rl_address,R.id.tv_remind,R.id.tv_orderdetail_ticket,
        R.id.tv_orderdetail_submit})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_orderdetail_isInvoice:
                // Passes the current invoice choice and title so the invoice screen can start from
                // them.
                startActivityForResult(new Intent(OrderDetailsActivity.this, InvoiceActivity.class).putExtra("sp_typeSelectItem", sp_typeSelectItem).putExtra("danwei", danwei), ORDERDETAIL_INVOICE_REQUESTCODE);
                break;
            case R.id.tv_goodsr:
                // Both the prompt and the filled address row open the same address picker, flagged
                // with isorderdetail so it returns a selection.
                startActivityForResult(new Intent(OrderDetailsActivity.this, ShippingAddressActivity.class).putExtra("isorderdetail", true), ORDERDETAIL_ADDRESS_REQUESTCODE);
                break;
            case R.id.rl_address:
                startActivityForResult(new Intent(OrderDetailsActivity.this, ShippingAddressActivity.class).putExtra("isorderdetail", true), ORDERDETAIL_ADDRESS_REQUESTCODE);
                break;
            case R.id.tv_remind:
                // The pickup list travels as a Serializable extra. The result comes back under
                // SINCESOMECODE with the chosen PickAddressBean.
                intent = new Intent(getBaseContext(),SinceSomeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Picklist", Picklist);
                intent.putExtras(bundle);
                startActivityForResult(intent, SINCESOMECODE);
                break;
            case R.id.tv_orderdetail_ticket:
                // A coupon can be picked only while the points field is empty. requestData(true,
                // false) reloads the cart and builds shoppingCartIds before opening the coupon
                // screen.
                if (tv_orderdetail_freight.getText().toString().trim().equals("")){
                    showLoading();
                    requestData(true,false);
                }else {
                    ToastUtils.show(getBaseContext(),"优惠卷与积分不能同时使用");
                }

                break;
            case R.id.tv_orderdetail_submit:
                // Submitting needs a shipping address unless pickup is checked. The address text
                // is empty exactly when none was loaded or chosen.
                boolean empty = TextUtils.isEmpty(tv_shippingaddress.getText().toString().trim());
                if (empty ) {
                    boolean checked = checkBoxasome.isChecked();
                    if (!checked){
                        Toast.makeText(this, "请先添加收货地址!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // The points entry is checked again with the same rules as the editor listeners. A
                // rejected entry breaks out of the switch, so no order is sent; an accepted one
                // recomputes myintegral and the total.
                String s = tv_orderdetail_freight.getText().toString();
                if (!s.equals("")) {
                    int i = Integer.parseInt(s);
                    if (i % 1000 != 0 || i < 1000 || codeNum < i || i > myintegralDeduction) {
                        if (i % 1000 == 0) {
                            ToastUtils.show(getBaseContext(),"你输入的积分大于你的可用积分");
                            break;
                        }
                        ToastUtils.show(getBaseContext(),"请输入正确的积分数");
                        break;
                    }
                    myintegral = i / 100;

                    String myintegralstring = String.valueOf(myintegral);
                    String s1 = "已抵扣" + myintegralstring + "元";
                    SpannableStringBuilder style = new SpannableStringBuilder("已抵扣" + myintegral + "元");
                    style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + myintegralstring.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_already.setText(style);
                    setAllMoney();
                }

                // The order flow starts only when allMoney is above zero. With an empty cart, or
                // after the payment popup has zeroed allMoney, the tap does nothing further.
                if (!(allMoney <= 0)) {
                    showLoading();
                    requestData(false,true);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unbinding clears the injected view fields; MycloseLoading checks for those nulls when a
        // late callback arrives.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    //请求现在购买的接口
    public void nowBuy() {
        // Builds and posts the order. The invoice is always type 1 and nature 0, with a title only
        // for a unit invoice. Remarks, couponId and userId follow. The address and delivery mode
        // come from whichever checkbox is checked, then come the points entry and one entry per
        // cart line. If couponid is null, couponId is left out, because JSONObject.put removes a
        // key whose value is null.
        JSONObject jsonObject = new JSONObject();
        JSONObject orderInvoice = new JSONObject();
        JSONArray orderDetailVos = new JSONArray();
        try {
            if (sp_typeSelectItem == 0) {
                orderInvoice.put("type", 1);
                orderInvoice.put("nature", 0);
                orderInvoice.put("title", "");
            } else if (sp_typeSelectItem == 1) {
                orderInvoice.put("type", 1);
                orderInvoice.put("nature", 0);
                orderInvoice.put("title", danwei);
            } else {
                orderInvoice.put("type", 1);
                orderInvoice.put("nature", 0);
                orderInvoice.put("title", "");
            }
            jsonObject.put("orderInvoice", orderInvoice);
            jsonObject.put("remarks", etOrderdetail.getText().toString().trim());
            jsonObject.put("couponId",couponid);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            // With delivery checked, the shipping address id is sent and delivery is "0". With
            // pickup checked, the pickup point's id is sent and delivery is "1".
            if (checkBoxagree.isChecked()) {
                jsonObject.put("addressId", addressid + "");
            } else if (checkBoxasome.isChecked()) {
                jsonObject.put("addressId",pickAddressBean.getId() + "");
            }
            if ( checkBoxagree.isChecked()){
                jsonObject.put("delivery", "0");
            } else if (checkBoxasome.isChecked()) {
                jsonObject.put("delivery", "1");

            }

            // An empty points field sends "0"; otherwise the entry is sent negated as text, so
            // "3000" becomes "-3000".
            if (tv_orderdetail_freight.getText().toString().equals("")){
                jsonObject.put("integralCode", "0" );

            } else {
                jsonObject.put("integralCode", "-"+ tv_orderdetail_freight.getText().toString() );

            }
            // Each cart line becomes {goodsType: 0, goodsId, quantity}, with quantity kept as the
            // string the cart returned.
            for (int i = 0; i < dataList.size(); i++) {
                OrderDetailRVItemBean orderDetailRVItemBean = dataList.get(i);
                List<OrderDetailRVItemBean.ShoppingCartVosBean> shoppingCartVos = orderDetailRVItemBean.getShoppingCartVos();
                for (int i1 = 0; i1 < shoppingCartVos.size(); i1++) {
                    OrderDetailRVItemBean.ShoppingCartVosBean shoppingCartVosBean = shoppingCartVos.get(i1);
                    JSONObject Object = new JSONObject();
                    Object.put("goodsType", 0);
                    Object.put("goodsId", shoppingCartVosBean.getGoodsId());
                    Object.put("quantity", shoppingCartVosBean.getQuantity());
                    orderDetailVos.put(Object);
                }
            }
            jsonObject.put("orderDetailVos", orderDetailVos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "提交订单jsonObject: " + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(this, "https://203.0.113.1:8081/h5Server/v1/Order/placeAnOrder", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                String responseCode = jsonObject.optString("returnCode");
                // OK: the cart, money and myintegral are reset and the empty state is shown before
                // the popup opens. A pay amount written as "0", "0.0" or "0.00" needs no payment,
                // so only a success toast appears; any other amount shows the payment popup.
                if (TextUtils.equals("OK", responseCode)) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    money = 0;
                    myintegral = 0;
                    noData();
                    tv_allmoneynum.setText("¥0.0");
                    try {
                        Object resultObj = jsonObject.get("obj");
                        if (resultObj instanceof JSONObject) {
                            JSONObject result = (JSONObject) resultObj;
                            closeLoading();
                            String ordernumber = result.getString("orderNumber");
                            String payAmount = result.getString("payAmount");
                            myPayFeesPopupWindow = new MyPayFeesPopupWindow(OrderDetailsActivity.this, null, "商城支付", ordernumber, payAmount);


                            if (payAmount.equals("0") || payAmount.equals("0.0") || payAmount.equals("0.00")){
                                ToastUtils.show(getBaseContext(),"支付成功");
                            } else {

                                myPayFeesPopupWindow.show(OrderDetailsActivity.this);
                            }

                        }
                    } catch (JSONException e) {
                        closeLoading();
                        Toast.makeText(OrderDetailsActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }  else if (TextUtils.equals("NO", responseCode)) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    closeLoading();
                    try {
                        Object resultObj = jsonObject.get("obj");
                        if (resultObj instanceof JSONArray) {
                            JSONArray result = (JSONArray) resultObj;
                            String goodsNames = "";
                            for (int i = 0; i < result.length(); i++) {
                                String goodsname = result.getJSONObject(i).getString("orderstatusName");
                                if (i ==  0){
                                    goodsNames= goodsNames +goodsname;
                                } else {
                                    goodsNames= goodsNames + ","  +goodsname;
                                }

                            }
                            Toast.makeText(OrderDetailsActivity.this, goodsNames+"库存不足", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OrderDetailsActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(OrderDetailsActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }  else {
                    closeLoading();

                    Toast.makeText(OrderDetailsActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                closeLoading();

                Toast.makeText(OrderDetailsActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes from the address, invoice and coupon screens are checked first; only when
        // none match is the pickup screen's request code tested. Every path then refreshes the
        // adapter.
        if (resultCode == ORDERDETAIL_ADDRESS_RESULTCODE) {
            tv_goodsr.setVisibility(View.GONE);
            rl_address.setVisibility(View.VISIBLE);
            ShippingAddressListItemBean shippingAddressListItemBean = (ShippingAddressListItemBean) data.getSerializableExtra("shippingAddressListItemBean");
            addressid = shippingAddressListItemBean.getId() + "";
            tv_name.setText(shippingAddressListItemBean.getName());
            tv_phone.setText(shippingAddressListItemBean.getTelePhoneNo());
            tv_shippingaddress.setText(shippingAddressListItemBean.getArea() + " " + shippingAddressListItemBean.getDetailAddress());
            // Choosing an address while pickup is checked keeps the delivery box unchecked, so the
            // pickup mode stays in force.
            if (checkBoxasome.isChecked()){
                checkBoxagree.setChecked(false);
            }
        } else if (resultCode == ORDERDETAIL_INVOICE_RESULTCODE) {
            // isInvoice false resets the choice to -1 with an empty title. Otherwise index 1
            // stores the returned title, and index 0 clears it.
            boolean isInvoice = data.getBooleanExtra("isInvoice", false);
            Log.i(TAG, "onActivityResult: isInvoice--" + isInvoice);
            if (isInvoice) {
                sp_typeSelectItem = data.getIntExtra("sp_typeSelectItem", -1);
                if (sp_typeSelectItem == 1) {
                    danwei = data.getStringExtra("danwei");
                    tv_isInvoice.setText("纸质发票(单位)");
                } else if (sp_typeSelectItem == 0) {
                    danwei = "";
                    tv_isInvoice.setText("纸质发票(个人)");
                }
            } else {
                tv_isInvoice.setText("不开发票");
                danwei = "";
                sp_typeSelectItem = -1;
            }
        }  else if (resultCode == ORDERDETAIL_TICKETS_RESULTCODE) {
            boolean isChoose = data.getBooleanExtra("isChoose", false);
            // Resetting money to allMoney first makes each coupon apply to the full pre-coupon
            // total. Example: allMoney 100 with a 30 coupon gives 70; choosing a 20 coupon
            // afterwards gives 80, not 50.
            money = allMoney;
            if (isChoose) {
                //不显示键盘
                tv_orderdetail_freight.setFocusable(false);
                isedit = true;
                if (isedit){
                    tv_orderdetail_freight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.show(getBaseContext(), "优惠卷与积分不能同时使用");
                        }
                    });
                }
                isedit = false;
                //优惠券的类型
                String couponType = data.getStringExtra("couponType");
                Log.i(TAG, "couponType======" + couponType);
                couponid = data.getStringExtra("id");
                // Type "0" subtracts the returned moneyNum locally, flooring at 0: for example,
                // 100 minus 120 shows 0. Types "1" to "3" ask the server for the discount through
                // preferentialUse, which uses shoppingCartIds and the couponid stored just above.
                if (couponType.equals("0")) {
                    String moneyNum = data.getStringExtra("moneyNum");
                    //判定是否为数字，固定优惠券
                    if (Utils.isDouble(moneyNum)) {
                        double money = Double.parseDouble(moneyNum);
                        this.money -= money;
                        if (this.money <= 0) {
                            this.money = 0;

                        }
                        setAllMoney();
                    }
                    tv_ticket.setText("使用" + moneyNum + "元优惠券");

                } else if (couponType.equals("1")) {
                    tv_ticket.setText("使用购物兑换券");
                    preferentialUse();
                } else if (couponType.equals("2")) {
                    tv_ticket.setText("使用折扣优惠券");
                    preferentialUse();
                } else if (couponType.equals("3")) {
                    tv_ticket.setText("使用定额优惠券");
                    preferentialUse();
                }

            } else {
                //显示键盘
                tv_orderdetail_freight.setFocusableInTouchMode(true);
                tv_ticket.setText("不使用优惠券");
                userRelationId = "";
                couponid = "";
                setAllMoney();

            }
        }else if (requestCode==SINCESOMECODE){
            // data is null when the pickup screen closes without a choice, and the current pickup
            // point is then kept.
            if (data!=null){
                pickAddressBean =(PickAddressBean) data.getExtras().getSerializable("pickAddressBean");
                pickAddress = pickAddressBean.getPickAddress();
                tv_remind.setText(pickAddress);
            }
        }

        adapter.notifyDataSetChanged();
        // Refresh is the adapter's own redraw hook, called after the standard dataset
        // notification.
        adapter.Refresh();

        super.onActivityResult(requestCode, resultCode, data);
    }


    private void closeLoading() {
        loadingDialog.dismiss();
    }

    /**
     * The dialog ignores outside touches, and the key listener consumes the first Back press
     * (repeat count 0), so the user cannot dismiss it while a request is running. The listener is
     * set again on each call.
     */
    private void showLoading() {

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override

            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK

                        && event.getRepeatCount() == 0) {
                    return true;

                } else {

                    return false;

                }
            }
        });

        loadingDialog.show();
    }

    /**
     * 获取自提点列表
     */

    public void getSince() {
        // Loads the pickup points for the stored community id from obj.list into Picklist. The
        // first point becomes the default pickup address, and the pickup row is shown only when
        // the list has entries. Entries are appended, not replaced; the shown code calls this
        // once, from onCreate.
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.1:8081/h5Server/v1/Order/getPickAddress", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject json = new JSONObject(new String(responseData));
                    Log.i(TAG, "Since==" + json.toString());

                    if (json.getString("returnCode").equals("OK")) {
                        JSONObject result = json.getJSONObject("obj");
                        JSONArray list = result.getJSONArray("list");
                        for (int i1 = 0; i1 <list.length() ; i1++) {
                            JSONObject ob = list.getJSONObject(i1);

                            PickAddressBean pickAddressBean = gson.fromJson(ob.toString(), PickAddressBean.class);

                            Picklist.add(pickAddressBean);

                        }
                        // When the list has at least one point, the default is preselected so
                        // nowBuy has a pickup id even if the user never opens the pickup screen.
                        if (Picklist.size() >=1) {

                            recording_hint.setVisibility(View.VISIBLE);

                            pickAddressBean = Picklist.get(0);
                            pickAddress = pickAddressBean.getPickAddress();
                            Log.i(TAG, "pickAddress===="+pickAddress.toString());

                            tv_remind.setText(pickAddress);
                        }else {
                            recording_hint.setVisibility(View.GONE);

                        }
                    }




                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(getBaseContext(), "获取自提点列表失败");

            }
        });

    }



    /**
     * Pays an order from the account balance. A null userBalance means getBalance has not
     * succeeded yet, so it is requested again and this attempt stops. Otherwise both strings are
     * parsed as doubles: balance "50.00" against amount "62.5" opens the recharge screen, and an
     * amount within the balance posts to balancePay.
     */
    private void balancePayment(final String orderNumber, String payAmount) {
        if (userBalance == null) {
            ToastUtils.show(this, "获取余额失败");
            getBalance();
            return;
        }
        double balance = Double.parseDouble(userBalance);
        double amount = Double.parseDouble(payAmount);
        if (amount > balance) {
            ToastUtils.show(this, "余额不足,请充值");
            Intent intent = new Intent(this, RechargeActivity.class);
            startActivity(intent);
        } else {

            JSONObject obj = new JSONObject();
            try {
                obj.put("orderNumber", orderNumber);
                Log.i(TAG, "postStringpay: obj--" + obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TCHttpUtil.httpPostJsonString(this, "https://203.0.113.1:8080//wisdomREST/accountBalance/balancePay", obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, byte[] responseData) {
                    try {
                        JSONObject jsonObject = new JSONObject(new String(responseData));
                        Log.i(TAG, "余额支付" + jsonObject.toString());

                        String returnCode = jsonObject.getString("returnCode");
                        // An OK balance payment closes the whole screen; any other code, a parse
                        // error or a network failure only shows a failure toast.
                        if (returnCode.equals("OK")) {
                            ToastUtils.show(getBaseContext(), "支付成功");
                            finish();
                        } else {
                            ToastUtils.show(getBaseContext(), "支付失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(getBaseContext(), "支付失败");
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
     * Bottom popup for a placed order that shows the order label and amount, with the pay way in
     * tvPayway. The confirm button dispatches on that text: "支付宝" goes to Alipay, "微信支付" to WeChat
     * Pay, and any other text to balance payment.
     */
    class MyPayFeesPopupWindow extends BottomPushPopupWindow {

        private View payfees;
        private String orderNumber;
        private String feePrjName;
        private String payAmount;
        private Context context;
        @Bind(R.id.tv_payway)
        TextView tvPayway;
        @Bind(R.id.tv_payfess_type)
        TextView tvPayfessType;
        @Bind(R.id.tv_payfees_moneynum)
        TextView tvPayfeesMoneynum;
        @Bind(R.id.tv_pay_goodstype)
        TextView tv_goodstype;

        public void setTextView(String textView) {
            this.tvPayway.setText(textView);
        }

        /**
         * Zeroing allMoney means a later tap on submit skips the order request, because onClick
         * only calls requestData when allMoney is above zero.
         */
        public MyPayFeesPopupWindow(Context context, Object o, String feePrjName, String orderNumber, String payAmount) {
            super(context, o);
            this.context = context;
            this.orderNumber = orderNumber;
            this.feePrjName = feePrjName;
            this.payAmount = payAmount;
            allMoney = 0;
            tvPayfessType.setText(feePrjName);
            tv_goodstype.setText("支付类型");
            tvPayfeesMoneynum.setText("¥" + payAmount);

        }

        @Override
        protected View generateCustomView(Object o) {
            // Inflates the popup layout and binds this popup's @Bind fields and @OnClick handler
            // to it.
            payfees = View.inflate(OrderDetailsActivity.this, R.layout.payfess_popuwindow, null);
            ButterKnife.bind(this, payfees);

            return payfees;
        }

        @OnClick({R.id.ib_payfees_close, R.id.tv_payway, R.id.btn_affirmpay})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ib_payfees_close:
                    this.dismiss();
                    break;
                case R.id.tv_payway: {
                    // Opens the pay-way chooser and hides this popup; the chooser shows it again
                    // after a pick.
                    PaymentMethod paymentMethod = new PaymentMethod(getBaseContext(), null);

                    paymentMethod.show(OrderDetailsActivity.this);
                    this.dismiss();

                }
                break;
                case R.id.btn_affirmpay:
                    // The strings compared here must match exactly the labels PaymentMethod writes
                    // with setTextView.
                    if (tvPayway.getText().toString().equals("支付宝")) {
                        postStringpay(this, orderNumber, payAmount);

                    } else if (tvPayway.getText().toString().equals("微信支付")) {
                        requestWXParameter(orderNumber);
                    } else {
                        balancePayment(orderNumber, payAmount);
                    }
                    break;
            }
        }
    }

    /**
     * Asks the server to build an Alipay order string for the order number, then hands obj to pay
     * and closes the popup. optString returns "" when obj is absent, and a network failure is only
     * logged.
     */
    private void postStringpay(final MyPayFeesPopupWindow myPayFeesPopupWindow, String orderNumber, final String payAmount) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("orderNumber", orderNumber);
            Log.i(TAG, "postStringpay: obj--" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(this, "https://203.0.113.1:8080/wisdomREST/pay/aliPay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    final String orderinfo = jsonObject.optString("obj");
                    pay(orderinfo);
                    myPayFeesPopupWindow.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "onFailure: ====" + throwable.getMessage());

            }
        });
    }

    /**
     * Runs the Alipay PayTask on a new thread, because payV2 blocks until the payment screen
     * finishes. Toasts are posted through runOnUiThread, and the order number goes to handler, so
     * both reach the main thread.
     */
    private void pay(final String orderinfo) {
        Log.i(TAG, "pay: orderinfo--" + orderinfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                // 调用支付接口，获取支付结果
                result = alipay.payV2(orderinfo, true);

                Log.i(TAG, "run: " + String.valueOf(result));
                // result is the map payV2 returned; a resultStatus of "9000" is treated as
                // success, and any other value shows a failure toast.
                String resultStatus = result.get("resultStatus");
                if (!resultStatus.trim().equals("9000")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(OrderDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                try {
                    // Parses the result JSON and takes out_trade_no from
                    // alipay_trade_app_pay_response. That number is passed to handler as a
                    // PAY_FLAG message, so the server's checkAlipayStatus gives the final answer.
                    JSONObject jsonobject = new JSONObject(result.get("result"));
                    Log.i(TAG, "支付宝==" + jsonobject.toString());
                    if (jsonobject != null) {
                        JSONObject jsonObject = jsonobject.getJSONObject("alipay_trade_app_pay_response");
                        if (jsonObject != null) {
                            String out_trade_no = (String) jsonObject.opt("out_trade_no");

                            Message msg = new Message();
                            msg.what = PAY_FLAG;
                            msg.obj = out_trade_no;
                            Log.i(TAG, "run: " + out_trade_no);
                            handler.sendMessage(msg);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(OrderDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OrderDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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

    //在这个页面获取微信支付的参数
    public void requestWXParameter(String orderNumber) {
        // Requests WeChat Pay parameters for the order. Any returnCode other than "FAIL" passes
        // obj to payWX. The payment popup is dismissed on success, on "FAIL" and on a network
        // failure, and a network failure also toasts.
        JSONObject obj = new JSONObject();

        try {
            obj.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity entity = new StringEntity(obj.toString(), "utf-8");
        asyncHttpClient.post(getBaseContext(), "https://203.0.113.1:8080/wisdomREST/wx/weixinPay", entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    Log.i(TAG, "jsonObjectwx" + jsonObject.toString());

                    String returnCode = jsonObject.getString("returnCode");
                    if (!returnCode.equals("FAIL")) {
                        JSONObject orderinfo = jsonObject.optJSONObject("obj");
                        Log.i(TAG, "orderinfo==" + jsonObject.toString());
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

    private IWXAPI wxapi;

    /**
     * Builds a PayReq from the server's appid, partnerid, prepayid, noncestr, timestamp and
     * paySign fields, with the fixed package "Sign=WXPay", and sends it. A missing field throws
     * JSONException and shows an error toast. The install check only shows a toast; sendReq still
     * runs, and its result is only logged.
     */
    private void payWX(JSONObject orderinfo) {

        try {
            // The API object is created and registered with the same app id on every payment
            // attempt.
            wxapi = WXAPIFactory.createWXAPI(getBaseContext(), "YOUR_WX_APP_ID", false);
            wxapi.registerApp("YOUR_WX_APP_ID");
            PayReq baseReq = new PayReq();
            baseReq.appId = orderinfo.getString("appid");
            Log.i(TAG, "APPID" + orderinfo.getString("appid"));
            baseReq.partnerId = orderinfo.getString("partnerid");
            baseReq.prepayId = orderinfo.getString("prepayid");
            baseReq.packageValue = "Sign=WXPay";
            baseReq.nonceStr = orderinfo.getString("noncestr");
            baseReq.timeStamp = orderinfo.getString("timestamp");
            baseReq.sign = orderinfo.getString("paySign");

            if (!wxapi.isWXAppInstalled()) {
                ToastUtils.show(getBaseContext(), "请先安装微信");
            }
            boolean b = wxapi.sendReq(baseReq);
            if (b) {
                Log.i(TAG, "成功了");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(getBaseContext(), "微信支付错误");


        }
    }

    /**
     * Left popup for choosing a pay way, showing the current userBalance. Each choice writes its
     * label into myPayFeesPopupWindow's tvPayway, closes this popup and shows the payment popup
     * again, so the confirm button there acts on the new label.
     */
    class PaymentMethod extends LeftPushPopupWindow {
        @Bind(R.id.ib_payfees_close)
        ImageView Return;
        @Bind(R.id.tv_pay_wx)
        TextView wx;
        @Bind(R.id.tv_pay_zfb)
        TextView zfb;
        @Bind(R.id.mlayout)
        RelativeLayout mlayout;
        @Bind(R.id.tv_balance_sum)
        TextView balance_sum;
        private String orderNumber;

        private String feePrjName;
        private String payAmount;
        private String balance;
        private Context context;

        public PaymentMethod(Context context, Object o) {
            super(context, o);
            Log.i("余额", "余额=" + userBalance);

            // userBalance is whatever getBalance has stored so far, and it stays null until that
            // request succeeds.
            balance_sum.setText(userBalance);
        }

        @Override
        protected View generateCustomView(Object o) {
            View payfees = View.inflate(OrderDetailsActivity.this, R.layout.payment_method, null);
            ButterKnife.bind(this, payfees);

            return payfees;
        }

        @OnClick({R.id.ib_payfees_close, R.id.tv_pay_wx, R.id.tv_pay_zfb, R.id.mlayout})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ib_payfees_close:
                    this.dismiss();
                    break;

                case R.id.tv_pay_wx:
                    myPayFeesPopupWindow.setTextView("微信支付");

                    this.dismiss();

                    if (myPayFeesPopupWindow != null) {
                        myPayFeesPopupWindow.show(OrderDetailsActivity.this);
                    }

                    break;

                case R.id.tv_pay_zfb:
                    myPayFeesPopupWindow.setTextView("支付宝");
                    this.dismiss();
                    if (myPayFeesPopupWindow != null) {
                        myPayFeesPopupWindow.show(OrderDetailsActivity.this);
                    }

                    break;

                case R.id.mlayout:
                    myPayFeesPopupWindow.setTextView("余额支付");
                    this.dismiss();
                    if (myPayFeesPopupWindow != null) {
                        myPayFeesPopupWindow.show(OrderDetailsActivity.this);
                    }
                    break;
            }
        }
    }

    /**
     * Clears the coupon, then reloads the cart and rebuilds the totals, the deduction limit and
     * its panel, the empty state and the adapter. The loops add onto money, allMoney and
     * myintegralDeduction, so every caller zeroes them first, as the adapter callbacks in initData
     * do.
     */
    public void updateIntegral() {
        //把优惠券的数据归为0
        couponid = "";
        tv_ticket.setText("请选择");
        dataList.clear();
        JSONObject jsonObjectOrderDetailData = new JSONObject();
        try {
            jsonObjectOrderDetailData.put("userId", SharePreferenceUtils.getAccessUserID());
            Log.i(TAG, "requestData: jsonObjectOrderDetailData--" + jsonObjectOrderDetailData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://203.0.113.1:8081/h5Server/v1/Shop/getShoppingCarts", jsonObjectOrderDetailData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                // The spinner closes and the points deduction is dropped as soon as a response
                // arrives, before parsing, so a bad body still leaves the form visible.
                MycloseLoading();
                myintegral = 0;
                tv_already.setText("已抵扣0元");

                //重新赋值集合数据
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    String responseCode = jsonObject.getString("returnCode");
                    if (responseCode.equals("OK")) {

                        Object resultObj = jsonObject.get("obj");
                        if (resultObj instanceof JSONArray) {
                            JSONArray result = (JSONArray) resultObj;

                            for (int i = 0; i < result.length(); i++) {
                                //解析
                                OrderDetailRVItemBean orderDetailRVItemBean = gson.fromJson(result.getJSONObject(i).toString(), OrderDetailRVItemBean.class);
                                dataList.add(orderDetailRVItemBean);
                            }

                            // Same tally as requestData's refresh path: each unit adds its
                            // integralDeduction, and count times a numeric member price goes into
                            // both totals.
                            for (OrderDetailRVItemBean bean : dataList) {
                                List<OrderDetailRVItemBean.ShoppingCartVosBean> shoppingCartVos = bean.getShoppingCartVos();
                                for (int i = 0; i < shoppingCartVos.size(); i++) {
                                    OrderDetailRVItemBean.ShoppingCartVosBean shoppingCartVosBean = shoppingCartVos.get(i);
                                    String quantity = shoppingCartVosBean.getQuantity();
                                    int count = 0;
                                    if (Utils.isNumber(quantity) && !TextUtils.isEmpty(quantity)) {
                                        count = Integer.parseInt(quantity);
                                    }
                                    for (int j = 0; j < count; j++) {
                                        goodsInfoVo = shoppingCartVosBean.getGoodsInfoVo();
                                        int integralDeduction = goodsInfoVo.getIntegralDeduction();
                                        myintegralDeduction += integralDeduction;
                                    }
                                    String memberprice = goodsInfoVo.getMemberPrice();

                                    if (Utils.isDouble(memberprice)) {
                                        allMoney += count * Double.parseDouble(memberprice);
                                        money += count * Double.parseDouble(memberprice);
                                    } else {
                                        allMoney += 0;
                                        money += 0;
                                    }

                                }
                            }

                            // Panel rules match requestData: it is shown only when both the limit
                            // and codeNum reach 1000, and a limit such as 2750 is displayed
                            // rounded down to 2000.
                            if (myintegralDeduction >= 1000 && codeNum >= 1000) {
                                if (codeNum >= 1000) {
                                    rl_Deductible.setVisibility(View.VISIBLE);
                                    rl_Deductible2.setVisibility(View.VISIBLE);
                                    SpannableStringBuilder style = new SpannableStringBuilder("积分最高抵扣"+myintegralDeduction+"分");
                                    String string = "积分最高抵扣" + String.valueOf(myintegralDeduction) + "分";
                                    style.setSpan(new ForegroundColorSpan(Color.BLACK),0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    style.setSpan(new ForegroundColorSpan(Color.RED),6, 6 + String.valueOf(myintegralDeduction).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    style.setSpan(new ForegroundColorSpan(Color.BLACK), 6 + String.valueOf(myintegralDeduction).length(), string.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                    if (myintegralDeduction%1000 == 0){
                                        integraldeduction.setText(style);
                                    }else {
                                        int Remainder = myintegralDeduction % 1000;
                                        //积分最高抵扣minus
                                        int newmyintegralDeduction = myintegralDeduction - Remainder;
                                        String str = "积分最高抵扣" + newmyintegralDeduction + "分";
                                        SpannableStringBuilder style2 = new SpannableStringBuilder(str);
                                        String string2 = "积分最高抵扣" + newmyintegralDeduction + "分";
                                        style2.setSpan(new ForegroundColorSpan(Color.BLACK),0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        style2.setSpan(new ForegroundColorSpan(Color.RED),6, 6 + String.valueOf(newmyintegralDeduction).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        style2.setSpan(new ForegroundColorSpan(Color.BLACK), 6 + String.valueOf(newmyintegralDeduction).length(), string2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        integraldeduction.setText(style2);

                                    }
                                }
                            } else {
                                rl_Deductible.setVisibility(View.GONE);
                                rl_Deductible2.setVisibility(View.GONE);

                            }
                            setAllMoney();

                            if (dataList.size() != 0) {
                                tvOrderdetailNodata.setVisibility(View.GONE);
                                tlOrderdetailHead.setVisibility(View.VISIBLE);
                                slOrderdetail.setVisibility(View.VISIBLE);
                            } else {
                                noData();
                            }

                            adapter.notifyDataSetChanged();
                            adapter.Refresh();

                        }

                    }

                } catch (JSONException e) {
                    closeLoading();
                    noData();

                    Toast.makeText(OrderDetailsActivity.this, "数据加载失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // Both the dialog and the inline spinner are closed, because a failure can follow
                // either kind of loading indicator.
                closeLoading();
                MycloseLoading();
                Toast.makeText(OrderDetailsActivity.this, "当前网络不稳定ing...", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Spins the loading image two full turns around its centre every 1500 ms at constant speed,
     * repeating until cleared. The form is set INVISIBLE rather than GONE, so the layout keeps its
     * space while the spinner shows.
     */
    public void MyshowLoading() {
        //开启动画
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        LinearInterpolator lir = new LinearInterpolator();           //设置为线性（匀速效果）
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);             //停留在最后一帧
        iv_loading.setAnimation(rotateAnimation);
        ll_loading.setVisibility(View.VISIBLE);
        slOrderdetail.setVisibility(View.INVISIBLE);
    }


    public void MycloseLoading() {
        // ButterKnife.unbind in onDestroy nulls these fields, so a request finishing after the
        // screen is gone skips the view updates instead of touching them.
        if (iv_loading != null && ll_loading != null && slOrderdetail != null) {
            //结束动画
            iv_loading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            slOrderdetail.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stores the balance string from obj in userBalance. A non-OK code leaves the old value, and a
     * failure only toasts. balancePayment and PaymentMethod read the stored value later.
     */
    public void getBalance() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.1:8081/h5Server/v1/accountBalance/getUserBalance", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject obj = new JSONObject(new String(responseData));
                    String returnCode = obj.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        String userBalance = obj.getString("obj");
                        // The qualified name is needed because the local variable of the same name
                        // shadows the field.
                        OrderDetailsActivity.this.userBalance = userBalance;

                        Log.i(TAG, "---" + obj.toString());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(getBaseContext(), "获取余额失败");

            }
        });


    }

    /**
     * Balance as the server's string, null until getBalance succeeds. balancePayment parses it
     * with Double.parseDouble.
     */
    private String userBalance;

    /**
     * Recounts the deduction limit from the adapter's list without any request, adding each unit's
     * integralDeduction onto the current myintegralDeduction. It then updates the panel and the
     * empty state by the same rules as updateIntegral. It does not touch money or allMoney and
     * shows toasts with the list size and each line's quantity.
     */
    public void reckonIntegral() {
        List<OrderDetailRVItemBean> dataList = adapter.getDataList();

            ToastUtils.show(this, "dataList==="+dataList.size());

        if (dataList != null) {
            for (OrderDetailRVItemBean orderDetailRVItemBean : dataList) {

                List<OrderDetailRVItemBean.ShoppingCartVosBean> shoppingCartVos = orderDetailRVItemBean.getShoppingCartVos();
                for (int i = 0; i < shoppingCartVos.size(); i++) {
                    OrderDetailRVItemBean.ShoppingCartVosBean shoppingCartVosBean = shoppingCartVos.get(i);
                    String quantity = shoppingCartVosBean.getQuantity();

                    int i1 = 0;
                    if (Utils.isNumber(quantity) && !TextUtils.isEmpty(quantity)) {
                        i1 = Integer.parseInt(quantity);
                    }
                    ToastUtils.show(this, "i1==="+i1);

                    for (int j = 0; j < i1; j++) {
                        goodsInfoVo = shoppingCartVosBean.getGoodsInfoVo();
                        int integralDeduction = goodsInfoVo.getIntegralDeduction();
                        myintegralDeduction += integralDeduction;
                    }

                }
            }
            // Same display rule as the other tallies: the panel needs at least 1000 in both the
            // limit and the balance, and a limit that is not a whole thousand is shown rounded
            // down.
            if (myintegralDeduction >= 1000 && codeNum >= 1000) {
                if (codeNum >= 1000) {
                    rl_Deductible.setVisibility(View.VISIBLE);
                    rl_Deductible2.setVisibility(View.VISIBLE);
                    SpannableStringBuilder style = new SpannableStringBuilder("积分最高抵扣"+myintegralDeduction+"分");
                    String string = "积分最高抵扣" + String.valueOf(myintegralDeduction) + "分";
                    style.setSpan(new ForegroundColorSpan(Color.BLACK),0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(Color.RED),6, 6 + String.valueOf(myintegralDeduction).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(Color.BLACK), 6 + String.valueOf(myintegralDeduction).length(), string.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                     if (myintegralDeduction%1000 == 0){
                         integraldeduction.setText(style);
                     }else {

                         int Remainder = myintegralDeduction % 1000;
                         //积分最高抵扣minus
                         int newmyintegralDeduction = myintegralDeduction - Remainder;
                         String str = "积分最高抵扣" + newmyintegralDeduction + "分";
                         SpannableStringBuilder style2 = new SpannableStringBuilder(str);
                         String string2 = "积分最高抵扣" + newmyintegralDeduction + "分";
                         style2.setSpan(new ForegroundColorSpan(Color.BLACK),0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                         style2.setSpan(new ForegroundColorSpan(Color.RED),6, 6 + String.valueOf(newmyintegralDeduction).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                         style2.setSpan(new ForegroundColorSpan(Color.BLACK), 6 + String.valueOf(newmyintegralDeduction).length(), string2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                         integraldeduction.setText(style2);

                     }
                }
            } else {
                rl_Deductible.setVisibility(View.GONE);
                rl_Deductible2.setVisibility(View.GONE);

            }


            if (dataList.size() != 0) {
                tvOrderdetailNodata.setVisibility(View.GONE);
                tlOrderdetailHead.setVisibility(View.VISIBLE);
                slOrderdetail.setVisibility(View.VISIBLE);
            } else {
                noData();
            }
        }

    }

    /**
     * Applies a coupon of type 1 to 3 by sending shoppingCartIds and couponid to useCoupon. A
     * numeric obj in an OK response is subtracted from money with a floor of 0: money 100 with obj
     * "15.5" gives 84.5, and obj "120" gives 0. Any other response leaves the total unchanged.
     */
    public void preferentialUse() {

        JSONObject Object = new JSONObject();
        //shoppingCartIds在下单界面，获取每件商品的时候存的id
        // couponId是存的优惠券的id
        try {
            Object.put("shoppingCartIds", shoppingCartIds);
            Object.put("couponId", couponid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "Object-----" + Object.toString());
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.1:8081/h5Server/v1/Coupon/useCoupon", Object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    Log.d(TAG, "onSuccess口可口可" + jsonObject.toString());
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        String obj = jsonObject.getString("obj");
                        Log.d(TAG, "使用优惠券" + obj);
                        if (Utils.isDouble(obj)) {
                            double money = Double.parseDouble(obj);
                            // The qualified field is needed because the local money shadows it.
                            OrderDetailsActivity.this.money -= money;

                            if (OrderDetailsActivity.this.money <= 0) {
                                OrderDetailsActivity.this.money = 0;

                            }
                            setAllMoney();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.d(TAG, "口可口可扩失败");

            }
        });


    }
}
