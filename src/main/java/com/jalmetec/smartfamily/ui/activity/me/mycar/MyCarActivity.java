/*
 * Lists registered cars for the user id read from SharePreferenceUtils. requestData posts that id
 * as createUser to a registration-list endpoint and parses each element of the reply's obj array
 * into a MyCarListItemBean with Gson. It appends the beans to dataList, which the adapter reads by
 * reference. The right toolbar button starts AddCarActivity for a result, and onActivityResult
 * reloads the whole list when the add or detail result code comes back.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.MyCarLVAdapter;
import com.jalmetec.smartfamily.bean.MyCarListItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCarActivity extends BaseActivity {

    @Bind(R.id.lv_mycar_list)
    ListView lv_list;

    /**
     * onActivityResult tests only the two result codes, never these request codes. The detail
     * result value 0x0004 matches the constant declared in CarDetailActivity.
     */
    public static final int MYCAR_ADDCAR_REQUSETCODE = 0X0000;
    public static final int MYCAR_ADDCAR_RESULTCODE = 0X0001;
    public static final int MYCAR_CARDETAIL_REQUSETCODE = 0X0003;
    public static final int MYCAR_CARDETAIL_RESULTCODE = 0X0004;

    private MyCarLVAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<MyCarListItemBean> dataList;
    private static final String TAG = "sjc-----------";
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        ButterKnife.bind(this);
        setTitle("我的车辆");
        gson = new Gson();
        dataList = new ArrayList<>();
        isrightshow(true);
        iv_right_icom.setBackgroundResource(R.mipmap.ic_tianjia);
        adapter = new MyCarLVAdapter(dataList, this);
        lv_list.setAdapter(adapter);

        requestData();
    }

    private void requestData() {
        // Clearing first makes every reload replace the list instead of appending to it. The
        // screen shows an empty list while the request is in flight.
        dataList.clear();
        adapter.notifyDataSetChanged();
        JSONObject jsonObject = new JSONObject();
        // If put throws, the stack trace is printed and the request still goes out without
        // createUser.
        try {
            jsonObject.put("createUser",SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: updatePwd"+jsonObject.toString());

        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(),"https://203.0.113.10:8081/h5Server/v1/Car/queryRegistrationList", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                String returnCode = jsonObject.optString("returnCode");
                // Only a returnCode of exactly OK counts as success. Any other or missing value
                // shows the load-error toast.
                if (TextUtils.equals("OK", returnCode)) {
                    try {
                        // A missing obj key makes get throw JSONException, which shows the same
                        // toast. An obj that is present but not an array adds nothing and shows no
                        // message.
                        Object objObj = jsonObject.get("obj");
                        if (objObj instanceof JSONArray) {
                            JSONArray obj = (JSONArray)objObj;
                            for (int i =0; i<obj.length(); i++){
                                // Each element is turned back into a string and parsed by Gson, so
                                // bean fields are filled by matching the JSON keys.
                                MyCarListItemBean myCarListItemBean = gson.fromJson(obj.getJSONObject(i).toString(), MyCarListItemBean.class);
                                dataList.add(myCarListItemBean);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(MyCarActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(MyCarActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(MyCarActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }

    @Override
    protected void rightBtnClick() {
        startActivityForResult(new Intent(this, AddCarActivity.class), MYCAR_ADDCAR_REQUSETCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Because the request code is not checked, any child screen returning either result code
        // triggers a reload. super is still called afterwards in every case.
        if (resultCode == MYCAR_ADDCAR_RESULTCODE ||
        resultCode == MYCAR_CARDETAIL_RESULTCODE){
            requestData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
