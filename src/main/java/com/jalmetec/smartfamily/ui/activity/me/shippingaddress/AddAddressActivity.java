/*
 * Lets the user enter a new shipping address and send it to the server. onCreate binds the views
 * and builds a three-level province/city/area picker from the bundled province.json; a selection
 * in the picker fills the address text view. On submit, initEdit copies the four trimmed field
 * texts into string fields, onClick checks them in order, and upAddAddress posts them as JSON. An
 * OK reply sets result code 1 and closes the screen. The picker's three parallel lists are filled
 * by parseJson and must stay index-aligned with what the picker shows.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.ProvinceBean;
import com.jalmetec.smartfamily.ui.widget.JsonFileReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加地址页面
 */
public class AddAddressActivity extends BaseActivity {

    private static final String TAG = "sjc-------------";
    /**
     * Top level of the picker: index i here matches cityList.get(i) and districtList.get(i).
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    /**
     * Trimmed copies of the field texts, refreshed by initEdit on each submit and read by onClick
     * and upAddAddress.
     */
    private String name, phone, address, specificaddress;
    /**
     * Passed to setResult after a successful add, so the calling screen can tell this outcome
     * apart.
     */
    public static final int SHIPPINGADDRESS_ADDADDRESS_RESULTCODE = 1;

    @Bind(R.id.et_addshipping_name)
    EditText et_name;
    @Bind(R.id.et_addshipping_phone)
    EditText et_phone;
    @Bind(R.id.tv_addshipping_address)
    TextView tv_address;
    @Bind(R.id.et_addshipping_specificaddress)
    EditText et_specificaddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Must come after setContentView so the bound views exist, and before
        // initOptionsPickerView, which uses tv_address.
        ButterKnife.bind(this);
        setTitle("添加地址");
        initOptionsPickerView();

    }

    /**
     * Because of the trimming, a field holding only spaces counts as empty in the checks in
     * onClick.
     */
    private void initEdit() {
        name = et_name.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        address = tv_address.getText().toString().trim();
        specificaddress = et_specificaddress.getText().toString().trim();
    }

    OptionsPickerView pvOptions;
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;
    private OptionsPickerView.Builder builder;
    /**
     * cityList.get(i).get(j) is city j of province i, and districtList.get(i).get(j).get(k) is
     * area k of that city; parseJson fills both.
     */
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();

    private void initOptionsPickerView() {

        //省市区数据
        //先初始化builder在初始化OptionsPickerView
        builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            // The three indices point straight into the lists. For example, province P at 0, city
            // C at 0 and area A at 2 give "P C A".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String address;
                String city = provinceBeanList.get(options1).getPickerViewText();
                // For the six names listed here, the city level is left out and the text is the
                // top-level name plus the area, e.g. "P A".
                if (("北京市").equals(city) || ("上海市").equals(city) || ("天津市").equals(city) || ("重庆市").equals(city) || ("澳门").equals(city) || ("香港").equals(city)) {
                    //返回的分别是三个级别的选中位置
                    address = provinceBeanList.get(options1)
                            .getPickerViewText()
                            + " "
                            + districtList.get(options1).get(options2).get(options3);
                } else {

                    //返回的分别是三个级别的选中位置
                    address = provinceBeanList.get(options1)
                            .getPickerViewText()
                            + " "
                            + cityList.get(options1).get(options2)
                            + " "
                            + districtList.get(options1).get(options2).get(options3);
                }
                tv_address.setText(address);
            }
        }
        );
        pvOptions = new OptionsPickerView<ProvinceBean>(builder);

        String province_data_json = JsonFileReader.getJson(this, "province.json");
        parseJson(province_data_json);
        // The picker reads the lists passed here, so parseJson has to fill them before this call;
        // if province.json fails to parse at the start, they stay empty.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        builder.setCyclic(false, false, false);
        // The picker opens only from a tap on the address view, and this view gets its text only
        // from onOptionsSelect.
        tv_address.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pvOptions.show();
            }
        });


    }

    /**************************************************************************************解析json***********************************************************************************/
    public void parseJson(String str) {
        // Expects an array of objects, each with "name" and a "city" array whose objects hold
        // "name" and an "area" array of strings. Each call appends to the lists, so it is meant to
        // run once. On a JSONException the stack trace is printed and parsing stops; entries added
        // before the error remain.
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                String province = jsonObject.getString("name");
                provinceBeanList.add(new ProvinceBean(province));
                JSONArray jsonArray2 = jsonObject.optJSONArray("city");
                // New lists for each province, so districts.get(j) holds the areas of
                // cities.get(j) within this province only.
                cities = new ArrayList<String>();
                districts = new ArrayList<>();
                for (int j = 0; j < jsonArray2.length(); j++) {
                    JSONObject jsonObject1 = jsonArray2.optJSONObject(j);
                    String city = jsonObject1.optString("name");
                    cities.add(city);
                    // A fresh area list for each city, added to districts at the same index as the
                    // city in cities.
                    district = new ArrayList<String>();
                    JSONArray jsonArray3 = jsonObject1.optJSONArray("area");
                    for (int k = 0; k < jsonArray3.length(); k++) {
                        String area = jsonArray3.getString(k);
                        district.add(area);
                    }
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast. The request is sent
     * only when name, phone (non-empty and accepted by PhoneFormatCheckUtils), address and
     * specific address all pass.
     */
    @OnClick(R.id.btn_addshipping_submit)
    public void onClick() {
        // Must run first so the checks see the current text, not the values from an earlier
        // submit.
        initEdit();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "名字不能为空!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "电话不能为空!", Toast.LENGTH_SHORT).show();
        } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            Toast.makeText(this, "电话不合法!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请选择地址!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(specificaddress)) {
            Toast.makeText(this, "请填写具体地址!", Toast.LENGTH_SHORT).show();
        } else {
            upAddAddress();
        }


    }

    private void upAddAddress() {
        // The loading dialog opened here is closed in both onSuccess and onFailure.
        showLoadingDialog(true);
        JSONObject jsonObjectAddress = new JSONObject();
        try {
            // The user ID comes from SharePreferenceUtils; the other four values are the fields
            // checked in onClick.
            jsonObjectAddress.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectAddress.put("name", name);
            jsonObjectAddress.put("telePhoneNo", phone);
            jsonObjectAddress.put("area", address);
            jsonObjectAddress.put("detailAddress", specificaddress);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadTalk: jsonObjectAddress--" + jsonObjectAddress.toString());
        // Posts the body as a JSON string; the handler receives the server's raw reply bytes.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/OrderAddress/addMyAddress", jsonObjectAddress.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                closeLoadingDialog();
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObjectUpCarInfo---" + jsonObjectData.toString());
                    // getString throws when "returnCode" is absent, which lands in the catch and
                    // shows the failure toast.
                    String returnCode = jsonObjectData.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)) {

                        Toast.makeText(AddAddressActivity.this, "添加成功!", Toast.LENGTH_SHORT).show();
                        // Result code 1 with an empty Intent: the caller learns only that an
                        // address was added, not its data.
                        setResult(SHIPPINGADDRESS_ADDADDRESS_RESULTCODE, new Intent());
                        finish();
                    } else if (TextUtils.equals("FAIL", returnCode)) {
                        // With "FAIL" but a missing or null "errMessage", no message is shown.
                        if (!jsonObjectData.isNull("errMessage")) {
                            String errMessage = jsonObjectData.getString("errMessage");
                            Toasts.showShort(AddAddressActivity.this, errMessage);
                        }
                    } else {
                        Toast.makeText(AddAddressActivity.this, "添加失败!", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    Toast.makeText(AddAddressActivity.this, "添加失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // The screen stays open after the network toast, so the user can submit again.
                closeLoadingDialog();
                Log.i(TAG, "onFailure: " + error.getMessage());
                Toast.makeText(AddAddressActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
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
