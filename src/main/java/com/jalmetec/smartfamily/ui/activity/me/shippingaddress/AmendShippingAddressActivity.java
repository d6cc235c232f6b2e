/*
 * Lets the user edit an existing shipping address. onCreate reads the address bean from the Intent
 * extra, builds a province/city/area picker from province.json, and then prefills the four fields
 * from the bean. On submit, initEdit copies the trimmed field texts, onClick checks them in order,
 * and upAmendShipping posts them with the bean's id. An OK reply returns result code 4 and closes
 * the screen.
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
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.ProvinceBean;
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;
import com.jalmetec.smartfamily.ui.widget.JsonFileReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改地址页面
 */

public class AmendShippingAddressActivity extends BaseActivity {

    private static final String TAG = "sjc-------------";
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    private String name, phone, address, specificaddress;
    /**
     * Result code 4, passed to setResult after a successful update; the constant has the same name
     * as the class.
     */
    public static final int AmendShippingAddressActivity = 4;

    @Bind(R.id.et_amendshipping_name)
    EditText et_name;
    @Bind(R.id.et_amendshipping_phone)
    EditText et_phone;
    @Bind(R.id.tv_amendshipping_address)
    TextView et_address;
    @Bind(R.id.et_amendshipping_specificaddress)
    EditText et_specificaddress;
    /**
     * Set once in onCreate from the Intent extra. Its id identifies the record to update, and its
     * values seed the form.
     */
    private ShippingAddressListItemBean shippingAddressListItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_shippingaddress);
        ButterKnife.bind(this);
        setTitle("修改地址");


        Intent intent = getIntent();
        // The starting screen must put a serializable ShippingAddressListItemBean under this key,
        // because initView and upAmendShipping both read it.
        shippingAddressListItemBean = (ShippingAddressListItemBean) intent.getSerializableExtra("shippingAddressListItemBean");
        initOptionsPickerView();
        // Runs after the bean is read; the prefilled area text stays until the user picks a new
        // one in the picker.
        initView();
    }

    private void initView() {
        et_name.setText(shippingAddressListItemBean.getName());
        et_phone.setText(shippingAddressListItemBean.getTelePhoneNo());
        // The stored area text is shown as it is and need not match any picker entry, since the
        // picker only writes to this view.
        et_address.setText(shippingAddressListItemBean.getArea());
        et_specificaddress.setText(shippingAddressListItemBean.getDetailAddress());
    }

    /**
     * Trimming makes a field of only spaces fail the emptiness checks in onClick.
     */
    private void initEdit() {
        name = et_name.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        address = et_address.getText().toString().trim();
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

            // The three indices point straight into the lists. For example, province P at 1, city
            // C at 0 and area A at 3 give "P C A".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String address;
                String city = provinceBeanList.get(options1).getPickerViewText();
                // For the six names listed here the city level is left out, e.g. "P A" instead of
                // "P C A".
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
                et_address.setText(address);
            }
        }
        );
        pvOptions = new OptionsPickerView<ProvinceBean>(builder);

        String province_data_json = JsonFileReader.getJson(this, "province.json");
        parseJson(province_data_json);
        // parseJson must have filled the lists before this call; if province.json fails to parse
        // at the start, the picker gets empty lists.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        builder.setCyclic(false, false, false);
        // A tap on the address view opens the picker; the text view is not edited directly.
        et_address.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pvOptions.show();
            }
        });


    }

    /**************************************************************************************解析json***********************************************************************************/
    public void parseJson(String str) {
        // Expects an array of objects with "name" and a "city" array whose objects hold "name" and
        // an "area" string array. Each call appends, so it is meant to run once; a JSONException
        // prints the stack trace and stops parsing, keeping earlier entries.
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                String province = jsonObject.getString("name");
                provinceBeanList.add(new ProvinceBean(province));
                JSONArray jsonArray2 = jsonObject.optJSONArray("city");
                // New lists for each province keep districts.get(j) aligned with cities.get(j) for
                // this province only.
                cities = new ArrayList<String>();
                districts = new ArrayList<>();
                for (int j = 0; j < jsonArray2.length(); j++) {
                    JSONObject jsonObject1 = jsonArray2.optJSONObject(j);
                    String city = jsonObject1.optString("name");
                    cities.add(city);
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
     * Stops at the first failing check with a toast. Only when every field passes, including the
     * phone format check, is upAmendShipping called.
     */
    @OnClick(R.id.btn_amendshipping_submit)
    public void onClick() {
        // Refreshes the string fields so the checks and the request use the current text.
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
            upAmendShipping();
        }


    }

    private void upAmendShipping() {
        // Unlike the add screen, the record is identified by the bean's "id" instead of a user ID;
        // the other four keys match.
        JSONObject jsonObjectAddress = new JSONObject();
        try {
            jsonObjectAddress.put("id", shippingAddressListItemBean.getId());
            jsonObjectAddress.put("name", name);
            jsonObjectAddress.put("telePhoneNo", phone);
            jsonObjectAddress.put("area", address);
            jsonObjectAddress.put("detailAddress", specificaddress);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadTalk: jsonObjectAddress--" + jsonObjectAddress.toString());
        // Posts the JSON string; the handler receives the raw reply bytes.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/OrderAddress/updateMyAddress", jsonObjectAddress.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObjectUpCarInfo---" + jsonObjectData.toString());
                    // getString throws when "returnCode" is absent, which falls through to the
                    // catch and the failure toast.
                    String returnCode = jsonObjectData.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)) {

                        Toast.makeText(AmendShippingAddressActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
                        // Returns result code 4 with an empty Intent, so the caller gets only the
                        // code and no data.
                        setResult(AmendShippingAddressActivity, new Intent());
                        finish();
                    } else if (TextUtils.equals("FAIL", returnCode)) {
                        // With "FAIL" and no usable "errMessage", nothing is shown to the user.
                        if (!jsonObjectData.isNull("errMessage")) {
                            String errMessage = jsonObjectData.getString("errMessage");
                            Toasts.showShort(AmendShippingAddressActivity.this, errMessage);
                        }
                    } else {
                        Toast.makeText(AmendShippingAddressActivity.this, "修改失败!", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    Toast.makeText(AmendShippingAddressActivity.this, "修改失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // The screen stays open after the toast, so the user can retry the update.
                Log.i(TAG, "onFailure: " + error.getMessage());
                Toast.makeText(AmendShippingAddressActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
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
