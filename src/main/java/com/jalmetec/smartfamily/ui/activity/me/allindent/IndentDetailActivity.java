/*
 * Shows one order's details by posting its order number to the server and writing the parsed reply
 * into the bound views. onCreate reads the intent extras, attaches an adapter to dataList, then
 * fires the request. The success callback fills the recipient, the merchant list, the summed item
 * count, the money totals, the invoice and the tracking row. It also fills the points lines, and
 * the reduced-points amount is subtracted from the shown discount. A JSON error or a non-OK
 * returnCode gives a toast. Views filled before an exception keep their text.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.IndentDetailLVAdapter;
import com.jalmetec.smartfamily.bean.IndentDetailListItemBean;
import com.jalmetec.smartfamily.ui.view.HomeListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by the generated ViewBinder, so they can only be used after ButterKnife.bind
 * in onCreate.
 */
public class IndentDetailActivity extends BaseActivity {

    private static final String TAG = "sjc-----------";
    @Bind(R.id.tv_indentdetail_name)
    TextView tv_Name;
    @Bind(R.id.tv_indentdetail_phone)
    TextView tv_Phone;
    @Bind(R.id.tv_indentdetail_shippingaddress)
    TextView tv_Shippingaddress;
    @Bind(R.id.lv_indentdetail_list)
    HomeListView lv_List;
    @Bind(R.id.tv_indentdetail_goodsnum)
    TextView tv_Goodsnum;
    @Bind(R.id.tv_indentdetail_totalmoney)
    TextView tv_Totalmoney;
    @Bind(R.id.tv_indentdetail_invoice)
    TextView tv_Invoice;
    @Bind(R.id.tv_indentdetail_liuyan)
    TextView tv_Liuyan;
    @Bind(R.id.tv_indentdetail_youhui)
    TextView tv_Youhui;
    @Bind(R.id.tv_indentdetail_paymoney)
    TextView tv_Paymoney;
    @Bind(R.id.wuliu_line)
    View wuliuLine;
    @Bind(R.id.tv_indentdetail_wuliu)
    TextView tv_Wuliu;
    @Bind(R.id.tv_indentdetail_wuliutime)
    TextView tv_Wuliutime;
    @Bind(R.id.rl_wuliu)
    RelativeLayout rlWuliu;
    @Bind(R.id.tv_indentdetail_reducecredits)
    TextView tv_reducecredits;
    @Bind(R.id.tv_indentdetail_addcredits)
    TextView tv_addcredits;

    /**
     * Read from the "ordernumber" intent extra and sent as "orderNumber" in the request body. A
     * null extra is simply put into the JSON as given.
     */
    private String ordernumber;
    /**
     * Running total of item quantities. It is only ever added to and is never reset inside the
     * callback.
     */
    private int goodsnum = 0;
    private IndentDetailLVAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so items added here appear after
     * notifyDataSetChanged.
     */
    private List<IndentDetailListItemBean> dataList;
    private Gson gson;
    private String orderExpressDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indent_detail);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede initData, which uses lv_List.
        ButterKnife.bind(this);
        setTitle("订单详情");

        ordernumber = getIntent().getStringExtra("ordernumber");
        orderExpressDetail = getIntent().getStringExtra("orderExpressDetail");
        gson = new Gson();
        dataList = new ArrayList<>();

        // The adapter is attached before the request starts, so the list is empty until the reply
        // adds merchants.
        initData();

        requestData();
    }

    private void initData() {
        adapter = new IndentDetailLVAdapter(dataList);
        lv_List.setAdapter(adapter);
    }

    /**
     * Builds a one-key JSON body and posts it. All view updates happen in the handler, once the
     * reply arrives.
     */
    private void requestData() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("orderNumber", ordernumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "jsonObject: updatePwd"+jsonObject.toString());

        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Order/getOrderDetail", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());

                // optString yields an empty string when returnCode is absent, so a missing code
                // goes to the error toast instead of throwing.
                String returnCode = jsonObject.optString("returnCode");
                if (TextUtils.equals("OK", returnCode)) {
                    try {
                        // get throws JSONException when "obj" is missing, which is caught below.
                        // If obj is not a JSONObject, nothing is shown and no toast appears.
                        Object obj = jsonObject.get("obj");
                        if (obj instanceof JSONObject) {
                            JSONObject messageJsonObject = (JSONObject) obj;

                        // isNull is true both for a missing key and for a JSON null, so an order
                        // without an address skips this block instead of throwing.
                        if(!messageJsonObject.isNull("sendAddressVo")) {
                            Object sendAddressVo = messageJsonObject.get("sendAddressVo");
                            if(sendAddressVo instanceof JSONObject){
                                JSONObject sendAddress = (JSONObject)sendAddressVo;
                                tv_Name.setText(sendAddress.getString("name"));
                                tv_Phone.setText(sendAddress.getString("telePhoneNo"));
                                // Area and detail address are joined with no separator.
                                String address = sendAddress.getString("area") + sendAddress.getString("detailAddress");
                                tv_Shippingaddress.setText(address);
                            }
                        }

                        Object merchantVos = messageJsonObject.get("merchantVos");
                        if (merchantVos instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) merchantVos;
                            IndentDetailListItemBean bean;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each merchant object is serialised back to text and parsed by
                                // Gson into a bean, including its nested order detail list.
                                bean = gson.fromJson(jsonArray.getJSONObject(i).toString(), IndentDetailListItemBean.class);
                                dataList.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        //循环订单数据，将数量相加
                        for (int i = 0; i < dataList.size(); i++) {
                            // This runs over dataList, not just the new reply items, so anything
                            // already in the list is counted too.
                            List<IndentDetailListItemBean.OrderDetailVosBean> orderDetailVos = dataList.get(i).getOrderDetailVos();
                            for (int j = 0; j < orderDetailVos.size(); j++) {
                                String quantity = orderDetailVos.get(j).getQuantity();
                                // A quantity is only added when Utils.isNumber accepts it and it
                                // is non-empty. For example, quantities "2" and "1" give goodsnum
                                // 3 and the text "共 3 件商品".
                                if (Utils.isNumber(quantity) && !TextUtils.isEmpty(quantity)){
                                    goodsnum += Integer.parseInt(quantity);
                                }
                            }
                        }

                        // The "#0.00" pattern always shows two decimals and at least one integer
                        // digit, so 0.5 prints as "0.50".
                        DecimalFormat df = new DecimalFormat("#0.00");

                        String strgoodsnum = "共 " + String.valueOf(goodsnum) + " 件商品";
                        tv_Goodsnum.setText(strgoodsnum);
                        double totalMoney = messageJsonObject.getDouble("totalMoney");
                        tv_Totalmoney.setText("¥" + df.format(totalMoney));

                        // getString throws when remarks is missing. An empty value is shown as the
                        // placeholder "<空>".
                        String remarks = messageJsonObject.getString("remarks");
                        tv_Liuyan.setText(TextUtils.isEmpty(remarks) ? "<空>" : remarks);

                        double payAmount = messageJsonObject.getDouble("payAmount");
                        tv_Paymoney.setText("总计: ¥" + df.format(payAmount));

                        // A non-object value here, such as a JSON null, selects the fixed
                        // no-invoice text. A missing key throws instead.
                        Object orderInvoiceVo = messageJsonObject.get("orderInvoiceVo");
                        if(orderInvoiceVo instanceof JSONObject){
                            JSONObject jsonObject1 = (JSONObject) orderInvoiceVo;
                            String title = jsonObject1.getString("title");
                            tv_Invoice.setText(title);
                        }else{
                            tv_Invoice.setText("不开发票");
                        }

                        // The tracking row and its divider are shown only for an object value and
                        // hidden otherwise.
                        Object orderExpressDetailVo = messageJsonObject.get("orderExpressDetailVo");
                        if (orderExpressDetailVo instanceof JSONObject){
                            rlWuliu.setVisibility(View.VISIBLE);
                            wuliuLine.setVisibility(View.VISIBLE);
                            JSONObject expressDetailVo = (JSONObject) orderExpressDetailVo;
                            // Only midStep values "1" and "2" write text. Any other value leaves
                            // the row visible with its layout text.
                            String midStep = expressDetailVo.getString("midStep");
                            String currentDept = expressDetailVo.getString("currentDept");
                            String nextDept = expressDetailVo.getString("nextDept");
                            String currentDate = expressDetailVo.getString("currentDate");
                            //  1-已出发 2-已上架
                            if (TextUtils.equals("1", midStep)){
                                tv_Wuliu.setText(currentDept + " 已出发, 下一站 "+nextDept);
                                tv_Wuliutime.setText(currentDate);
                            }else if (TextUtils.equals("2", midStep)){
                                tv_Wuliu.setText(currentDept + " 已上架");
                                tv_Wuliutime.setText(currentDate);
                            }
                        }else{
                            rlWuliu.setVisibility(View.GONE);
                            wuliuLine.setVisibility(View.GONE);
                        }

                        // Each entry's exp decides which points line it fills. When several
                        // entries share an exp, the last one wins.
                        Object integralDetailsList = messageJsonObject.get("integralDetailsList");
                        // Keeps the codeNum of the last exp "2" entry, so the discount line can
                        // subtract it later.
                        int codeNum_reducecredits = 0;
                        if (integralDetailsList instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) integralDetailsList;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Object o = jsonArray.get(i);
                                if (o instanceof JSONObject){
                                    JSONObject jsonObject1 = (JSONObject) o;
                                    int codeNum = jsonObject1.getInt("codeNum");//积分
                                    // codeNum is in hundredths of a yuan, and "#0.##" drops
                                    // trailing zeros. For example, codeNum -250 gives abs 250,
                                    // then 2.5, then "已抵扣2.5元".
                                    String reduceCredits = "已抵扣" + new DecimalFormat("#0.##").format(Math.abs(codeNum)/100.0) + "元";
                                    String addCredits = "已获赠" + codeNum + "积分";
                                    String exp = jsonObject1.getString("exp");//1 增加 2 减少
                                    Log.i(TAG, "onSuccess: codeNum=="+codeNum+"===exp==="+exp);
                                    switch (exp){
                                        case "1":
                                            //计算商品送的积分
                                            tv_addcredits.setText(addCredits);
                                            break;
                                        case "2":
                                            //计算积分抵扣的金额
                                            tv_reducecredits.setText(reduceCredits);
                                            // Stored signed. Math.abs is applied where it is
                                            // subtracted, so the sign of codeNum does not matter.
                                            codeNum_reducecredits = codeNum;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }

                        // getDouble throws if discountMoney is missing, which would skip the
                        // discount and points defaults below.
                        double discountMoney = messageJsonObject.getDouble("discountMoney");//整个订单的优惠金额

                        //计算已优惠金额
                        //积分抵扣的金额不计入已优惠的金额
                        if (tv_reducecredits.getText().toString().trim().length() == 0){
                            // Blank text is taken to mean no deduction entry, so a zero deduction
                            // is shown and the whole discount counts as the discount.
                            tv_reducecredits.setText("已抵扣0元");
                            tv_Youhui.setText("已优惠" + df.format(Math.abs(discountMoney)) + "元");
                        }else{
                            // The points deduction is taken out of the discount. For example,
                            // discountMoney 10 and codeNum -250 give 10 - 2.5 = 7.5, shown as
                            // "已优惠7.50元".
                            tv_Youhui.setText("已优惠" + df.format(Math.abs(discountMoney)-Math.abs(codeNum_reducecredits/100.0)) + "元");
                        }

                        // Gives a zero-points text when no exp "1" entry filled this line.
                        if (tv_addcredits.getText().toString().trim().length() == 0){
                            tv_addcredits.setText("已获赠0积分");
                        }

                    }
                    } catch (JSONException e) {
                        // The same toast as a non-OK returnCode, so a parse failure and a server
                        // refusal look alike to the user.
                        Toast.makeText(IndentDetailActivity.this,"数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(IndentDetailActivity.this,"数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // Reached when the request itself fails. No view is changed, so the screen keeps
                // its empty layout values.
                Toast.makeText(IndentDetailActivity.this,"当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
