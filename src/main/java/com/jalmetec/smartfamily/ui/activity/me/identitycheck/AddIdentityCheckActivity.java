/*
 * A form on which a user submits identity verification for a home: role type, community, building
 * and room, name, nationality, ID document, phone, gender and ethnic group. onCreate binds the
 * views and reads the cached user info from the application; if the user is already audited, the
 * form is pre-filled. Community and building are chosen in two child activities whose results set
 * communityId and buildingId, and the building can only be chosen after a community. On confirm,
 * the field texts are copied, checked in a fixed order, and posted as picker indexes and ids; a
 * server OK returns a result code to the caller and closes the screen.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.ChooseBuildingListBean;
import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import org.json.JSONException;
import org.json.JSONObject;

public class AddIdentityCheckActivity extends BaseActivity {
    private static final String TAG = "sjc---------";
    @Bind(R.id.sp_addcheck_type)
    StringPickerView sp_type;
    @Bind(R.id.tv_addcheck_communityname)
    TextView tv_communityname;
    @Bind(R.id.tv_addcheck_buildingName)
    TextView tv_buildingName;
    @Bind(R.id.et_addcheck_name)
    EditText et_name;
    @Bind(R.id.sp_addcheck_nationality)
    StringPickerView sp_nationality;
    @Bind(R.id.sp_addcheck_certificatetype)
    StringPickerView sp_certificatetype;
    @Bind(R.id.et_addcheck_certificateId)
    EditText et_certificateId;
    @Bind(R.id.et_addcheck_phone)
    EditText et_phone;
    @Bind(R.id.sp_addcheck_sex)
    StringPickerView sp_sex;
    @Bind(R.id.sp_addcheck_nation)
    StringPickerView sp_nation;
    @Bind(R.id.ll_addcheck_nation)
    LinearLayout ll_nation;
    /**
     * Copies of the field texts taken by initEdit; they go stale after any edit, so every click
     * path that reads them calls initEdit first.
     */
    private String type, communityname, buildingName, name, nationality, certificatetype, certificateId, phone,sex,nation;
    private UserInfoBean userInfoBean;
    /**
     * Child results are told apart by result code (1 for community, 3 for building), not by these
     * request codes.
     */
    public static final int IDENTITYCHECK_COMMUNITYNAME_REQUESTCODE = 0;
    public static final int IDENTITYCHECK_COMMUNITYNAME_RESULTCODE = 1;
    public static final int IDENTITYCHECK_BUILDINGNAME_REQUESTCODE = 2;
    public static final int IDENTITYCHECK_BUILDINGNAME_RESULTCODE = 3;
    /**
     * Sent back to the caller on a successful submit; it shares the value 1 with the community
     * result code but goes to a different activity.
     */
    public static final int IDENTITYCHECK_ADDCHECK_RESULTCODE = 1;
    /**
     * Empty until the matching picker returns; requestData sends whatever value is present at that
     * point.
     */
    private String communityId = "";
    private String buildingId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_identity_check);
        ButterKnife.bind(this);
        setTitle("添加认证");
        MyApp app = (MyApp) getApplication();
        userInfoBean = app.getUserInfoBean();
        initData();

    }

    private void initEdit() {
        type = sp_type.getText().toString().trim();
        communityname = tv_communityname.getText().toString().trim();
        buildingName = tv_buildingName.getText().toString().trim();
        name = et_name.getText().toString().trim();
        nationality = sp_nationality.getText().toString().trim();
        certificatetype = sp_certificatetype.getText().toString().trim();
        certificateId = et_certificateId.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        sex = sp_sex.getText().toString().trim();
        nation = sp_nation.getText().toString().trim();
    }

    private void initData() {
        // Only "1" counts as audited; any other value, null included, leaves the form blank. The
        // nationality listener below is attached in both cases.
        String isAudit = userInfoBean.getIsAudit();
        if (TextUtils.equals("1", isAudit)) {
            //1为已认证,回填已有信息
            initView();
        }

        sp_nationality.setOnSelectFinishListener(new StringPickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(int selectItemPosition, String selectItemContent) {
                // Index 4 (the fifth nationality) hides the ethnic-group row. The confirm check
                // uses the same index 4 to skip requiring a nation.
                if (selectItemPosition == 4) {
                    //选择第5项国籍则隐藏选择民族条目,否则显示
                    ll_nation.setVisibility(View.GONE);
                } else {
                    ll_nation.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void initView() {
        et_name.setText(userInfoBean.getUserName());
        // parseInt runs only when both tests pass. For example, a stored gender of "1" selects
        // picker item 1.
        if (Utils.isNumber(userInfoBean.getNationality()) && !TextUtils.isEmpty(userInfoBean.getNationality())) {
            sp_nationality.setSelectItem(Integer.parseInt(userInfoBean.getNationality()));
        }
        if (Utils.isNumber(userInfoBean.getIdCardType()) && !TextUtils.isEmpty(userInfoBean.getIdCardType())) {
            sp_certificatetype.setSelectItem(Integer.parseInt(userInfoBean.getIdCardType()));
        }
        et_certificateId.setText(userInfoBean.getIdCardNo());
        et_phone.setText(userInfoBean.getMobilePhone());
        if (Utils.isNumber(userInfoBean.getGender()) && !TextUtils.isEmpty(userInfoBean.getGender())) {
            sp_sex.setSelectItem(Integer.parseInt(userInfoBean.getGender()));
        }
        if (Utils.isNumber(userInfoBean.getEthnicGroup()) && !TextUtils.isEmpty(userInfoBean.getEthnicGroup())) {
            sp_nation.setSelectItem(Integer.parseInt(userInfoBean.getEthnicGroup()));
        }

    }

    @OnClick({R.id.tv_addcheck_communityname, R.id.tv_addcheck_buildingName, R.id.btn_addcheck_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addcheck_communityname:
                //清空楼栋号
                tv_buildingName.setText("");
                startActivityForResult(new Intent(this, ChoiceCommunityActivity.class), IDENTITYCHECK_COMMUNITYNAME_REQUESTCODE);
                break;
            case R.id.tv_addcheck_buildingName:
                initEdit();
                // Both the visible name and the id must be set. The id is only filled by
                // onActivityResult, so typed text alone would not pass.
                if (TextUtils.isEmpty(communityname) || TextUtils.isEmpty(communityId)) {
                    Toast.makeText(this, "请先选择小区!", Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(new Intent(this, ChoiceHouseActivity.class).
                            putExtra("communityId", communityId), IDENTITYCHECK_BUILDINGNAME_REQUESTCODE);
                }
                break;
            case R.id.btn_addcheck_confirm:
                initEdit();
                // The checks run in order, and the first failure shows a toast and stops.
                // Certificate type and number are not required.
                if (TextUtils.isEmpty(type)) {
                    Toast.makeText(this, "请选择类型!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(communityname)) {
                    Toast.makeText(this, "请选择所在小区!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(buildingName)) {
                    Toast.makeText(this, "请选择楼层房号!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "姓名不能为空!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(nationality)) {
                    Toast.makeText(this, "请选择国籍!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请填写手机号!", Toast.LENGTH_SHORT).show();
                } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    Toast.makeText(this, "手机号码不合法!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(sex)) {
                    Toast.makeText(this, "请选择性别!", Toast.LENGTH_SHORT).show();
                } else if ((sp_nationality.getSelectItem() != 4) && TextUtils.isEmpty(nation)) {
                    Toast.makeText(this, "请选择民族!", Toast.LENGTH_SHORT).show();
                } else {
                    requestData();
                }
                break;
        }
    }

    private void requestData() {
        // Shown before the request; both callbacks close it, so it cannot stay open after a
        // response.
        showLoadingDialog(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("userName", name);
            // With no ID number, an empty string is sent in place of the picker index.
            if(TextUtils.isEmpty(certificateId)){
                jsonObject.put("idCardType", "");
            }else{
                jsonObject.put("idCardType", sp_certificatetype.getSelectItem());
            }
            jsonObject.put("idCardNo", certificateId);
            jsonObject.put("mobilePhone", phone);
            jsonObject.put("communityId", communityId);
            jsonObject.put("buildingId", buildingId);
            // The role is sent as index plus one, so the first item sends 1. The other pickers
            // send their zero-based index as is.
            jsonObject.put("relationType", sp_type.getSelectItem() + 1);
            //性别
            jsonObject.put("gender", sp_sex.getSelectItem());
            //国籍
            jsonObject.put("nationality", sp_nationality.getSelectItem());
            //民族
            jsonObject.put("ethnicGroup", sp_nation.getSelectItem());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/User/userAuthentication",
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseByte) {
                        closeLoadingDialog();
                        Log.i(TAG, "onSuccess: responseData---" + new String(responseByte));
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseByte));
                            String returnCode = jsonObject.getString("returnCode");
                            if (TextUtils.equals("OK", returnCode)) {
                                // An empty intent with result code 1 tells the caller that the
                                // submission went through; finish then closes the form.
                                setResult(IDENTITYCHECK_ADDCHECK_RESULTCODE, new Intent());
                                Toast.makeText(AddIdentityCheckActivity.this, "提交成功,您的审核信息将在3个工作日内得到处理!", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if(TextUtils.equals("FAIL", returnCode)){
                                // A FAIL reply without an errMessage shows nothing. The dialog is
                                // already closed, so the form simply stays open.
                                if(!jsonObject.isNull("errMessage")){
                                    String errMessage = jsonObject.getString("errMessage");
                                    Toasts.showShort(AddIdentityCheckActivity.this,errMessage);
                                }
                            }else{
                                Toast.makeText(AddIdentityCheckActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks returnCode, ends here with
                            // the generic toast.
                            Toast.makeText(AddIdentityCheckActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseByte, Throwable error) {
                        closeLoadingDialog();
                        Toast.makeText(AddIdentityCheckActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onFailure: error---" + error.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branching uses resultCode only. A cancelled picker returns RESULT_CANCELED (0), matches
        // neither branch and leaves the ids unchanged.
        if (resultCode == IDENTITYCHECK_COMMUNITYNAME_RESULTCODE) {
            // The community result must carry this serializable extra, since its id and name are
            // read without a null check.
            ChooseCommunityListBean chooseCommunityListBean = (ChooseCommunityListBean) data.getSerializableExtra("chooseCommunityListBean");
            communityId = chooseCommunityListBean.getCommunityId();
            tv_communityname.setText(chooseCommunityListBean.getCommunityName());
        } else if (resultCode == IDENTITYCHECK_BUILDINGNAME_RESULTCODE) {
            ChooseBuildingListBean chooseBuildingListBean = (ChooseBuildingListBean) data.getSerializableExtra("chooseBuildingListBean");
            buildingId = chooseBuildingListBean.getBuildingId();
            tv_buildingName.setText(chooseBuildingListBean.getBuildingAddress());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Fields are cleared before super.onDestroy, after which no view callbacks should reach
        // them.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
