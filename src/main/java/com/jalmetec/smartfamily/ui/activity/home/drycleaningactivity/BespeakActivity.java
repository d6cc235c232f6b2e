/*
 * Screen for booking a dry-cleaning order, which shows the user's first saved address and a
 * horizontal list of service classifications fetched from the server, then posts the order.
 * onCreate binds the views and calls requestAddress and initServiceType, whose response handlers
 * fill id1 and the classification list. Selecting a list item adds its classifyId to the shared id
 * list and deselecting removes it. onClick checks that list and tvTime before makeData builds the
 * request from id, id1, tvPickup, tvTime and the remark. A successful order opens a dialog whose
 * confirm button closes the screen, and an address picked in ShippingAddressActivity replaces id1
 * through onActivityResult.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.BespeakAdapter;
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;
import com.jalmetec.smartfamily.bean.TopLevelBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.DryDialog;
import com.jalmetec.smartfamily.ui.widget.PickerView.DateTimePickerPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约订单
 */

public class BespeakActivity extends BaseActivity {
    /**
     * Request code passed when opening the address screen; onActivityResult does not compare
     * against it.
     */
    public static final int ORDERDETAIL_ADDRESS_REQUESTCODE = 0;
    /**
     * Result code onActivityResult waits for before reading the returned address; any other result
     * leaves the current address untouched.
     */
    public static final int ORDERDETAIL_ADDRESS_RESULTCODE = 1;
    @Bind(R.id.my_type)
    RecyclerView mHorizontalScrollView;//横向滑动的列表
    @Bind(R.id.tv_name)
    TextView tvName;//名字
    @Bind(R.id.tv_phone)
    TextView tvPhone;//电话
    @Bind(R.id.tv_address)
    TextView tvAddress;//地址
    @Bind(R.id.tv_pickup)
    TextView tvPickup;//上门取件
    @Bind(R.id.tv_time)
    TextView tvTime;//时间
    @Bind(R.id.my_edittext)
    EditText myEdittext;//备注输入框
    @Bind(R.id.bt_immediately)
    Button btImmediately;//立即预约按钮
    @Bind(R.id.my_relayout)
    RelativeLayout myrelayout;//选择收货地址

    @Bind(R.id.myphone)
    TextView textView;

    @Bind(R.id.tvPickuptime)
    TextView tvPickuptime;//送件时间


    /**
     * Holds the most recently selected classification; the full selection is kept in id.
     */
    private String classifyId;//所选择干洗店的类型

    private DateTimePickerPopupWindow beginTimePickerPopup;//时间选择器

    private OptionsPickerView.Builder builder;
    /**
     * Address id sent as defaultAddressId; stays null until requestAddress finds an address or the
     * user picks one.
     */
    private String id1;
    /**
     * Selected classifyIds, in the order they were chosen; the order button refuses to submit
     * while this is empty.
     */
    private ArrayList<String> id = new ArrayList<String>();
    private RadioGroup mRadioGroup;
    private String TAG = "---ht";
    /**
     * Keeps the id last returned from the address screen; the value actually sent is id1.
     */
    private String addressid = "";
    private ArrayList<TopLevelBean> lists;
    private UserInfoBean userInfoBean;//获得物业电话
    private MyApp myApp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bespeak);
        // Fields must be bound before the lines below use textView and mHorizontalScrollView.
        ButterKnife.bind(this);
        setTitle("预约订单");
        myApp = (MyApp) getApplication();
        // Assumes the application already holds a logged-in user's info; the community phone is
        // appended to the note shown to the user.
        userInfoBean = myApp.getUserInfoBean();
        String property_phone = userInfoBean.getCommunityPhone();
        textView.setText("备注：取件时间为8:00-20:00之间，下单后30分钟后物业会联系你，若有问题请联系物业" + property_phone);
        // A horizontal LinearLayoutManager makes the RecyclerView scroll sideways through the
        // service types.
        mHorizontalScrollView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHorizontalScrollView.addItemDecoration(new DividerItemDecoration(this, 0));
        requestAddress();
        initServiceType();
    }


    /**
     * Fetches the service classifications for the stored community, turns each JSON object into a
     * TopLevelBean with Gson and shows them in the horizontal list. A failed request or a
     * returnCode other than "OK" leaves the list empty.
     */
    private void initServiceType() {

        lists = new ArrayList<TopLevelBean>();
        final Gson gson = new Gson();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/Dry/dryCleanseClassifyVoList", requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {

                try {
                    JSONObject jsontop = new JSONObject(new String(responseBody));
                    String getreturnCode = jsontop.getString("returnCode");
                    Log.i(TAG, "获取顶级成功" + jsontop);
                    if (getreturnCode.equals("OK")) {
                        Log.i(TAG, "获取顶级成功" + jsontop);
                        JSONArray obj = jsontop.getJSONArray("obj");
                        for (int i = 0; i < obj.length(); i++) {
                            JSONObject object = obj.getJSONObject(i);
                            TopLevelBean links = gson.fromJson(object.toString(), TopLevelBean.class);
                            lists.add(links);
                        }

                        // The adapter is created only after every item has been parsed, so it
                        // receives the complete list.
                        final BespeakAdapter bespeakAdapter = new BespeakAdapter(BespeakActivity.this.getBaseContext(), lists);
                        mHorizontalScrollView.setAdapter(bespeakAdapter);
                        bespeakAdapter.setOnitemtemClick(new BespeakAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View v, int position) {
                                // The adapter signals selection through the visibility of the view
                                // it passes: VISIBLE means just selected, INVISIBLE means just
                                // deselected. Any other visibility, such as GONE, changes nothing.
                                int visibility = v.getVisibility();
                                if (visibility == v.VISIBLE) {//如果是可见的表示被选择
                                    classifyId = lists.get(position).getClassifyId();
                                    id.add(classifyId);
                                } else if (visibility == v.INVISIBLE) {//不可见，表示取消被选择，remove掉当前的classifyid；
                                    // remove(Object) drops the first matching id, so deselecting
                                    // undoes one earlier add.
                                    id.remove(lists.get(position).getClassifyId());
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "获取顶级失败");
            }
        });
    }

    /**
     * Single handler for the four clickable views; the binder also routes their clicks here.
     */
    @OnClick({R.id.my_relayout, R.id.tv_time, R.id.tv_pickup, R.id.bt_immediately})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_relayout://如果地址没有或为空或不正确可跳转到地址页面进行填写
                startActivityForResult(new Intent(BespeakActivity.this.getBaseContext(), ShippingAddressActivity.class).putExtra("isorderdetail", true), ORDERDETAIL_ADDRESS_REQUESTCODE);
                break;
            case R.id.tv_pickup:
                /**
                 * 获取上门服务
                 */
                getVisitType(0);
                break;
            case R.id.tv_time:
                openTime();
                break;
            // Checks in order: at least one service type must be selected, then a time must have
            // been picked, before the order is built.
            case R.id.bt_immediately:

                //提交数据
                if (id.size() == 0) {
                    ToastUtils.show(BespeakActivity.this.getBaseContext(), "请选择服务类型");
                } else {
                    if (tvTime.getText().toString().equals("")) {
                        ToastUtils.show(BespeakActivity.this.getBaseContext(), "请选择时间");
                    } else {
                        makeData();
                    }
                }
                break;
        }
    }

    /**
     * Builds the order request from the form and posts it. Reaching here means id is non-empty,
     * which the substring step below depends on.
     */
    private void makeData() {
        int takeStatus = 0;
        // takeStatus is 1 only when the pickup text is exactly "上门取件"; any other text gives 0 and
        // resets the delivery-time label.
        if (tvPickup.getText().toString().equals("上门取件")) {//给上门取件传递状态
            takeStatus = 1;
        } else {
            takeStatus = 0;
            tvPickuptime.setText("送件时间");
        }
        String remaks = myEdittext.getText().toString();//备注
        String string = "";
        String[] strings = new String[id.size()];
        for (int i = 0; i < id.size(); i++) {//转为数组
            strings[i] = id.get(i);
        }
        // Prepending each id with a comma reverses the order and leaves a trailing comma, e.g.
        // ["a","b"] gives "a," then "b,a,"; the substring below trims it to "b,a".
        for (int i = 0; i < strings.length; i++) {
            Log.i(TAG, "strings===" + strings[i]);
            string = (strings[i] + "," + string);
        }
        String newstring = string.substring(0, string.length() - 1);
        Log.i(TAG, "classifyIds===" + newstring);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("communityId", SharePreferenceUtils.getCommunityId());
            requestJson.put("pickUpTime", tvTime.getText().toString());
            requestJson.put("userId", SharePreferenceUtils.getAccessUserID());
            requestJson.put("classifyIds", newstring);
            // The first address from requestAddress, or the one picked in the address screen.
            requestJson.put("defaultAddressId", id1);
            requestJson.put("takeStatus", takeStatus + "");
            requestJson.put("remark", remaks + "");
            Log.i(TAG, "requestJson==" + requestJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Disabled while the request is in flight so a second tap cannot create a duplicate order;
        // every failure path enables it again.
        btImmediately.setEnabled(false);
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/Dry/createDryOrder", requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {

                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    String reCode = jsonObject.getString("returnCode");
                    if (reCode.equals("OK")) {
                        // On success the button stays disabled, because the dialog's confirm
                        // button closes the screen.
                        showImmediatelyDialog();
                    } else {
                        btImmediately.setEnabled(true);
                        ToastUtils.show(BespeakActivity.this.getBaseContext(), "预约失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    btImmediately.setEnabled(true);
                    ToastUtils.show(BespeakActivity.this.getBaseContext(), "预约失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "失败");
                btImmediately.setEnabled(true);
                ToastUtils.show(BespeakActivity.this.getBaseContext(), "预约失败");
            }
        });

    }

    /**
     * 时间控件
     */
    private void openTime() {
        // The picker offers dates from the current year through the next year.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        beginTimePickerPopup = new DateTimePickerPopupWindow(this, DateTimePickerPopupWindow.Type.ALL, currentYear, currentYear + 1);
        beginTimePickerPopup.setCyclic(false);
        beginTimePickerPopup.setOnFinishListener(new DateTimePickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tvTime.setText(format.format(date));
                // The chosen Date is kept as the view's tag so reopening the picker starts from
                // the previous choice.
                tvTime.setTag(date);
            }
        });
        if (!beginTimePickerPopup.isShowing()) {
            // On the first open the tag is null, so setTime receives null.
            Date time = (Date) tvTime.getTag();
            beginTimePickerPopup.setTime(time);
            beginTimePickerPopup.show(BespeakActivity.this);
        }
    }

    /**
     * Shows a string picker filled from a string-array resource chosen by index1; only index 0
     * exists, and only that index writes the choice into tvPickup.
     */
    private void getVisitType(final int index1) {
        int[] resIds = new int[]{R.array.thedoor};

        final StringPickerPopupWindow timePicker = new StringPickerPopupWindow(this.getBaseContext(), resIds[index1]);
        timePicker.show(BespeakActivity.this);
        timePicker.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(int selectedId, String selectedText) {
                if (index1 == 0) {
                    tvPickup.setText(selectedText);
                }
            }
        });
    }

    //点击弹出弹窗
    private void showImmediatelyDialog() {
        // Confirmation dialog shown after the order is accepted; its yes button dismisses it and
        // finishes this activity.
        final DryDialog mdialogSucess1 = new DryDialog(BespeakActivity.this);
        mdialogSucess1.setYeslistener(new DryDialog.OnYesClickListener() {

            @Override
            public void onClickListener(View v) {
                mdialogSucess1.dismiss();
                BespeakActivity.this.finish();
            }
        });
        mdialogSucess1.show();
    }


    /**
     * Loads the user's saved addresses and fills the name, phone and address fields from the first
     * one. id1 is set only if the response is "OK" and holds at least one address.
     */
    private void requestAddress() {

        JSONObject addressObject = new JSONObject();
        try {
            addressObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/OrderAddress/getMyAddress", addressObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {

                try {
                    JSONObject jsontop = new JSONObject(new String(responseBody));
                    Log.i(TAG, "获取地址成功" + jsontop);
                    String getreturnCode = jsontop.getString("returnCode");
                    if (getreturnCode.equals("OK")) {
                        Log.i(TAG, "获取地址成功" + jsontop);
                        JSONArray obj = jsontop.getJSONArray("obj");
                        for (int i = 0; i < obj.length(); i++) {
                            // The loop breaks after index 0, so later addresses are never read.
                            if (i == 0) {//只取第一条地址
                                JSONObject jsonObject = obj.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                String area = jsonObject.getString("area");
                                String detailAddress = jsonObject.getString("detailAddress");
                                String telephoneNo = jsonObject.getString("telePhoneNo");
                                // Stores the address id that makeData sends as defaultAddressId.
                                id1 = jsonObject.getString("id");
                                tvPhone.setText(telephoneNo);
                                tvName.setText(name);
                                tvAddress.setText(area + " " + detailAddress);
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG, "或=获取失败le" + e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "或=获取失败");
            }
        });

    }

    /**
     * Runs when the address screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ORDERDETAIL_ADDRESS_RESULTCODE) {//如果是从管理收货地址返回的要刷新当前页面的地址
            // Relies on the returned Intent carrying a ShippingAddressListItemBean under this key
            // whenever the result code matches.
            ShippingAddressListItemBean shippingAddressListItemBean = (ShippingAddressListItemBean) data.getSerializableExtra("shippingAddressListItemBean");
            // The picked id replaces the default one sent as defaultAddressId, and the name, phone
            // and address fields are refreshed to match it.
            addressid = shippingAddressListItemBean.getId();
            id1 = addressid;
            tvName.setText(shippingAddressListItemBean.getName());
            tvPhone.setText(shippingAddressListItemBean.getTelePhoneNo());
            tvAddress.setText(shippingAddressListItemBean.getArea() + " " + shippingAddressListItemBean.getDetailAddress());
        }
    }
}
