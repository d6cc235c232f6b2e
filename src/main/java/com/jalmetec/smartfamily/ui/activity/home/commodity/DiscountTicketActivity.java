/*
 * Shows the coupons available for the current cart selection and lets the user leave without
 * choosing one. onCreate reads the cart ids from the launching intent, attaches an adapter over
 * dataList to the list view, then calls requestData, which posts the user id and cart ids to the
 * server. On a successful reply the obj.coupons array is parsed with Gson into dataList and the
 * adapter is notified. Every other outcome hides the scroll view and shows the no-data text
 * instead.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.DiscountTicketLVAdapter;
import com.jalmetec.smartfamily.bean.DiscountTicketLVITemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用优惠券
 */
public class DiscountTicketActivity extends BaseActivity {
    private static final String TAG = "sjc-------";
    @Bind(R.id.tv_tickets_nodata)
    TextView tv_nodata;
    @Bind(R.id.lv_tickets_list)
    ListView lv_list;
    @Bind(R.id.sv_tickets)
    ScrollView svTickets;
    private DiscountTicketLVAdapter adapter;
    /**
     * Shared with the adapter: the same list instance is handed over in onCreate, so entries
     * appended in the response callback appear after notifyDataSetChanged.
     */
    private List<DiscountTicketLVITemBean> dataList;
    private String shoppingCartIds;
    private double allMoney;
    private Gson gson;
    /**
     * Result code the caller receives when this screen closes through the cancel button.
     */
    public static final int ORDERDETAIL_TICKETS_RESULTCODE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_ticket);
        ButterKnife.bind(this);
        // Null when the launching intent carries no such extra.
        shoppingCartIds = getIntent().getStringExtra("shoppingCartIds");
        allMoney = getIntent().getDoubleExtra("allMoney", 0);
        getIntent().getDoubleExtra("allMoney", 0);

        dataList = new ArrayList<>();
        gson = new Gson();
        adapter = new DiscountTicketLVAdapter(dataList, this);
        lv_list.setAdapter(adapter);
        setTitle("优惠券");
        requestData();
    }

    /**
     * Builds the body {userId, shoppingCartIds} and posts it; the callback then chooses between
     * showing the list and showing the no-data text. A JSONException while building the body is
     * only printed, so the request still goes out with whatever keys were set.
     */
    public void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("shoppingCartIds", shoppingCartIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: " + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(this, "https://203.0.113.10:8081/h5Server/v1/Order/nowBuy", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                // optString yields an empty string when returnCode is missing, which falls through
                // to the final error branch with its toast.
                String responseCode = jsonObject.optString("returnCode");
                if (TextUtils.equals("OK", responseCode)) {
                    try {
                        // The list is shown first and flipped back to the no-data view below when
                        // coupons turns out to be empty or not an array.
                        tv_nodata.setVisibility(View.GONE);
                        svTickets.setVisibility(View.VISIBLE);
                        // getJSONObject and get throw JSONException when obj or coupons is
                        // missing, which lands in the catch below.
                        Object object = jsonObject.getJSONObject("obj").get("coupons");
                        if (object instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) object;
                            if (jsonArray.length() == 0) {
                                tv_nodata.setVisibility(View.VISIBLE);
                                svTickets.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is turned back into a JSON string so that Gson
                                    // can map it onto the bean.
                                    DiscountTicketLVITemBean bean = gson.fromJson(jsonArray.getJSONObject(i).toString(), DiscountTicketLVITemBean.class);

                                    String type = bean.getCouponType()+"";
                                    dataList.add(bean);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {

                            tv_nodata.setVisibility(View.VISIBLE);
                            svTickets.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        svTickets.setVisibility(View.GONE);
                        Toast.makeText(DiscountTicketActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals("R002", responseCode)) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    svTickets.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    svTickets.setVisibility(View.GONE);
                    Toast.makeText(DiscountTicketActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(DiscountTicketActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                tv_nodata.setVisibility(View.VISIBLE);
                svTickets.setVisibility(View.GONE);
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }


    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick(R.id.btn_tickets_cancel)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("isChoose",false);
        setResult(ORDERDETAIL_TICKETS_RESULTCODE, intent);
        finish();
    }
}
