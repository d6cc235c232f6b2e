/*
 * Shows the detail of one repair request, identified by the "id" extra, and lets the user go on to
 * rate a completed job. onCreate binds the views, sets up two horizontal image lists and calls
 * requestData, which posts the id and fills the screen from the JSON reply. Only the first task
 * log decides the status: finishStatus 1 shows the handling section through visiblewidget, and
 * anything else hides it through gonewidget. The two image lists are shared with their adapters,
 * so the code fills them in place and notifies. After a successful evaluation, onActivityResult
 * empties them and requests the data again.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.RepairsDetailRVAdapter;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.view.MyRatingBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报修详情模块
 */
public class RepairsDetailActivity extends BaseActivity {

    /**
     * Log tag used by every Log.i call in this class.
     */
    private static final String TAG = "dev------";

    @Bind(R.id.tv_repairsdetail_title)
    TextView tv_title;//主题
    @Bind(R.id.tv_repairsdetail_detailcontent)
    TextView tv_detailcontent;//内容详情
    @Bind(R.id.rv_repairsdetail_attachments)
    RecyclerView rv_attachments;//附件
    @Bind(R.id.tv_repairsdetail_finishStatus)
    TextView tv_finishStatus;//完成状态


    //工作人员信息
    @Bind(R.id.tv_reqairsdetail_name)
    TextView tv_name;//名字
    @Bind(R.id.tv_reqairsdetail_idCardNo)
    TextView tv_idCardNo;//工号
    @Bind(R.id.tv_reqairsdetail_phone)
    TextView tv_phone;//电话
    @Bind(R.id.rl_userEmployeeInfo)
    RelativeLayout rlUserEmployeeInfo;

    //处理结果
    @Bind(R.id.tv_reqairsdetail_dealtime)
    TextView tv_dealtime;//处理时间
    @Bind(R.id.rl_reqairsdetail_dealtime)
    RelativeLayout rlReqairsdetailDealtime;
    @Bind(R.id.tv_reqairsdetail_dealcontenttitle)
    TextView tvReqairsdetailDealcontenttitle;
    @Bind(R.id.tv_reqairsdetail_dealcontent)
    TextView tv_dealcontent;//处理内容
    @Bind(R.id.rv_repairsdetail_dealattachments)
    RecyclerView rv_dealattachments;
    /**
     * Separator line that is shown and hidden together with the handling-result section.
     */
    @Bind(R.id.v_line)
    View vLine;

    @Bind(R.id.tv_address)
    TextView tv_address;//家庭住址


    @Bind(R.id.user_img)
    ImageView imageView;
    @Bind(R.id.baoxiu_type)
    TextView baoxiu_type;

    @Bind(R.id.tv_reqairsdetail_userevaluate)
    TextView tvReqairsdetailUserevaluate;//用户评价
    @Bind(R.id.tv_reqairsdetail_evaluatecontent)
    TextView tv_evaluatecontent;//用户评价的内容
    @Bind(R.id.btn_reqairsdetail_goevaluate)
    Button btn_goevaluate;//去评价按钮

    @Bind(R.id.tv_name)
    TextView tv_username;//用户名
    private MyApp myApp;//全局变量
    private UserInfoBean userInfoBean;//用户基本信息
    /**
     * Defaults to 0 when the launching intent carries no "id" extra; it is sent unchanged as the
     * only key of the request body.
     */
    private int id;//传递给详情页接口的参数

    /**
     * Passed to startActivityForResult; onActivityResult checks only the result code, not this
     * value.
     */
    public static final int GOTOEVALUATEREQUESTCODE = 0;//去评价界面的请求码
    /**
     * A result code equal to 1 from the evaluation screen triggers a full reload of this page.
     */
    public static final int GOTOEVALUATERESULTCODE = 1;//去评价界面的响应码

    /**
     * The adapter holds this same list object, so entries are added or cleared here and then
     * notifyDataSetChanged is called; replacing the list would disconnect it from the adapter.
     */
    private ArrayList<String> attachmentsList;//附件图片列表
    private ArrayList<String> dealattachmentsList;//处理的附件图片列表

    private RepairsDetailRVAdapter attachmentsAdapter;
    private RepairsDetailRVAdapter dealattachmentsAdapter;

    /**
     * Stays "" until a reply with finishStatus 1 is parsed; onClick sends whatever value it holds
     * at the time of the click.
     */
    private String taskLogsId = "";//当前父任务下的第一个子条目的对应 id(为了评价处理结果传递给下个页面)

    //评论星级
    @Bind(R.id.rb_evaluate_grade)
    MyRatingBar rbEvaluateGrade;//服务回应及时程度
    @Bind(R.id.rb_service_quality)
    MyRatingBar rbServiceQuality;//服务质量

    @Bind(R.id.rb_service_attitude)
    MyRatingBar rbServiceAttitude;//服务态度
    @Bind(R.id.rb_evaluate_grade_layout)
    LinearLayout rbEvaluateGradeLayout;
    @Bind(R.id.rb_service_quality_layout)
    LinearLayout rbServiceQualityLayout;
    @Bind(R.id.rb_service_attitude_layout)
    LinearLayout rbServiceAttitudeLayout;

    /**
     * The order of steps matters: views must be bound and both lists created before initData,
     * because initData hands the lists to adapters and attaches them to bound RecyclerViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_detail);
        ButterKnife.bind(this);
        setTitle("报修详情");
        attachmentsList = new ArrayList<>();
        dealattachmentsList = new ArrayList<>();
        id = getIntent().getIntExtra("id", 0);
        initData();
        setUserInfo();
    }

    /**
     * Fills the header from the user stored on MyApp; it assumes getUserInfoBean returns a
     * non-null bean.
     */
    private void setUserInfo() {
        myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        // The stored photo path is appended to a fixed host prefix; when loading fails, Glide
        // shows the im_headzw placeholder.
        String img_url = userInfoBean.getPhoto();
        //显示图片
        Glide.with(MyApp.getMycontext())
                .load("https://203.0.113.10:8888/" + img_url)  //图片的路径
                .error(R.mipmap.im_headzw)//当加载错误时的图片
                .into(imageView); //图片要显示的地方
        String buildingName = userInfoBean.getBuildingName();

        String communityName = userInfoBean.getCommunityName();

        String Name = userInfoBean.getUserNickName();
        // The address is "--:--" only when both parts are empty. Otherwise an empty part becomes
        // "", so community "A" with no building shows "A-", and building "3" alone shows "-3".
        if (TextUtils.isEmpty(communityName) && TextUtils.isEmpty(buildingName)) {
            tv_address.setText("--:--");
        } else {
            tv_address.setText((TextUtils.isEmpty(communityName) ? "" : communityName) + "-" + (TextUtils.isEmpty(buildingName) ? "" : buildingName));

        }
        //判断用户名为空 再设置
        if (TextUtils.isEmpty(Name)) {
            tv_username.setText("--:--");

        } else {
            tv_username.setText(Name);
        }

    }

    /**
     * Prepares both image lists and their click handlers, and starts the detail request.
     */
    private void initData() {

        //设置RatingBar不可点击
        rbEvaluateGrade.setClickable(false);
        rbServiceQuality.setClickable(false);
        rbServiceAttitude.setClickable(false);

        attachmentsAdapter = new RepairsDetailRVAdapter(RepairsDetailActivity.this, attachmentsList);
        dealattachmentsAdapter = new RepairsDetailRVAdapter(RepairsDetailActivity.this, dealattachmentsList);
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RepairsDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(RepairsDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_attachments.setLayoutManager(linearLayoutManager);
        rv_attachments.setAdapter(attachmentsAdapter);
        rv_dealattachments.setLayoutManager(linearLayoutManager1);
        rv_dealattachments.setAdapter(dealattachmentsAdapter);
        requestData();//请求网络数据

        // A tap opens RepairsPhotoActivity with the tapped position and the whole list, so that
        // screen can start at the chosen image; the deal-image handler below does the same with
        // its own list.
        attachmentsAdapter.setOnRepairsPhotoItemClickListener(new onRepairsPhotoItemListener() {
            @Override
            public void itemOnclick(View v, int position) {
                Intent intent = new Intent(RepairsDetailActivity.this, RepairsPhotoActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("photoList", attachmentsList);
                startActivity(intent);
            }
        });

        dealattachmentsAdapter.setOnRepairsPhotoItemClickListener(new onRepairsPhotoItemListener() {
            @Override
            public void itemOnclick(View v, int position) {
                Intent intent = new Intent(RepairsDetailActivity.this, RepairsPhotoActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("photoList", dealattachmentsList);
                startActivity(intent);
            }
        });

    }

    /**
     * 请求详情页数据
     */
    private void requestData() {
        //处理请求数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---" + jsonObject.toString());

        //发送请求，获取请求数据
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Complain/getComplainInfoDetail", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                // ButterKnife.unbind sets the bound fields to null in onDestroy, so a null
                // tv_title means the screen is gone and the response is ignored.
                if (tv_title == null) {
                    return;
                }
                Log.i(TAG, "onSuccess: responseData---" + new String(responseData));
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(new String(responseData));
                    // org.json's getString and getJSONObject throw JSONException when a key is
                    // missing, so any absent field sends control to the catch below. Views already
                    // filled before that point keep their new values.
                    String responseCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK", responseCode)) {//请求成功
                        JSONObject result = jsonObject.getJSONObject("obj");
                        tv_title.setText(result.getString("title"));//主题
                        baoxiu_type.setText(result.getString("taskTypeName"));//报修类型
                        tv_detailcontent.setText(result.getString("content"));//描述
                        Object o_attachments = result.get("images");//附件

                        // A value that is not a JSON array, such as JSON null, hides the
                        // attachment list. Rows are added one at a time with a notify after each.
                        if (o_attachments instanceof JSONArray) {
                            JSONArray array = (JSONArray) o_attachments;
                            rv_attachments.setVisibility(View.VISIBLE);
                            for (int j = 0; j < array.length(); j++) {
                                attachmentsList.add(array.getString(j));
                                attachmentsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            rv_attachments.setVisibility(View.GONE);
                        }

                        // Only the first task log is read. Status "完成" requires that log's
                        // finishStatus to be 1; 0, 2 or an empty or missing array all end as "未完成"
                        // with the handling section hidden.
                        Object o_taskLogs = result.get("taskLogs");//处理结果
                        if (o_taskLogs instanceof JSONArray) {
                            JSONArray array = (JSONArray) o_taskLogs;
                            if (array.length() > 0) {
                                JSONObject material = array.getJSONObject(0);
                                int finishStatus = material.getInt("finishStatus");
                                if (finishStatus == 1) {//已完成

                                    tv_finishStatus.setText("已完成");
                                    // visiblewidget first shows the whole section; the branches
                                    // below then hide the parts that the reply does not contain.
                                    visiblewidget();
                                    taskLogsId = material.getString("id");//获取当前父任务下的第一个子条目的对应 id(为了评价处理结果传递给下个页面)
                                    //构造处理结果界面
                                    tv_dealcontent.setText(material.getString("dealContent"));
                                    tv_dealtime.setText(material.getString("dealTime"));
                                    Object imagePropertiesVo = material.get("imagePropertiesVo");
                                    // Each element is an object whose imgUrl is taken; a non-array
                                    // value overrides the VISIBLE set by visiblewidget and hides
                                    // the list.
                                    if (imagePropertiesVo instanceof JSONArray) {//处理结果中的图片
                                        rv_dealattachments.setVisibility(View.VISIBLE);
                                        JSONArray imagesArray = (JSONArray) imagePropertiesVo;
                                        for (int i = 0; i < imagesArray.length(); i++) {
                                            dealattachmentsList.add(imagesArray.getJSONObject(i).getString("imgUrl"));
                                            dealattachmentsAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        rv_dealattachments.setVisibility(View.GONE);
                                    }

                                    Object userEmployeeInfoVo = material.get("userEmployeeInfoVo");//工作人员的基本信息
                                    if (userEmployeeInfoVo instanceof JSONObject) {
                                        rlUserEmployeeInfo.setVisibility(View.VISIBLE);
                                        tv_name.setText("姓名: " + ((JSONObject) userEmployeeInfoVo).getString("employeeName"));
                                        tv_phone.setText("电话: " + ((JSONObject) userEmployeeInfoVo).getString("mobilePhone"));
                                        tv_idCardNo.setText("工号: " + ((JSONObject) userEmployeeInfoVo).getString("workCode"));
                                    } else {
                                        rlUserEmployeeInfo.setVisibility(View.GONE);
                                    }

                                    Object taskLogEvaluateVo = material.get("taskLogEvaluateVo");//用户评价
                                    // With an existing evaluation, the star rows stay visible from
                                    // visiblewidget, the scores are filled in and the evaluate
                                    // button is hidden. Without one, the star rows and text are
                                    // hidden and only the button shows.
                                    if (taskLogEvaluateVo instanceof JSONObject) {
                                        tvReqairsdetailUserevaluate.setVisibility(View.VISIBLE);
                                        tv_evaluatecontent.setVisibility(View.VISIBLE);
                                        btn_goevaluate.setVisibility(View.GONE);
                                        //更新界面
                                        rbEvaluateGrade.setStar(((JSONObject) taskLogEvaluateVo).getInt("responseSpeed"));//服务回应程度
                                        rbServiceQuality.setStar(((JSONObject) taskLogEvaluateVo).getInt("serviceQuality"));//服务质量
                                        rbServiceAttitude.setStar(((JSONObject) taskLogEvaluateVo).getInt("serviceAttitude"));//服务态度
                                        String content = ((JSONObject) taskLogEvaluateVo).getString("content");
                                        tv_evaluatecontent.setText(content);
                                    } else {
                                        rbEvaluateGradeLayout.setVisibility(View.GONE);
                                        rbServiceQualityLayout.setVisibility(View.GONE);
                                        rbServiceAttitudeLayout.setVisibility(View.GONE);
                                        tvReqairsdetailUserevaluate.setVisibility(View.GONE);
                                        tv_evaluatecontent.setVisibility(View.GONE);
                                        btn_goevaluate.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    tv_finishStatus.setText("未完成");
                                    gonewidget();
                                }
                            } else {
                                //数组长度为零
                                gonewidget();
                                tv_finishStatus.setText("未完成");
                            }
                        } else {
                            gonewidget();
                            tv_finishStatus.setText("未完成");
                        }
                    } else {
                        Toast.makeText(RepairsDetailActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "YEYEY===" + e.toString());
                    Toast.makeText(RepairsDetailActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(RepairsDetailActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: error---" + error.getMessage());
            }
        });
    }

    /**
     * 显示上下布局的组件
     */
    private void visiblewidget() {
        rbEvaluateGradeLayout.setVisibility(View.VISIBLE);
        rbServiceQualityLayout.setVisibility(View.VISIBLE);
        rbServiceAttitudeLayout.setVisibility(View.VISIBLE);
        rlUserEmployeeInfo.setVisibility(View.VISIBLE);
        rlReqairsdetailDealtime.setVisibility(View.VISIBLE);
        tvReqairsdetailDealcontenttitle.setVisibility(View.VISIBLE);
        tv_dealcontent.setVisibility(View.VISIBLE);
        rv_dealattachments.setVisibility(View.VISIBLE);
        tvReqairsdetailUserevaluate.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        tv_evaluatecontent.setVisibility(View.VISIBLE);
        btn_goevaluate.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏上下布局的组件
     */
    private void gonewidget() {
        rbEvaluateGradeLayout.setVisibility(View.GONE);
        rbServiceQualityLayout.setVisibility(View.GONE);
        rbServiceAttitudeLayout.setVisibility(View.GONE);
        rlUserEmployeeInfo.setVisibility(View.GONE);
        rlReqairsdetailDealtime.setVisibility(View.GONE);
        tvReqairsdetailDealcontenttitle.setVisibility(View.GONE);
        tv_dealcontent.setVisibility(View.GONE);
        rv_dealattachments.setVisibility(View.GONE);
        tvReqairsdetailUserevaluate.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        tv_evaluatecontent.setVisibility(View.GONE);
        btn_goevaluate.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy sets the fields to null, which the null check in
        // onSuccess relies on to skip late responses.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick(R.id.btn_reqairsdetail_goevaluate)
    public void onClick() {//去评价
        //跳转去评价界面，传递taskLogsId过去
        Intent intent = new Intent(RepairsDetailActivity.this, RepairsEvaluateActivity.class);
        intent.putExtra("taskLogsId", taskLogsId);
        // The evaluation screen receives taskLogsId; a result code of 1 on return makes
        // onActivityResult reload this page.
        startActivityForResult(intent, GOTOEVALUATEREQUESTCODE);
    }

    /**
     * 去评价页面的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data        intent数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both lists are cleared and the adapters notified before requestData runs again, because
        // onSuccess appends to the lists and would otherwise show every image twice. The button is
        // hidden at once instead of waiting for the reply.
        if (resultCode == GOTOEVALUATERESULTCODE) {//评价成功，需要重新获取数据并刷新界面
            attachmentsList.clear();
            dealattachmentsList.clear();
            attachmentsAdapter.notifyDataSetChanged();
            dealattachmentsAdapter.notifyDataSetChanged();
            requestData();//重新获取数据
            btn_goevaluate.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
