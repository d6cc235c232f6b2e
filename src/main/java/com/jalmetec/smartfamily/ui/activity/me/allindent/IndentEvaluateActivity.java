/*
 * Shows the rating and text review for one order line, either as an editable form that posts a new
 * review or as a read-only view of the review already stored on the server. The intent supplies
 * the order line bean and the isclick flag. onCreate binds the views and picks the mode from that
 * flag, then initView locks or unlocks the widgets and, in read-only mode, fetches the saved
 * review. In edit mode the rating listener keeps level current, onClick checks level and text, and
 * requestData posts them. On an "OK" reply the activity returns result code 3 to its caller and
 * finishes.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.jalmetec.smartfamily.bean.IndentListItemBean;
import com.jalmetec.smartfamily.ui.view.MyRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

public class IndentEvaluateActivity extends BaseActivity {

    @Bind(R.id.rb_indentevaluate_grade)
    MyRatingBar rb_grade;
    @Bind(R.id.et_indentevaluate_evaluatecontent)
    EditText et_evaluatecontent;
    @Bind(R.id.btn_indentevaluate_comitevaluate)
    Button btn_evaluate;
    /**
     * Copy of the edit box text that initEdit takes just before validation; requestData sends this
     * copy, not the live box.
     */
    private String evaluatecontent;
    /**
     * Whole-star rating kept up to date by the rating listener; it stays 0 until the user rates,
     * and 0 blocks submission.
     */
    private int level;
    private static final String TAG = "sjc---------";
    private IndentListItemBean.OrderDetailVosBean orderDetailVosBean;
    /**
     * Result code reported to the starting screen after a successful post; IndentFragment treats
     * the same value 3 as a signal to reload its list from page 1.
     */
    private static final int APPLY_EVALUATE_RESULTCODE = 3;
    /**
     * True opens the editable form and false the read-only view; it comes from the isclick extra
     * and defaults to false.
     */
    private boolean isclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indent_evaluate);
        // The views must be bound before initView and initData touch them.
        ButterKnife.bind(this);
        // This bean supplies goodsType, goodsId and the order line id used by both requests.
        orderDetailVosBean = (IndentListItemBean.OrderDetailVosBean) getIntent().getSerializableExtra("orderDetailVosBean");
        isclick = getIntent().getBooleanExtra("isclick", false);
        if (isclick) {
            setTitle("评价");
        } else {
            setTitle("查看评价");
        }
        initView();
        initData();
    }

    private void initView() {
        // Edit mode unlocks the rating, the text box and the submit button. Read-only mode
        // disables them, hides the button with GONE so it takes no space, and starts loading the
        // saved review.
        if (isclick) {
            rb_grade.setClickable(true);
            et_evaluatecontent.setClickable(true);
            et_evaluatecontent.setEnabled(true);
            btn_evaluate.setClickable(true);
            btn_evaluate.setVisibility(View.VISIBLE);
        } else {
            rb_grade.setClickable(false);
            et_evaluatecontent.setClickable(false);
            et_evaluatecontent.setEnabled(false);
            btn_evaluate.setClickable(false);
            btn_evaluate.setVisibility(View.GONE);
            //联网获取评价数据
            requestEvaluateData();
        }
    }

    private void initEdit() {
        evaluatecontent = et_evaluatecontent.getText().toString();
    }

    private void initData() {
        rb_grade.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast truncates, so a half star such as 3.5 becomes 3 and 0.5 becomes 0,
                // which onClick rejects as unrated.
                level = (int) RatingCount;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound fields, so callbacks that arrive after this point see null
        // views.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick(R.id.btn_indentevaluate_comitevaluate)
    public void onClick() {
        // The rating is checked first, then the text. The button is disabled only when both pass,
        // so a second tap cannot post twice while the request is pending.
        if (level <= 0) {
            Toast.makeText(this, "请先进行评分!", Toast.LENGTH_SHORT).show();
        } else {
            initEdit();
            if (TextUtils.isEmpty(evaluatecontent)) {
                Toast.makeText(this, "评价内容不能为空!", Toast.LENGTH_SHORT).show();
            } else {
                btn_evaluate.setEnabled(false);
                requestData();
            }
        }
    }

    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Builds the review body from the order line bean, the stored user id, level and the
            // copied text; userType and commentType are sent as 0, and title is the user id plus a
            // fixed suffix.
            jsonObject.put("goodsType", orderDetailVosBean.getGoodsType());
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("goodsId", orderDetailVosBean.getGoodsId());
            jsonObject.put("title", SharePreferenceUtils.getAccessUserID() + "的评价");
            jsonObject.put("userType", 0);
            jsonObject.put("commentType", 0);
            jsonObject.put("level", level);
            jsonObject.put("content", evaluatecontent);
            jsonObject.put("orderDetailId", orderDetailVosBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Order/addOrderComment", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    String jsonstring = new String(responseBody);
                    JSONObject responseObject = new JSONObject(jsonstring);
                    String returnCode = responseObject.getString("returnCode");
                    // Only a returnCode of "OK" counts as success. Any other code, or a body that
                    // fails to parse, re-enables the button so the user can retry; the null check
                    // covers a view that was already unbound.
                    if (TextUtils.equals("OK", returnCode)) {
                        Toast.makeText(IndentEvaluateActivity.this, "评价成功!", Toast.LENGTH_SHORT).show();
                        setResult(APPLY_EVALUATE_RESULTCODE, new Intent());
                        finish();
                    } else {
                        Toast.makeText(IndentEvaluateActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        if (btn_evaluate != null) btn_evaluate.setEnabled(true);
                    }
                } catch (JSONException e) {
                    Toast.makeText(IndentEvaluateActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    if (btn_evaluate != null) btn_evaluate.setEnabled(true);
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(IndentEvaluateActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: error---" + error.getMessage());
                if (btn_evaluate != null) btn_evaluate.setEnabled(true);
            }
        });

    }

    private void requestEvaluateData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The lookup is keyed by the order line id alone.
            jsonObject.put("id", orderDetailVosBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Order/viewMyComment", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                Log.i(TAG, "onSuccess: responseData---" + new String(responseBody));
                try {
                    String jsonstring = new String(responseBody);
                    JSONObject responseObject = new JSONObject(jsonstring);
                    String returnCode = responseObject.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)){
                        JSONObject obj = responseObject.getJSONObject("obj");
                        String content = obj.getString("content");
                        // This local level shadows the field, so the loaded rating is only drawn
                        // on the bar and never reaches the level that onClick reads.
                        int level = obj.getInt("level");
                        // Stops here if the activity was destroyed and its views unbound before
                        // the reply arrived.
                        if (et_evaluatecontent == null || rb_grade == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(content)){
                            et_evaluatecontent.setHint(content);
                        }else{
                            et_evaluatecontent.setText(content);
                        }
                        rb_grade.setStar(level);
                    }else {
                        Toast.makeText(IndentEvaluateActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(IndentEvaluateActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // A failure in read-only mode only shows a toast, since there is no button to
                // restore.
                Toast.makeText(IndentEvaluateActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: error---" + error.getMessage());
            }
        });
    }
}
