/*
 * Lets the user enter a canteen payment amount, then opens a payment popup showing the user's
 * points and balance. onCreate limits the amount field with CashierInputFilter and starts an
 * asynchronous balance request, whose callback stores userBalance. Pressing confirm with a
 * non-empty trimmed amount starts a points request. When that request succeeds, pay builds a
 * NoIntegralPayFeesPopupWindow from the amount, the points and the last stored balance. The
 * top-right icon opens the payment history screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.Order;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CashierInputFilter;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.MyIntegralBean;
import com.jalmetec.smartfamily.ui.widget.NoIntegralPayFeesPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点餐支付
 */

public class DiningRoomOrderActivity extends BaseActivity {
    @Bind(R.id.ed__moneynum)
    EditText ed__moneynum;
    @Bind(R.id.bu_ok)
    Button Button;
    private MyIntegralBean myIntegralBean;
    /**
     * Points from the latest successful points response, passed to the popup.
     */
    private int codeNum;
    /**
     * 从接口获取的可用余额
     */
    private String userBalance;
    /**
     * Trimmed amount captured on the last confirm press; pay reads it later from the points
     * callback.
     */
    private String trim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dining_roomorder_activity);
        ButterKnife.bind(this);
        isrightshow(true);
        iv_right_icom.setBackgroundResource(R.mipmap.ic_lishilan);
        setTitle("食堂点餐付款");
        // CashierInputFilter constrains what can be typed as the amount. On confirm, the text is
        // only checked for emptiness.
        InputFilter[] filters = {new CashierInputFilter()};
        ed__moneynum.setFilters(filters);
        initData();

    }

    private void initData() {
        getBalance();

    }


    @OnClick({R.id.bu_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bu_ok:
                /**
                 * 先对输入的金额进行非空判断
                 */
                trim = ed__moneynum.getText().toString().trim();
                // An amount made only of spaces trims to empty and is rejected here. Any other
                // text goes to the points request without further checks.
                if (!TextUtils.isEmpty(trim)) {
                    /**
                     * 获取积分
                     */
                    requestPoints();
                } else {
                    ToastUtils.show(this, "输入金额不能为空");
                }

                break;
        }
    }

    private void pay(int codeNum) {
        // The popup receives null, two fixed strings, the amount, the points and userBalance.
        // userBalance is still null if no balance response has succeeded yet.
        NoIntegralPayFeesPopupWindow popupWindow = new NoIntegralPayFeesPopupWindow(this, null, "生活缴费", "", trim, codeNum, userBalance);
        popupWindow.show(this);
    }

    /**
     * 点击右上角跳到历史记录页面
     */
    @Override
    protected void rightBtnClick() {
        super.onFuncBtnClick();
        Intent intent = new Intent(this, RecordOfPaymentActivity.class);
        startActivity(intent);
    }

    /**
     * 获取可用余额
     */
    public String getBalance() {
        // The dialog shown here is closed in both the success and the failure callback.
        showLoadingDialog(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://203.0.113.10:8081/h5Server/v1/accountBalance/getUserBalance";
        // Only this callback updates userBalance, once the response is handled.
        TCHttpUtil.httpPostJsonString(this, url, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                closeLoadingDialog();
                try {
                    JSONObject obj = new JSONObject(new String(responseData));
                    String code = obj.getString("returnCode");
                    if (code.equals("OK")) {
                        // The balance is kept as the raw string found under obj and is never
                        // parsed into a number.
                        userBalance = obj.getString("obj");
                        Log.i("sjc----------", "---" + obj.toString());
                        Log.i("sjc----------", "++++" + jsonObject.toString());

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
                closeLoadingDialog();
                ToastUtils.show(getBaseContext(), "获取余额失败");
            }
        });

        // Returns whatever userBalance holds when the method exits; the callback above sets it
        // when the response is processed.
        return userBalance;
    }

    /**
     * 获取积分
     */

    private void requestPoints() {
        showLoadingDialog(true);
        Gson gson = new Gson();
        JSONObject jsonObjectOrderDetailData = new JSONObject();
        try {
            jsonObjectOrderDetailData.put("userId", SharePreferenceUtils.getAccessUserID());
            Log.i("sjc----------", "requestData: jsonObjectOrderDetailData--" + jsonObjectOrderDetailData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://203.0.113.10:8081/h5Server/v1/Integral/getMyIntegral";
        TCHttpUtil.httpPostJsonString(getBaseContext(), url, jsonObjectOrderDetailData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    closeLoadingDialog();

                    JSONObject Object = new JSONObject(new String(responseData));
                    String code = Object.getString("returnCode");
                    if (code.equals("OK")) {
                        // A missing obj or returnCode throws JSONException, which the catch below
                        // reports with the failure toast.
                        JSONObject obj = Object.getJSONObject("obj");
                        myIntegralBean = gson.fromJson(obj.toString(), MyIntegralBean.class);
                        codeNum = myIntegralBean.getCodeNum();
                        // Both branches open the popup with the same points value, and the else
                        // branch also stores it in mycodeNum. For example, 3000 % 1000 is 0, so it
                        // pays directly; 2500 % 1000 is 500, so 2500 is stored first and then
                        // paid.
                        if (codeNum % 1000 == 0) {
                            /**
                             * 当返回积分是1000的倍数，则直接跳转到付款
                             */
                            pay(codeNum);
                        } else {
                            /**
                             * 当返回积分不是1000的倍数，记录后同样跳转到付款
                             */
                            mycodeNum = codeNum;
                            pay(mycodeNum);
                        }
                    } else {
                        // A returnCode other than OK leaves codeNum unchanged and opens no popup.
                        ToastUtils.show(getBaseContext(), "获取积分失败");
                    }
                    Log.i("sjc----------", "我的积分==" + Object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(), "获取积分失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                closeLoadingDialog();
                ToastUtils.show(getBaseContext(), "获取积分失败");
            }
        });
    }

    /**
     * Set only when the points are not a multiple of 1000, and read only by that same pay call.
     */
    private int mycodeNum;

}
