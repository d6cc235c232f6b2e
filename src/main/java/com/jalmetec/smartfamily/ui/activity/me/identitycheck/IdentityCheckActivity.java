/*
 * Lists the current user's identity audit records for their community and lets the user open one
 * or add a new one. requestData empties dataList and posts the user and community ids read from
 * SharePreferenceUtils. When the reply's returnCode is OK, it fills the list from the obj array.
 * Tapping a row opens IdentityDetailActivity with that record. The right title button starts
 * AddIdentityCheckActivity for a result, and a returned IDENTITYCHECK_ADDCHECK_RESULTCODE triggers
 * a fresh load.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.jalmetec.smartfamily.adapter.IdentityCheckLVAdapter;
import com.jalmetec.smartfamily.bean.IdentityCheckListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentityCheckActivity extends BaseActivity {

    @Bind(R.id.lv_identitycheck_list)
    ListView lv_list;

    private Gson gson;
    /**
     * Request code for the add screen. onActivityResult compares only the result code, not this
     * value.
     */
    public static final int IDENTITYCHECK_ADDCHECK_REQUESTCODE = 0;
    public static final int IDENTITYCHECK_ADDCHECK_RESULTCODE = 1;
    private IdentityCheckLVAdapter adapter;
    /**
     * Shared with the adapter and filled in place by each successful reply.
     */
    private List<IdentityCheckListBean> dataList;
    private static final String TAG = "sjc-----------";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_check);
        ButterKnife.bind(this);
        setTitle("身份审核");
        isrightshow(true);

        dataList = new ArrayList<>();
        gson = new Gson();

        // isrightshow(true) above turns on the right title button, and this sets its add icon.
        iv_right_icom.setBackgroundResource(R.mipmap.ic_tianjia);
        // requestData runs before initData creates the adapter, so its early notify is guarded by
        // the null check.
        requestData();

        initData();
    }

    private void initData() {
        adapter = new IdentityCheckLVAdapter(dataList);
        lv_list.setAdapter(adapter);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The whole bean is passed as an extra. putExtra accepts it, so
                // IdentityCheckListBean is Serializable or Parcelable.
                startActivity(new Intent(IdentityCheckActivity.this,IdentityDetailActivity.class)
                        .putExtra("identityCheckListBean", dataList.get(position)));
            }
        });
    }

    @Override
    protected void rightBtnClick() {
        startActivityForResult(new Intent(this, AddIdentityCheckActivity.class),IDENTITYCHECK_ADDCHECK_REQUESTCODE);
    }

    /**
     * 获取身份验证数据
     */
    private void requestData() {
        // Clearing first means a reload after a record is added replaces the list instead of
        // duplicating it.
        dataList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: requestData"+jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://203.0.113.22:8081/h5Server/v1/User/getUserAuditList", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--"+jsonObject.toString());
                String returnCode = jsonObject.optString("returnCode");

                // Any other returnCode, including a missing one, shows the load-error toast and
                // leaves the list empty.
                if (TextUtils.equals("OK", returnCode)) {
                    try {
                        // obj is read only when it is a JSON array. An OK reply whose obj is an
                        // object or null leaves the list empty and shows no message.
                        Object objObj = jsonObject.get("obj");
                        if (objObj instanceof JSONArray) {
                            JSONArray obj = (JSONArray) objObj;
                            for (int i = 0; i < obj.length(); i++) {
                                IdentityCheckListBean identityCheckListBean = gson.fromJson(obj.getJSONObject(i).toString(), IdentityCheckListBean.class);
                                dataList.add(identityCheckListBean);
                            }
                            adapter.notifyDataSetChanged();

                        }
                    } catch (JSONException e) {
                        Toast.makeText(IdentityCheckActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    //数据异常
                    Toast.makeText(IdentityCheckActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Log.i(TAG, "onFailure: msg--"+msg);
                Toast.makeText(IdentityCheckActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is compared and requestCode is ignored, so any result of 1 returned
        // to this activity reloads the list.
        if (resultCode == IDENTITYCHECK_ADDCHECK_RESULTCODE){
            //添加成功后重新加载数据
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
