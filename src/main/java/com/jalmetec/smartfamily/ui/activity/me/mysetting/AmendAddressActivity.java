/*
 * Residence switching screen. It posts the user id to the address list endpoint, parses the reply
 * into the list the adapter shows, and on an item tap asks the user update model to switch to that
 * item's community and building. The list field is shared with the adapter, so each reply refills
 * it in place and then notifies the adapter. When the switch succeeds the screen sets its result
 * and closes; when it fails, the screen stays open and shows a toast.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.AmendAddressRVAdapter;
import com.jalmetec.smartfamily.bean.AmendAddressItemBean;
import com.jalmetec.smartfamily.ilistener.me.IUpdateUserInfoListener;
import com.jalmetec.smartfamily.model.me.UpdateUserInfoModel;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.i.onAmendAddressItemListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Choose my current residence among my verified ones; answers result code 3 when it changed. */
public class AmendAddressActivity extends BaseActivity implements IUpdateUserInfoListener {
    /**
     * Shared by reference with the adapter. Being final, it is cleared and refilled but never
     * replaced, so the adapter always sees the same list.
     */
    private final List<AmendAddressItemBean> dataList = new ArrayList<>();
    private AmendAddressRVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_address);
        setTitle("切换常住地址");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_amendaddress_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AmendAddressRVAdapter(dataList);
        adapter.setOnAmendAddressItemListener(new onAmendAddressItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes dataList directly, which is valid because the adapter draws
                // its rows from this same list.
                AmendAddressItemBean item = dataList.get(position);
                // The dialog cannot be cancelled, so the user waits for the update callback, which
                // closes it on both success and error.
                showLoadingDialog(false, "切换中...");
                new UpdateUserInfoModel(AmendAddressActivity.this).updateUserAddress(item.getCommunityId(), item.getBuildingId());
            }
        });
        recyclerView.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If this put fails, the body is sent as an empty object; the error is only printed.
            jsonObject.put("userId", MyApp.getMycontext().getUserInfoBean().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is posted; success and network failure both come back through the handler
        // below.
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.URL_MYSETTING_ADDRESSLIST, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject json = new JSONObject(new String(responseData));
                    // Only a returnCode of exactly OK counts as success; a missing code reads as
                    // empty text and leads to the fetch-failed toast.
                    if (TextUtils.equals("OK", json.optString("returnCode"))) {
                        // Gson maps the obj array to item beans; a missing obj makes getJSONArray
                        // throw JSONException, which leads to the load-error toast.
                        List<AmendAddressItemBean> list = new Gson().fromJson(json.getJSONArray("obj").toString(),
                                new TypeToken<List<AmendAddressItemBean>>() {
                                }.getType());
                        // Clearing before addAll replaces the rows, so a repeated load never
                        // duplicates addresses.
                        dataList.clear();
                        dataList.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(AmendAddressActivity.this, "获取地址失败!");
                    }
                } catch (JSONException e) {
                    ToastUtils.show(AmendAddressActivity.this, "数据加载错误!");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                ToastUtils.show(AmendAddressActivity.this, "网络连接失败!");
            }
        });
    }

    @Override
    public void onUpdateUserInfoSuccess() {
        closeLoadingDialog();
        // The code is set before finish so that it reaches the caller's onActivityResult.
        setResult(3);
        finish();
    }

    @Override
    public void onUpdateUserInfoError(String error) {
        closeLoadingDialog();
        ToastUtils.show(this, error);
    }
}
