/*
 * Shows the user's saved shipping addresses in a list that is loaded from a server as JSON.
 * onCreate binds the views, builds the adapter over dataList and starts the first load through
 * requestData. requestData clears the list, posts the user id and, on success, parses each array
 * element with Gson into dataList before refreshing the adapter. showLoading, closeLoading and
 * nodata switch which of the spinner, empty-text and list views is visible. The right title button
 * opens AddAddressActivity for a result, and onActivityResult reloads the list when either the add
 * or the amend result code comes back.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.ShippingAddressLVAdapter;
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShippingAddressActivity extends BaseActivity {

    @Bind(R.id.lv_shippingaddress_list)
    ListView lv_list;
    @Bind(R.id.tv_shippingaddress_nodata)
    TextView tv_nodata;
    @Bind(R.id.iv_shippingaddress_loading)
    ImageView iv_loading;
    @Bind(R.id.ll_shippingaddress_loading)
    LinearLayout ll_loading;

    /**
     * Built in onCreate over dataList and isorderdetail, so it must exist before requestData runs.
     */
    private ShippingAddressLVAdapter adapter;
    /**
     * Filled only by requestData's success callback, and cleared at the start of each request.
     */
    private List<ShippingAddressListItemBean> dataList;

    /**
     * Read from the "isorderdetail" intent extra, false when the extra is absent, and passed on to
     * the adapter.
     */
    private boolean isorderdetail;

    private static final String TAG = "sjc-----------";
    /**
     * Request codes are sent with startActivityForResult, while onActivityResult checks only the
     * result codes.
     */
    public static final int SHIPPINGADDRESS_ADDADDRESS_REQUSETCODE = 0;
    public static final int SHIPPINGADDRESS_ADDADDRESS_RESULTCODE = 1;

    public static final int SHIPPINGADDRESS_AMENDADDRESS_REQUSETCODE = 3;
    public static final int SHIPPINGADDRESS_AMENDADDRESS_RESULTCODE = 4;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        setTitle("收货地址");
        isrightshow(true);
        iv_right_icom.setBackgroundResource(R.mipmap.ic_tianjia);
        isorderdetail = getIntent().getBooleanExtra("isorderdetail", false);
        dataList = new ArrayList<>();
        gson = new Gson();
        adapter = new ShippingAddressLVAdapter(this, dataList, isorderdetail);
        lv_list.setAdapter(adapter);

        requestData(true);
    }

    @Override
    protected void rightBtnClick() {
        startActivityForResult(new Intent(this, AddAddressActivity.class), SHIPPINGADDRESS_ADDADDRESS_REQUSETCODE);
    }

    /**
     * Reloads the whole list from the server. isFirst controls only whether the spinner is shown
     * here and closed in the callbacks, so a refresh with false leaves the current views visible.
     */
    public void requestData(final boolean isFirst) {
        if (isFirst) {
            showLoading();
        }

        // Both lists are emptied and the adapter notified, so stale rows vanish while the request
        // is in flight.
        dataList.clear();
        adapter.dataList.clear();
        adapter.notifyDataSetChanged();

        JSONObject jsonObject = new JSONObject();
        // If put throws, the request is still sent, but without a userid.
        try {
            jsonObject.put("userid", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "jsonObject: " + jsonObject.toString());

        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/OrderAddress/getMyAddress", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                // Runs before the response is checked, so the spinner is closed even when the body
                // is an error.
                if (isFirst) {
                    closeLoading();
                }
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                String responseCode = jsonObject.optString("returnCode");
                // Only returnCode "OK" is treated as data, and any other code shows the load-error
                // toast.
                if (TextUtils.equals("OK", responseCode)) {
                    try {
                        Object resultObj = jsonObject.get("obj");
                        // When "obj" is present but not an array, no branch runs and the list
                        // stays empty with no message.
                        if (resultObj instanceof JSONArray) {
                            JSONArray result = (JSONArray) resultObj;

                            // Empty array: closeLoading has already made the list visible when
                            // isFirst is true, and nodata then hides the list and shows the empty
                            // text.
                            if (result.length() == 0) {
                                nodata();
                                adapter.closeLoading();
                            } else {
                                for (int i = 0; i < result.length(); i++) {
                                    // Each element is turned back into a string so Gson can map it
                                    // onto the bean.
                                    ShippingAddressListItemBean shippingAddressListItemBean = gson.fromJson(result.getJSONObject(i).toString(), ShippingAddressListItemBean.class);
                                    dataList.add(shippingAddressListItemBean);
                                }

                                // A single notify after the loop redraws all new rows at once.
                                adapter.notifyDataSetChanged();
                                adapter.closeLoading();
                            }
                        }
                    } catch (JSONException e) {
                        // Reached when "obj" is missing or an element is not a JSON object. Rows
                        // added before the bad element stay in dataList.
                        Toast.makeText(ShippingAddressActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                else{
                    Toast.makeText(ShippingAddressActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // Network failure leaves the list cleared, because the clear happened before the
                // request.
                if (isFirst) {
                    closeLoading();
                }
                Toast.makeText(ShippingAddressActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is ignored, so any screen returning result code 4 or 1 triggers a full
        // reload with the spinner.
        if (resultCode == SHIPPINGADDRESS_AMENDADDRESS_RESULTCODE) {
            requestData(true);   //刷新
        } else if (resultCode == SHIPPINGADDRESS_ADDADDRESS_RESULTCODE) {
            requestData(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // After this the bound fields are null, which is why closeLoading and nodata guard against
        // null.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    public void showLoading() {
        // Rotates two full turns (0 to 720 degrees) about the view's centre every 1500 ms, about
        // 480 degrees per second at the constant speed the linear interpolator gives.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        // A repeat count of -1 repeats the rotation without end, until closeLoading clears it.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setFillAfter(true);        //停留在最后一帧
        iv_loading.setAnimation(rotateAnimation);

        // Hides both the list and the empty text, so only the spinner shows while loading.
        ll_loading.setVisibility(View.VISIBLE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.GONE);
    }

    public void closeLoading() {
        // Skipped entirely once the views are unbound, so a response arriving after onDestroy
        // leaves them untouched.
        if (iv_loading != null && ll_loading != null && tv_nodata != null && lv_list != null) {
            iv_loading.clearAnimation();

            ll_loading.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Overrides closeLoading's visible list when the server returns no addresses.
     */
    public void nodata() {
        if (tv_nodata != null && lv_list != null) {
            tv_nodata.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
        }
    }


}
