/*
 * Shows the signed-in user's account balance and links to the recharge, card-volume redemption and
 * account record screens. onCreate inflates the layout, binds the views and sets the title and the
 * function button. onResume then calls initData each time the screen comes forward; initData posts
 * the stored user id and writes the returned balance into tvMoney. Clicks reach onViewClicked
 * through the generated binder, and the title-bar button reaches onFuncBtnClick.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountActivity extends BaseActivity {
    @Bind(R.id.imgView)
    ImageView imgView;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.bt_Recharge)
    Button btRecharge;
    private String TAG = "ht----";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_activity);
        // Binding must follow setContentView, because the binder looks views up in the layout just
        // inflated. initData only runs later, from onResume, so tvMoney is already bound when the
        // response writes to it.
        ButterKnife.bind(this);
        setTitle("我的账户");
        setFuncBtn(true, "账户记录");

    }

    // Loads the user's account balance
    private void initData() {

        JSONObject jsonObject = new JSONObject();
        try {
            // A failed put is only printed, so the request is still sent with whatever the object
            // holds.
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/accountBalance/getUserBalance", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject obj = new JSONObject(new String(responseData));
                    // A returnCode other than OK, and a body that is not JSON or lacks either key,
                    // both end in the same failure toast. The balance is shown as the raw string
                    // from obj, with no formatting.
                    if (obj.getString("returnCode").equals("OK")) {
                        String balance = obj.getString("obj");
                        tvMoney.setText(balance);
                        Log.i(TAG, "---" + obj.toString());
                        Log.i(TAG, "++++" + jsonObject.toString());
                    } else {
                        ToastUtils.show(getBaseContext(), "获取数据失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(), "获取数据失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // Transport failures get their own network toast, and tvMoney keeps whatever it
                // showed before.
                ToastUtils.show(getBaseContext(), "网络异常");
            }
        });
    }

    @OnClick({R.id.bt_Recharge, R.id.imgView, R.id.tv_money, R.id.tv_balance, R.id.bt_cardvolume})
    public void onViewClicked(View view) {
        // Taps on the image, amount and balance views are routed here but do nothing; only the two
        // buttons open screens.
        switch (view.getId()) {
            case R.id.imgView:
                break;
            case R.id.tv_money:
                break;
            case R.id.tv_balance:
                break;
            case R.id.bt_Recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.bt_cardvolume:
                startActivity(new Intent(this, OilingRechargeActivity.class));

                break;
        }
    }

    @Override
    protected void onFuncBtnClick() {
        super.onFuncBtnClick();
        Intent intent = new Intent(this, AccountRecordActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the balance whenever the user comes back
        // from one of the screens this activity opens.
        initData();
    }
}
