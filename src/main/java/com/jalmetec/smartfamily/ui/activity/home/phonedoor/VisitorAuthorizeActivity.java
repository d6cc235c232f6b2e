/*
 * Collects a visitor's name, phone number, gender, purpose, begin and end time, use count and car
 * flag from a form, checks them, and posts them as JSON to get a visitor QR passport. onCreate
 * styles the title bar, binds the views in initView and fills defaults in resetValue. The begin
 * and end time fields keep their chosen Date in the view tag, which resetValue, the picker
 * callbacks and checkValue all share. The generate button runs checkValue and, on a non-null
 * result, requestVisitorQR, which opens ShareVisitorQRActivity with the returned URL and the
 * entity.
 */
package com.jalmetec.smartfamily.ui.activity.home.phonedoor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.ui.widget.ClearEditText;
import com.jalmetec.smartfamily.ui.widget.PickerView.DateTimePickerPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorAuthorizeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag used by every log call in the request callbacks.
     */
    private static final String TAG = "sjc------";
    private ClearEditText userName;
    private ClearEditText userPhone;
    private StringPickerView userSex;
    private StringPickerView visitorPurpose;
    private TextView visitorBeginTime;
    private TextView visitorEndTime;
    private StringPickerView useTimes;
    private StringPickerView isWithCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_authorize);
        isrightshow(false);
        Utils.initSystemBar(this, 0xff00a0ea);
        setTitle(getString(R.string.visitor_authorize_title));
        funcBtn.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.login_statusbar));
        titleText.setTextColor(getResources().getColor(R.color.white));
        backBtn.setBackgroundResource(R.drawable.ic_turnlbai);
        setTitlebarLineColor(R.color.login_statusbar);
        // initView must run before resetValue, because resetValue writes to the view fields that
        // initView assigns; in the other order those fields are still null and the first setText
        // throws.
        initView();
        resetValue();
    }

    private void initView() {
        userName = (ClearEditText) findViewById(R.id.userName);
        userPhone = (ClearEditText) findViewById(R.id.userPhone);
        userSex = (StringPickerView) findViewById(R.id.userSex);
        visitorPurpose = (StringPickerView) findViewById(R.id.visitorPurpose);
        visitorBeginTime = (TextView) findViewById(R.id.visitorBeginTime);
        visitorEndTime = (TextView) findViewById(R.id.visitorEndTime);
        useTimes = (StringPickerView) findViewById(R.id.useTimes);
        isWithCar = (StringPickerView) findViewById(R.id.isWithCar);
        // Only the generate button and the two time fields get click handlers; the picker views
        // are read directly when the form is submitted.
        findViewById(R.id.generateBtn).setOnClickListener(this);
        visitorBeginTime.setOnClickListener(this);
        visitorEndTime.setOnClickListener(this);
    }

    /**
     * Each popup is created on the first tap of its time field and kept, so later taps reopen the
     * same instance.
     */
    DateTimePickerPopupWindow beginTimePickerPopup;
    DateTimePickerPopupWindow endTimePickerPopup;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visitorEndTime:
                if (endTimePickerPopup == null) {
                    Calendar myCalendar = Calendar.getInstance();
                    // The picker offers years from the current year Y to Y + 1.
                    endTimePickerPopup = new DateTimePickerPopupWindow(this, DateTimePickerPopupWindow.Type.ALL, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.YEAR) + 1);
                    endTimePickerPopup.setCyclic(false);
                    endTimePickerPopup.setOnFinishListener(new DateTimePickerPopupWindow.OnFinishListener() {
                        @Override
                        public void onFinished(Date date) {
                            //time  that the user select
                            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            visitorEndTime.setText(sDateFormat.format(date));
                            // The tag keeps the full Date so that checkValue compares instants
                            // instead of parsing the minute-precision text back.
                            visitorEndTime.setTag(date);
                        }
                    });
                }
                // Skipping while the popup is showing stops a second tap from showing it twice;
                // before showing, the popup is set to the Date already held in the tag.
                if (!endTimePickerPopup.isShowing()) {
                    Date endDate = (Date) visitorEndTime.getTag();
                    endTimePickerPopup.setTime(endDate);
                    endTimePickerPopup.show(this);
                }
                break;
            case R.id.visitorBeginTime:
                if (beginTimePickerPopup == null) {
                    Calendar myCalendar = Calendar.getInstance();
                    int beginYear = myCalendar.get(Calendar.YEAR);
                    beginTimePickerPopup = new DateTimePickerPopupWindow(this, DateTimePickerPopupWindow.Type.ALL, beginYear, beginYear + 1);
                    beginTimePickerPopup.setCyclic(false);
                    beginTimePickerPopup.setOnFinishListener(new DateTimePickerPopupWindow.OnFinishListener() {
                        @Override
                        public void onFinished(Date date) {
                            //time  that the user select
                            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            visitorBeginTime.setText(sDateFormat.format(date));
                            visitorBeginTime.setTag(date);
                        }
                    });
                }
                // Same flow as the end field: the popup opens at the begin field's stored Date
                // unless it is already on screen.
                if (!beginTimePickerPopup.isShowing()) {
                    Date beginDate = (Date) visitorBeginTime.getTag();
                    beginTimePickerPopup.setTime(beginDate);
                    beginTimePickerPopup.show(this);
                }
                break;
            case R.id.generateBtn:
                // checkValue shows its own toast and returns null on bad input, so no request is
                // sent then.
                VisitorAuthorizeEntiy visitorInfo = checkValue();
                if (visitorInfo != null) {
                    requestVisitorQR(visitorInfo);
                }
                break;
        }
    }

    /**
     * Defaults are empty text, the first item of each picker, a begin time of now and an end time
     * one day later. Both time tags are set here, so the Date casts in onClick and checkValue do
     * not see a tag that was never set.
     */
    private void resetValue() {
        userName.setText("");
        userPhone.setText("");
        userSex.setSelectItem(0);
        visitorPurpose.setSelectItem(0);
        visitorBeginTime.setTag(new Date());
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        visitorBeginTime.setText(sDateFormat.format(new Date()));

        //默认结束时间为当前时间的下一天
        final GregorianCalendar endGregorianCalendar = new GregorianCalendar();
        endGregorianCalendar.setTime(new Date());
        // Adding to DAY_OF_MONTH rolls over month ends, e.g. the last day of a month at 18:30
        // becomes the first day of the next month at 18:30.
        endGregorianCalendar.add(Calendar.DAY_OF_MONTH, 1);

        visitorEndTime.setTag(endGregorianCalendar.getTime());
        visitorEndTime.setText(sDateFormat.format(endGregorianCalendar.getTime()));

        useTimes.setSelectItem(0);
        isWithCar.setSelectItem(0);
    }

    /**
     * 检测所有的输入的有效性，并获取数据
     */
    private VisitorAuthorizeEntiy checkValue() {
        // Checks run in order: name, phone, then times. The first failure shows one toast and
        // returns null.
        VisitorAuthorizeEntiy visitorInfo = new VisitorAuthorizeEntiy();
        String userNameText = userName.getText().toString();
        if (userNameText.trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.user_name_null_tips), Toast.LENGTH_SHORT).show();
            return null;
        }
        String userPhoneText = userPhone.getText().toString();
        if (userPhoneText.trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.visitor_phone_not_null_tips), Toast.LENGTH_SHORT).show();
            return null;
        } else if (userPhoneText.length() != 11) {
            Toast.makeText(this, getString(R.string.visitor_phone_illegal_tips), Toast.LENGTH_SHORT).show();
            return null;
        }

        Date beginDate = (Date) visitorBeginTime.getTag();
        Date endDate = (Date) visitorEndTime.getTag();
        // The end must be strictly after the begin and strictly after now. Equal instants count as
        // an error, e.g. begin 10:00 and end 10:00 fail the first test.
        if (endDate.compareTo(beginDate) <= 0) {
            Toast.makeText(this, getString(R.string.visitor_end_time_error), Toast.LENGTH_SHORT).show();
            return null;
        } else if (endDate.compareTo(new Date()) <= 0) {
            Toast.makeText(this, getString(R.string.visitor_end_time_less_then_now), Toast.LENGTH_SHORT).show();
            return null;
        }
        // userId comes from the launching intent's "userId" extra; if that extra is absent the
        // value is null, and Gson's default settings leave null fields out of the JSON.
        visitorInfo.setUserId(getIntent().getStringExtra("userId"));
        visitorInfo.setVisitorName( userNameText);
        visitorInfo.setVisitorTelephone(userPhoneText);
        // Times are sent as epoch milliseconds written as decimal text.
        visitorInfo.setStartTime(new Long(beginDate.getTime()).toString());
        visitorInfo.setEndTime(new Long(endDate.getTime()).toString());
        // Picker indices start at 0, so index 0 means one use. Gender and the car flag are sent as
        // raw indices, the purpose as the selected text.
        visitorInfo.setEffecNumber(useTimes.getSelectItem() + 1);
        visitorInfo.setVisitorGender( userSex.getSelectItem());
        visitorInfo.setIsDrive(isWithCar.getSelectItem());
        visitorInfo.setVisitorPurpose(visitorPurpose.getSelectItemText());
        return visitorInfo;
    }

    /**
     * 生成授权二维码
     */
    private void requestVisitorQR(final VisitorAuthorizeEntiy visitorInfo) {
        // The loading dialog is closed again in both onSuccess and onFailure.
        showLoadingDialog(true);
        Gson gson = new Gson();
        String json = gson.toJson(visitorInfo);
        // UTF-8 keeps non-ASCII names intact and matches the charset named in the content type
        // passed to post.
        StringEntity entity = new StringEntity(json, "utf-8");
        AsyncHttpClient client = new AsyncHttpClient();
        String URL="https://203.0.113.10:8080/tc-opendoor/services/visitorServer/getVisitorPassport";
        client.post(this, URL, entity, "application/json;charset=utf-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                closeLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObject1"+jsonObject.toString());
                    // Success depends on the body's own status field being 200; the HTTP
                    // statusCode argument is not checked here.
                    if (jsonObject.getInt("status") == 200) {
                        // The data string is Java-unescaped, so backslash escape sequences in it
                        // become the characters they stand for before it is used as the QR URL.
                        String qrUrl = StringEscapeUtils.unescapeJava(jsonObject.getString("data"));
                        Intent intent = new Intent(VisitorAuthorizeActivity.this, ShareVisitorQRActivity.class);
                        intent.putExtra("qrUrl", qrUrl);
                        // The entity goes into the intent as a Serializable extra, which depends
                        // on VisitorAuthorizeEntiy implementing Serializable.
                        intent.putExtra("visitorInfo", visitorInfo);
                        startActivity(intent);
                        Log.i(TAG, "onSuccess: jsonObject2"+jsonObject.toString());
                        Log.i(TAG, "onSuccess: visitorInfo"+visitorInfo.toString());
                    } else {
                        Toast.makeText(VisitorAuthorizeActivity.this, getString(R.string.generate_qr_fail), Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onSuccess: 生成二维码失败");
                    }
                } catch (JSONException e) {
                    Toast.makeText(VisitorAuthorizeActivity.this, getString(R.string.generate_qr_fail), Toast.LENGTH_SHORT).show();
                    Log.i(TAG, "onSuccess: 生成二维码的数据解析失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // AsyncHttpResponseHandler calls this for transport errors and non-2xx responses;
                // the dialog is closed before the toast.
                closeLoadingDialog();
                Toast.makeText(VisitorAuthorizeActivity.this, getString(R.string.generate_qr_fail), Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: error"+error.getMessage());
            }
        });
    }
}
