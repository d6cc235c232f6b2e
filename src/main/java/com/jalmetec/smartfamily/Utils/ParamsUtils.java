/*
 * Builds xUtils RequestParams for one URL with the headers and JSON body the server expects. Each
 * instance owns a single RequestParams created in the constructor. addHeader, request and
 * Addrequest each add a "system" header with fixed version, login type and client OS fields, plus
 * the "sid" session header from LoginUserManager. The last two also put a JSON string into the
 * "params" body field. putResidential supplies the community and user fields for both bodies, read
 * from ResidentialManager at call time.
 */
package com.jalmetec.smartfamily.Utils;

import android.util.Log;

import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Params请求封装
 */
public class ParamsUtils {


    /**
     * Every builder method returns this same object, so callers may use either the return value or
     * getParams.
     */
    private RequestParams params;

    public RequestParams getParams() {
        return params;
    }

    public ParamsUtils(String url) {
        params = new RequestParams(url);
    }

    public RequestParams addHeader() {
        String sys = "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}";
        params.addHeader("system", sys);
        params.addHeader("sid", LoginUserManager.getInstance().getSid());

        return params;
    }

    public RequestParams request() {
        String sys = "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}";
        params.addHeader("system", sys);
        params.addHeader("sid", LoginUserManager.getInstance().getSid());

        JSONObject jsonObject = new JSONObject();
        try {
            putResidential(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If no community is selected, putResidential adds nothing and the body is the empty
        // object "{}".
        params.addBodyParameter("params", jsonObject.toString());
        return params;
    }

    /**
     * Residential fields are put first and the caller's entries afterwards. So a map key such as
     * "communityId" replaces the value putResidential wrote.
     */
    public RequestParams Addrequest(HashMap<String, String> param, boolean isString) {

        if (isString) {

            String sys = "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}";
            params.addHeader("system", sys);
            params.addHeader("sid", LoginUserManager.getInstance().getSid());

            JSONObject jsonObject = new JSONObject();
            try {

                putResidential(jsonObject);

                for (String key : param.keySet()) {
                    String value = param.get(key);
                    jsonObject.put(key, value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            params.addBodyParameter("params", jsonObject.toString());

        } else {

            String sys = "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}";
            params.addHeader("system", sys);
            params.addHeader("sid", LoginUserManager.getInstance().getSid());

            JSONObject jsonObject = new JSONObject();
            try {

                putResidential(jsonObject);

                for (String key : param.keySet()) {
                    String value = param.get(key);
                    // For "42" the body gets the number 42 rather than the string "42".
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // value such as "1.5". That exception is unchecked, so the JSONException
                    // handler does not catch it and it reaches the caller.
                    int intValue = Integer.parseInt(value);
                    jsonObject.put(key, intValue);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            params.addBodyParameter("params", jsonObject.toString());

            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("params", jsonObject.toString());
                Log.i("atg", "params==" + jsonObject1.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        return params;
    }

    /**
     * Puts the current community's ids and the user name, only once both the community id and
     * its binding id are known.
     */
    private void putResidential(JSONObject jsonObject) throws JSONException {
        ResidentialManager residentialManager = ResidentialManager.getInstance();
        if (residentialManager.getCommunityId() != null && residentialManager.getAppBindId() != null) {
            // Both ids are parsed to int, so a non-numeric stored id throws NumberFormatException
            // out of this method and out of the builder that called it.
            jsonObject.put("communityId", Integer.parseInt(residentialManager.getCommunityId()));
            jsonObject.put("companyCode", residentialManager.getCompanyCode());
            jsonObject.put("areaId", residentialManager.getAreaId());
            jsonObject.put("appBindId", Integer.parseInt(residentialManager.getAppBindId()));
            jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
        }
    }

}
