/*
 * Sends HTTP requests through xUtils and turns the JSON reply into a callback result. The shorter
 * query_Map overloads all funnel into the one taking isToast, method and headers, defaulting to
 * GET, no headers and toasting on. The reply is parsed with Gson: a kicked-off or timed-out
 * session shows a dialog instead of calling back, a success flag passes the business object to
 * onSuccess, and anything else reaches onFailed, optionally after a toast. One shared helper keeps
 * the most recent Context for those dialogs and toasts.
 */
package mellario.net;

import android.content.Context;

import mellario.entity.JResponseUtilEntity;
import mellario.utils.AlertDialogFactory;
import mellario.utils.DialogSureCallback;
import mellario.utils.SToastUtil;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class JHttpHelperCustom {
    private static JHttpHelperCustom helper;

    private Context mContext;

    private JHttpHelperCustom(Context context) {
        this.mContext = context;

    }

    /**
     * Not synchronized; each call overwrites the stored context, so dialogs and toasts from a
     * request still pending use whichever Context asked last.
     */
    public static JHttpHelperCustom getInstance(Context context) {

        if (null == helper) {
            helper = new JHttpHelperCustom(context);
        }

        helper.mContext = context;

        return helper;
    }


    //get请求
    public void query_Map(String uri, Map<String, String> map, final JHttpCallbackCustom callback) {
        query_Map(true, HttpMethod.GET, uri, null, map, callback);
    }

    //get请求
    public void query_Map(boolean isToast, String uri, Map<String, String> map, final JHttpCallbackCustom callback) {
        query_Map(isToast, HttpMethod.GET, uri, null, map, callback);
    }

    //指定请求方式
    public void query_Map(HttpMethod method, String uri, Map<String, String> headers,
                          Map<String, String> map, final JHttpCallbackCustom callback) {

        query_Map(true, method, uri, headers, map, callback);
    }

    //指定请求方式
    public void query_Map(final boolean isToast, HttpMethod method, String uri, Map<String, String> headers,
                          Map<String, String> map, final JHttpCallbackCustom callback) {
        RequestParams params = new RequestParams(uri);
        // Headers and body parameters are both optional; a null or empty map adds nothing.
        if (headers != null && !headers.isEmpty()) {
            Iterator iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> mapentry = (Map.Entry<String, String>) iterator.next();
                String key = mapentry.getKey();
                String value = mapentry.getValue();
                params.addHeader(key, value);
            }
        }


        if (map != null && !map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> mapentry = (Map.Entry<String, String>) iterator.next();
                String key = mapentry.getKey();
                String value = mapentry.getValue();
                params.addBodyParameter(key, value);
            }
        }

        x.http().request(method, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                // A reply that Gson parses to null, such as an empty body, produces no callback at
                // all.
                JResponseUtilEntity response = gson.fromJson(s, JResponseUtilEntity.class);
                if (null != response) {
                    String message = response.getMessage();
                    // These two messages end in the logout dialog, whose confirm button does
                    // nothing, and the caller's callback never fires.
                    if ("kicked_offline".equals(message) || "session_timeout".equals(message)) {//session过期|| 责令不能登录
                        AlertDialogFactory.creatAlertDialog(mContext, "下线通知", "您的帐号在另一地点登录，您被迫下线。"
                                + "如果这不是您本人操作，那么您的密码很可能已经泄漏。建议您修改密码。", new DialogSureCallback() {
                            @Override
                            public void sure() {
                            }
                        });

                    } else {
                        if (response.isSuccess()) {//回执正常
                            callback.onSuccess(response.getBusObject());
                        } else {
                            // isToast only controls the toast; onFailed still receives the error
                            // message.
                            if (isToast)
                                SToastUtil.toast(mContext, response.getErrorMessage());
                            callback.onFailed(response.getErrorMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Transport errors pass only the throwable's message, which may be null, to
                // onFailed.
                callback.onFailed(throwable.getMessage());
            }

            // Cancellation and completion are ignored, so a cancelled request never reaches the
            // callback.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
