/*
 * Fetches the user's credit detail list one page at a time and hands parsed CreaditsDetailBean
 * lists to an ICreaditsDetailView. requestData builds a JSON body from userId, the static PAGE
 * counter and ROWS, then posts it with this object as the response handler, so onSuccess or
 * onFailure runs for that request. The isLoadMore and isFirst flags are saved by requestData and
 * read back in onSuccess, so a second request sent before the first response arrives replaces the
 * flags that the first response will use. PAGE moves forward only after a page of items is handed
 * to the view.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.CreaditsDetailBean;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsDetailView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreaditsDetailModel extends TCHttpUtil.TCHttpResponseHandler {
    private static final String TAG = "sjc--------";
    private ICreaditsDetailView iCreaditsDetailView;
    private Gson gson;
    private boolean isLoadMore;
    private boolean isFirst;
    public static final int ROWS = 10;
    /**
     * The page counter is static, so every instance of this model shares it. It holds the next
     * page to request: it is reset to 1 for a refresh and incremented after each page is
     * delivered.
     */
    public static int PAGE = 1;

    public CreaditsDetailModel(ICreaditsDetailView iCreaditsDetailView) {
        this.iCreaditsDetailView = iCreaditsDetailView;
        gson = new Gson();
    }

    public void requestData(String userId, boolean isLoadMore, boolean isFirst) {
        this.isLoadMore = isLoadMore;
        this.isFirst = isFirst;
        // A refresh (isLoadMore false) restarts from page 1. A load-more keeps the current PAGE.
        // For example, after two delivered pages of 10 rows, PAGE is 3, and a load-more asks for
        // page 3.
        if (!this.isLoadMore) {
            PAGE = 1;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("page", PAGE);
            jsonObject.put("rows", ROWS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: 积分明细==" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://203.0.113.10:8081/h5Server/v1/Integral/getIntegralDetail", jsonObject.toString(), this);
    }

    @Override
    public void onSuccess(int statusCode, byte[] responseBody) {
        ArrayList<CreaditsDetailBean> dataList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            Log.i(TAG, "onSuccess: 积分明细--" + jsonObject.toString());
            String returnCode = jsonObject.getString("returnCode");
            if (TextUtils.equals("OK", returnCode)) {
                JSONObject object1 = jsonObject.getJSONObject("obj");
                Object object = object1.get("list");
                if (object instanceof JSONArray) {
                    JSONArray array = (JSONArray) object;
                    // On the first load, an empty list only reports no data. This branch does not
                    // call onStopRefresh.
                    if (isFirst && array.length() == 0) {
                        iCreaditsDetailView.onNoData();
                    } else {
                        // If PAGE is still 1, no page has been delivered since the last reset, so
                        // an empty list here means the refreshed screen has nothing to show.
                        if (PAGE == 1 && array.length() == 0) {
                            //表明app页面初始化加载数据为空
                            iCreaditsDetailView.onNoData();
                            iCreaditsDetailView.onStopRefresh();
                        } else {
                            iCreaditsDetailView.onStopRefresh();
                            if (isLoadMore && array.length() == 0) {
                                iCreaditsDetailView.onCreaditsDetailSuccess(null);
                            }
                            // Each array element is converted back to a JSON string and mapped to
                            // a bean by Gson, keeping the server's order.
                            for (int i = 0; i < array.length(); i++) {
                                CreaditsDetailBean creaditsDetailBean = gson.fromJson(array.get(i).toString(), CreaditsDetailBean.class);
                                dataList.add(creaditsDetailBean);
                            }
                            iCreaditsDetailView.onCreaditsDetailSuccess(dataList);
                            // The increment happens only after the view has received the list, so
                            // the next load-more asks for the following page.
                            PAGE++;
                        }
                    }

                }
            } else {
                iCreaditsDetailView.onStopRefresh();
                iCreaditsDetailView.onCreaditsDetailError("获取数据失败!");
            }
        } catch (JSONException e) {
            // Malformed JSON, or a missing returnCode, obj or list, lands here and is reported
            // like a server error.
            iCreaditsDetailView.onStopRefresh();
            iCreaditsDetailView.onCreaditsDetailError("数据加载异常!");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
        Log.i(TAG, "onFailure:积分明细 ---" + error.getMessage());
        iCreaditsDetailView.onStopRefresh();
        iCreaditsDetailView.onCreaditsDetailError("网络连接失败!");
    }
}
