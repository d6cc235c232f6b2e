/*
 * Lets the user redeem a card by entering its number and code. The confirm button reads both
 * fields and rejects either one being blank; otherwise it calls Recharge, which posts them with
 * the stored user id. Recharge then shows the returned value in a toast, or the server's error.
 * onCreate finds the views by id, and ImmersionBar makes the system bar transparent and offsets
 * the back button and title for it. The entered values are kept in fields between the click and
 * the request build.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OilingRechargeActivity extends AppCompatActivity {
    private ImageView backBtn;
    private TextView titleText;
    /**
     * Inputs for the card number and its code; on each confirm click their trimmed text is copied
     * into rechargeNo and rechargeCode.
     */
    private EditText tv__moneynum, tv__coiling_code;
    private Button bt_ok_Receive;
    /**
     * Set only in the confirm handler, just before Recharge is called, so Recharge always sends
     * the values from the latest click.
     */
    private String rechargeNo;
    private String rechargeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oiling_recharge_activity);

        backBtn = (ImageView) findViewById(R.id.backBtn);
        titleText = (TextView) findViewById(R.id.titleText);
        tv__moneynum = (EditText) findViewById(R.id.tv__moneynum);
        tv__coiling_code = (EditText) findViewById(R.id.tv__coiling_code);
        bt_ok_Receive = (Button) findViewById(R.id.bt_ok_Receive);
        ImmersionBar.with(this)
                .titleBar(backBtn, false)
                .titleBar(titleText, false)
                .transparentBar()
                .init();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back just finishes the activity and returns no result to the caller.
                finish();

            }
        });
        bt_ok_Receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty: "   " becomes "" and is
                // rejected before any request is made.
                rechargeNo = tv__moneynum.getText().toString().trim();
                rechargeCode = tv__coiling_code.getText().toString().trim();
                if (TextUtils.isEmpty(rechargeNo) || TextUtils.isEmpty(rechargeCode)) {
                    ToastUtils.show(OilingRechargeActivity.this, "编号或者密码不能为空");
                } else {
                    Recharge();
                }

            }
        });
    }

    // Redeems the entered coupon number and code into the user's account
    private void Recharge() {
        // The field names differ from the balance request: here the user id goes under
        // exchangeUser, next to the two entered values.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("exchangeUser", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("rechargeNo", rechargeNo);
            jsonObject.put("rechargeCode", rechargeCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/Coupon/couponRecharge", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject obj = new JSONObject(new String(responseData));
                    Log.i("TAG", "充值==" + obj.toString());
                    // On OK, the obj value is inserted as-is into the success toast. Otherwise the
                    // server's errMessage is shown directly; if that key is absent, getString
                    // throws and the catch shows the generic failure toast.
                    if (obj.getString("returnCode").equals("OK")) {
                        String amount = obj.getString("obj");
                         ToastUtils.show(OilingRechargeActivity.this, "充值"+amount+"元");
                    } else {
                        String errMessage = obj.getString("errMessage");
                        ToastUtils.show(OilingRechargeActivity.this, errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(), "获取数据失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // The request is not retried, and the entered values stay in the inputs.
                ToastUtils.show(OilingRechargeActivity.this, "网络异常");
            }
        });
    }
}
