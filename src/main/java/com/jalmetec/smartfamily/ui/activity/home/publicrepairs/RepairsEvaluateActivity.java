/*
 * Lets the user rate a repair and submit the rating. Three star bars start at 5, and each change
 * is truncated to an int and written into responseSpeed, serviceQuality and serviceAttitude. The
 * submit tap checks that each score is above 0 and that the text box is not empty. requestData
 * then posts the scores, the text, the user id and the record id from the taskLogsId extra. An OK
 * reply sets result code GOTOEVALUATERESULTCODE and finishes; any other outcome leaves the screen
 * open with a toast so the user can submit again.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.view.MyRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户维修评价的 activity
 */
public class RepairsEvaluateActivity extends BaseActivity {
    @Bind(R.id.rb_evaluate_grade)
    MyRatingBar rb_grade;
    @Bind(R.id.et_repairs_evaluatecontent)
    EditText et_evaluatecontent;
    @Bind(R.id.rb_service_quality)
    MyRatingBar rbServiceQuality;
    @Bind(R.id.rb_service_attitude)
    MyRatingBar rbServiceAttitude;
    /**
     * The scores live in these fields, not in the bars: the bar listeners keep them in step, and
     * requestData sends them.
     */
    private int responseSpeed=5;//响应速度（默认为5）
    private int serviceQuality=5;//服务质量 (默认为5)
    private int serviceAttitude=5;//服务态度 (默认为5)
    private String evaluatecontent;//评价的内容
    private static final String TAG = "sjc---------";
    /**
     * Null when the starting intent has no taskLogsId extra; JSONObject.put with a null value
     * leaves historyId out of the body.
     */
    private String taskLogsId;//作为historyId提交的记录id
    /**
     * Passed to setResult after an OK reply, so the caller can tell the submission was accepted.
     */
    public static final int GOTOEVALUATERESULTCODE = 1;//评价成功返回的结果码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_evaluate);
        ButterKnife.bind(this);
        setTitle("用户评价");
        taskLogsId=getIntent().getStringExtra("taskLogsId");
        initData();
    }

    private void initEdit() {
        // Reads the box at submit time; only the value read here is validated and sent.
        evaluatecontent=et_evaluatecontent.getText().toString();
    }

    //初始化数据，并监听数据
    private void initData() {
        // The bars start at the same values as the fields, so an untouched bar matches what is
        // sent.
        rb_grade.setStar(responseSpeed);
        rbServiceQuality.setStar(serviceQuality);
        rbServiceAttitude.setStar(serviceAttitude);
        rb_grade.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates: a rating of 3.5 is stored as 3 and 0.5 as 0, which onClick
                // then rejects.
                responseSpeed=(int)ratingCount;
            }
        });
        rbServiceQuality.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                serviceQuality=(int)ratingCount;
            }
        });
        rbServiceAttitude.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                serviceAttitude=(int)ratingCount;
            }
        });
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }


    @OnClick(R.id.btn_reqairs_comitevaluate)
    public void onClick() {
        //首先判断三个是不是都有分数
        if (responseSpeed<=0){
            Toast.makeText(this, "请先进行评分!", Toast.LENGTH_SHORT).show();
        }else {
            if (serviceQuality<=0){
                Toast.makeText(this, "请先进行评分!", Toast.LENGTH_SHORT).show();
            }else {
                if (serviceAttitude<=0){
                    Toast.makeText(this, "请先进行评分!", Toast.LENGTH_SHORT).show();
                }else {
                    initEdit();//读取编辑框的评价内容
                    //判断一下edit编辑框里面的内容是不是为空
                    if (TextUtils.isEmpty(evaluatecontent)) {
                        Toast.makeText(this, "评价内容不能为空!", Toast.LENGTH_SHORT).show();
                    } else {
                        //所有的状态都已经OK了，  将数据提交给服务器
                        requestData();
                    }
                }
            }
        }

    }

    private void requestData() {
        // For example, untouched bars and the text ok send responseSpeed 5, serviceQuality 5,
        // serviceAttitude 5 and content ok.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("historyId",taskLogsId);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("responseSpeed",responseSpeed);
            jsonObject.put("serviceQuality",serviceQuality);
            jsonObject.put("serviceAttitude",serviceAttitude);
            jsonObject.put("content",evaluatecontent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---"+jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Complain/submitEvaluate", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                Log.i(TAG, "onSuccess: responseData---"+new String(responseData));
                try {
                    JSONObject jsonObject=new JSONObject(new String(responseData));
                    String responseCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK",responseCode)){
                        // An empty Intent is enough, since the caller only receives the result
                        // code.
                        setResult(GOTOEVALUATERESULTCODE,new Intent());//设置返回的结果码
                        Toast.makeText(RepairsEvaluateActivity.this, "评价成功!", Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        // Any other returnCode, or a reply without returnCode caught below, leaves
                        // the screen open for another try.
                        Toast.makeText(RepairsEvaluateActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(RepairsEvaluateActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(RepairsEvaluateActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: error---"+error.getMessage());
            }
        });
    }

}
