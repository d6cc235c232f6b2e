/*
 * Shows the details of one door-opening record. onCreate takes the OpenDoorLogBean passed by the
 * list screen and keeps its record id. initView looks up the text and image views, and request
 * then posts that id. On a successful reply the parsed OpenRecordDetailsBean is stored, and
 * initalData fills the views with time, device name, content, image and an opening-mode label.
 * initView has to run before request so the views exist when the reply arrives.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.adapter.OpenRecordDetailsAdapter;
import com.jalmetec.smartfamily.bean.OpenDoorLogBean;
import com.jalmetec.smartfamily.bean.OpenRecordDetailsBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OpenRecordDetailsActivity extends BaseActivity {

    private TextView tv__time;
    private TextView tv__door;
    private TextView tv__relevant;
    private TextView tv__mode;
    private ImageView imgview;
    /**
     * Identifies the record on the server; it is the only request parameter built here.
     */
    private int recordId;
    private OpenRecordDetailsAdapter openRecordDetailsAdapter;
    private OpenRecordDetailsBean openRecordDetailsBean;
    private ImageView imgScreenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_record_details);
        ButterKnife.bind(this);
        setTitle("开门记录详情");
        Bundle extras = getIntent().getExtras();
        // The extras must hold an OpenDoorLogBean under this key; the list screen puts one there
        // when it starts this activity.
        OpenDoorLogBean openDoorLogBean = (OpenDoorLogBean) extras.getSerializable("openDoorLogBean");
        recordId = openDoorLogBean.getRecordId();
        initView();
        request();
    }

    private void request() {
        ParamsUtils paramsUtils = new ParamsUtils("https://manager.example/community.manage-app/communityClient/app/openDoorDetailLog");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("recordId", recordId + "");
        RequestParams params = paramsUtils.Addrequest(hashMap, false);
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Log.i("sjc----------", "开门详情==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    // When success is false nothing is shown, and the views keep whatever the
                    // layout gives them.
                    if (success) {
                        String busObject = jsonObject.getString("busObject");
                        JSONObject object = new JSONObject(busObject);
                        openRecordDetailsBean = gson.fromJson(object.toString(), OpenRecordDetailsBean.class);
                        // initalData runs inside the callback, after openRecordDetailsBean is set,
                        // because it reads that field.
                        initalData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------", "开门详情JSONException" + e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("sjc----------", "开门详情===" + ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("sjc----------", "开门详情" + cex);
            }

            // This screen keeps no loading state, so there is nothing to reset when the call ends.
            @Override
            public void onFinished() {
            }
        });
    }

    private void initalData() {
        tv__time.setText(openRecordDetailsBean.getHappenTime());    //发生时间
        String content = openRecordDetailsBean.getContent();    //内容
        String gatewayName = openRecordDetailsBean.getGatewayName(); //设备地址
        tv__door.setText(gatewayName);
        // Glide loads the record's file into imgview and shows the placeholder image when loading
        // fails.
        Glide.with(this)
                .load(openRecordDetailsBean.getFile())
                .error(R.mipmap.im_zhanwei01)
                .into(imgview);
        int type = openRecordDetailsBean.getType();   //1是门禁卡 ，2是紧急密码 ,3是密码, 4是APP  5是人脸
        // The label is picked by type code; a code outside 1 to 5 leaves tv__mode unchanged.
        if (type == 1) {     //刷卡

            tv__mode.setText("刷卡");
        } else if (type == 2) {     //紧急密码
            tv__mode.setText("紧急密码");
        } else if (type == 3) {     //一次性密码
            tv__mode.setText("一次性密码");
        } else if (type == 4) {     //呼叫APP
            tv__mode.setText("呼叫APP开门");
        } else if (type == 5) {     //人脸
            tv__mode.setText("人脸开门");
        }
        tv__relevant.setText(content);
    }


    /**
     * Views are looked up by id here rather than through binding, so this must run after
     * setContentView and before any reply reaches initalData.
     */
    private void initView() {
        tv__time = (TextView) findViewById(R.id.tv__time);
        tv__door = (TextView) findViewById(R.id.tv__door);
        tv__relevant = (TextView) findViewById(R.id.tv__relevant);
        tv__mode = (TextView) findViewById(R.id.tv__mode);
        imgview = (ImageView) findViewById(R.id.imgview);

    }
}
