/*
 * Searches communities by name and flattens the server's letter-grouped reply into one list for
 * the listener. The reply's obj maps capital letters to arrays of communities. Each entry is
 * deserialized with Gson into a ChooseCommunityListBean tagged with its group letter, and the
 * finished list goes to onSuccess. A non-OK code, bad JSON or a network failure goes to onError
 * instead.
 */
package com.jalmetec.smartfamily.model.me.identitycheck;

import android.text.TextUtils;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;
import com.jalmetec.smartfamily.ilistener.me.identitycheck.IGetAllCommunityListListener;
import com.jalmetec.smartfamily.model.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllCommuntityModel extends BaseModel {
    private IGetAllCommunityListListener listener;

    public GetAllCommuntityModel(IGetAllCommunityListListener listener) {
        this.listener = listener;
    }

    /**
     * @param communityname 小区名字
     */
    public void getAllCommunityList(String communityname) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The name is sent as communityName without trimming or an empty check.
            jsonObject.put("communityName", communityname);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/User/getCommunitysByParam", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtil.d("json==" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String returnCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)) {
                        List<ChooseCommunityListBean> list = new ArrayList<ChooseCommunityListBean>();
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        // Only these 26 uppercase keys are read, in A to Z order, so the list
                        // comes out grouped and ordered by letter; any other key in obj is
                        // ignored.
                        String[] letter = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
                                "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
                                "Y", "Z"};
                        for (int i = 0; i < letter.length; i++) {
                            String key = letter[i];
                            // isNull is true for both a missing key and an explicit JSON null, so
                            // letters with no communities are skipped without throwing.
                            if (!obj.isNull(key)) {
                                JSONArray array = obj.getJSONArray(key);
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject jsonObject1 = array.getJSONObject(j);
                                    ChooseCommunityListBean chooseCommunityListBean = gson.fromJson(jsonObject1.toString(), ChooseCommunityListBean.class);
                                    // The group letter comes from the key and not from the item,
                                    // so, for example, every entry in the array under B gets
                                    // firstLetter B.
                                    chooseCommunityListBean.setFirstLetter(key);
                                    list.add(chooseCommunityListBean);
                                }
                            }
                        }
                        // An OK reply that has none of the letter keys yields an empty list, which
                        // is still reported as a success.
                        listener.onSuccess(list);
                    } else {
                        listener.onError("获取小区列表失败!");
                    }
                } catch (JSONException e) {
                    // A malformed entry anywhere aborts the whole list, so the listener gets
                    // onError and no partial results.
                    listener.onError("获取小区列表失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                LogUtil.d("error==" + error.getMessage());
                listener.onError("网络连接失败!");
            }
        });
    }
}
