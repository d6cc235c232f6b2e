/*
 * Collects a name, sex, phone and age for one community activity, checks them in a fixed order and
 * posts them as JSON to the signup endpoint. The activity relation id arrives as an intent extra
 * when the screen opens, and the phone field is pre-filled from stored user data. onClick runs the
 * checks and calls singupSubmit only when all of them pass. A reply with returnCode OK returns
 * SIGNUP_RESULTCODE and closes the screen so the caller can refresh; FAIL and other replies only
 * show a toast.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupActivity extends BaseActivity {
    /**
     * Value 1, distinct from RESULT_OK (-1) and RESULT_CANCELED (0); SignupContentActivity reloads
     * only when it receives this code.
     */
    public static final int SIGNUP_RESULTCODE = 0x01;
    private static final String TAG = "sjc-------";
    @Bind(R.id.et_signup_name)
    EditText etSignupName;
    @Bind(R.id.et_signup_phone)
    EditText etSignupPhone;
    @Bind(R.id.et_signup_age)
    EditText etSignupAge;
    @Bind(R.id.btn_sigup_submit)
    Button btnSigupSubmit;
    /**
     * Empty intent created in onCreate and handed back with the success result; it carries no
     * extras.
     */
    private Intent intent;

    @Bind(R.id.userSex)
    StringPickerView userSex;
    /**
     * Stays 0 if the launching intent lacks the extra, and that 0 is then sent as
     * communityActivitiesRelationId.
     */
    private int communityactivitiesrelationid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        setTitle("我要报名");

        communityactivitiesrelationid = getIntent().getIntExtra("communityactivitiesrelationid", 0);
        intent = new Intent();

        // Pre-fills the stored account phone; the user can still edit it, and the text is
        // validated again on submit.
        etSignupPhone.setText(SharePreferenceUtils.getAccessUserPhone());
    }


    @OnClick(R.id.btn_sigup_submit)
    public void onClick() {
        String name = etSignupName.getText().toString().trim();
        String phone = etSignupPhone.getText().toString().trim();
        String age = etSignupAge.getText().toString().trim();
        // Index of the chosen picker item; singupSubmit maps it to the gender value it sends.
        int sex = userSex.getSelectItem();

        // The checks run in this order and stop at the first failure, so each tap shows at most
        // one toast.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "名字不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
        } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            Toast.makeText(this, "电话不合法!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(age)) {
            Toast.makeText(this, "年龄不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Allowing leading zeros plus at most nine digits keeps the value below
            // Integer.MAX_VALUE, so parseInt cannot overflow. Because && short-circuits, parseInt
            // only runs on text that matched. Example: "007" matches and parses to 7, so it is
            // accepted; "0" matches but is not above 0, so it is rejected; "12a" fails the match.
            Pattern p = Pattern.compile("0*[0-9]{1,9}");
            Matcher m = p.matcher(age);
            if (m.matches() && Integer.parseInt(age) > 0) {
                // Accepted ages are 1 through 99; "100" reaches this check and is refused.
                if (Integer.parseInt(age) > 99) {
                    Toast.makeText(this, "年龄超过了限制!", Toast.LENGTH_SHORT).show();
                } else {
                    singupSubmit(name, sex, phone, age);
                }
            } else {
                Toast.makeText(this, "年龄不合法!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the request body from the validated values plus the relation id and the stored user
     * id, then posts it. The outcome arrives in the handler callbacks below.
     */
    private void singupSubmit(String name, int sex, String phone, String age) {
        JSONObject jsonObjectSignupData = new JSONObject();
        try {
            jsonObjectSignupData.put("name", name);
            // Picker index 1 is sent as gender 0, and every other index is sent as 1.
            jsonObjectSignupData.put("gender", sex == 1 ? 0 : 1);
            jsonObjectSignupData.put("telePhoneNo", phone);
            // Age is sent as the trimmed text with any leading zeros kept, not as the parsed
            // number.
            jsonObjectSignupData.put("age", age);
            jsonObjectSignupData.put("communityActivitiesRelationId", communityactivitiesrelationid);
            jsonObjectSignupData.put("userId", SharePreferenceUtils.getAccessUserID());

            Log.i(TAG, "singupSubmit: jsonObjectSignupData--" + jsonObjectSignupData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/CommunityActivities/mySingUp", jsonObjectSignupData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess: signup----" + jsonObjectData.toString());
                    // getString throws when returnCode is missing, which lands in the catch and
                    // shows the generic error. The FAIL branch uses optString, so a missing
                    // errMessage shows an empty toast.
                    if (TextUtils.equals("OK", jsonObjectData.getString("returnCode"))) {
                        Toast.makeText(SignupActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                        // Setting the result code and finishing hands control back to
                        // SignupContentActivity, whose onActivityResult reloads the page.
                        setResult(SIGNUP_RESULTCODE, intent);
                        finish();
                    } else if (TextUtils.equals("FAIL", jsonObjectData.optString("returnCode"))) {
                        Toast.makeText(SignupActivity.this, jsonObjectData.optString("errMessage"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SignupActivity.this, "数据加载错误!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(SignupActivity.this, "数据加载错误!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "onFailure: jsonObjectVoteData---" + error.getMessage());
                // Network failures only show a toast; the form stays filled, so the user can tap
                // submit again.
                Toast.makeText(SignupActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
