/*
 * Collects a household member's relation type, community, building, name, nationality,
 * certificate, phone, sex and ethnic group, and posts them as JSON to a server. The "isadd" extra
 * decides whether this is a new entry or an edit of an existing one. onCreate binds the views and
 * reads the user from the application (and, when editing, the passed list item); initData then
 * fills the form. onClick checks the snapshot taken by initEdit in a fixed order before
 * requestData posts it. On an OK reply the activity sets a result code for its caller and
 * finishes.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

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
import com.jalmetec.smartfamily.bean.MyhouseListItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.ChoiceHouseActivity;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMyhouseActivity extends BaseActivity {
    private static final String TAG = "sjc-------------";
    @Bind(R.id.sp_addhouse_type)
    StringPickerView sp_type;
    @Bind(R.id.tv_addhouse_communityname)
    TextView tv_communityname;
    @Bind(R.id.tv_addhouse_buildingName)
    TextView tv_buildingName;
    @Bind(R.id.et_addhouse_name)
    EditText et_name;
    @Bind(R.id.sp_addhouse_nationality)
    StringPickerView sp_nationality;
    @Bind(R.id.sp_addhouse_certificatetype)
    StringPickerView sp_certificatetype;
    @Bind(R.id.et_addhouse_certificateId)
    EditText et_certificateId;
    @Bind(R.id.et_addhouse_phone)
    EditText et_phone;
    @Bind(R.id.sp_addhouse_sex)
    StringPickerView sp_sex;
    @Bind(R.id.sp_addhouse_nation)
    StringPickerView sp_nation;

    @Bind(R.id.ll_addhouse_nation)
    LinearLayout ll_nation;

    /**
     * Snapshot fields filled by initEdit from the widgets' trimmed text. They only change when
     * initEdit runs, so between clicks they can lag behind the form.
     */
    private String type;
    private String communityname;
    private String buildingName;
    private String name;
    private String nationality;
    private String certificatetype;
    private String certificateId;
    private String phone;
    private String sex;
    private String nation;
    private boolean isadd;
    /**
     * communityId starts empty and is set only by a community reply in onActivityResult. Until
     * then, the building branch of onClick refuses to open the picker.
     */
    private String communityId="";
    private String buildingId="";
    private UserInfoBean userInfoBean;
    private MyhouseListItemBean myhouseListItemBean;

    /**
     * These request codes go to ChoiceHouseActivity. onActivityResult tells replies apart by
     * result code only, so a cancelled picker, which returns 0, matches neither branch.
     */
    public static final int IDENTITYCHECK_COMMUNITYNAME_REQUESTCODE = 0;//交出选择小区的请求码
    public static final int IDENTITYCHECK_COMMUNITYNAME_RESULTCODE = 1;//接收选择小区的结果码
    public static final int IDENTITYCHECK_BUILDINGNAME_REQUESTCODE = 2;//交出选择楼号门牌号的请求码
    public static final int IDENTITYCHECK_BUILDINGNAME_RESULTCODE = 3;//接收选择楼号门牌号的结果码

    /**
     * Result codes returned to this screen's caller after a successful submit. The add code has
     * the same value, 1, as the community result code, but it goes to a different receiver.
     */
    public static final int MYHOUSE_ADD_RESULTCODE = 1;//我的房屋 添加返回码
    public static final int MYHOUSE_AMEND_RESULTCODE = 3;//我的房屋 修改返回码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_myhouse);
        ButterKnife.bind(this);
        // If the extra is absent the screen is in edit mode, which expects a MyhouseListItemBean
        // extra for initView to read.
        isadd = getIntent().getBooleanExtra("isadd", false);
        MyApp myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        if(isadd){
            setTitle("添加住户");
        }else {
            setTitle("修改信息");
            myhouseListItemBean= (MyhouseListItemBean) getIntent().getSerializableExtra("myhouseListItemBean");
        }
        // initData runs after the bean has been read, because in edit mode it calls initView,
        // which dereferences myhouseListItemBean.
        initData();
    }

    /**
     * 初始化编辑框内容
     */
    private void initEdit() {
        // Every value is trimmed, so a field holding only spaces counts as empty in onClick's
        // checks.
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
        //初始化小区
        tv_communityname.setClickable(false);
        // This runs after ButterKnife.bind attached the listeners, so turning clicks off here
        // means taps on the community and building views no longer reach onClick. The names come
        // from the user profile; in edit mode initView then replaces them.
        tv_communityname.setText(userInfoBean.getCommunityName());
        //初始化楼号
        tv_buildingName.setClickable(false);
        tv_buildingName.setText(userInfoBean.getBuildingName());
        //初始化 我的房屋信息
        if(!isadd){
            initView();
        }

        //选择国籍回调，选中第4项时隐藏民族选择
        sp_nationality.setOnSelectFinishListener(new StringPickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(int selIndex, String selText) {
                // Index 4 of the nationality picker hides the ethnic group row. The confirm check
                // skips the ethnic group for the same index, so the two must stay in step if the
                // list changes.
                if(selIndex==4){
                    ll_nation.setVisibility(View.GONE);
                }else {
                    ll_nation.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 用已有的房屋信息初始化各输入项
     */
    private void initView(){
        String relationType = myhouseListItemBean.getRelationType();
        // The stored relation type is the picker index plus two, the reverse of requestData: a
        // stored "3" selects index 1. A value that fails the check leaves the picker's default
        // selection.
        if(Utils.isNumber(relationType)&&!TextUtils.isEmpty(relationType)){
            sp_type.setSelectItem(Integer.parseInt(relationType)-2);
        }
        tv_communityname.setText(myhouseListItemBean.getCommunityName());
        tv_buildingName.setText(myhouseListItemBean.getBuildingAddress());
        et_name.setText(myhouseListItemBean.getUserName());

        // Nationality, certificate type, gender and ethnic group are stored as the picker index
        // itself, with no offset.
        if(Utils.isNumber(myhouseListItemBean.getNationality())&&!TextUtils.isEmpty(myhouseListItemBean.getNationality())){
            sp_nationality.setSelectItem(Integer.parseInt(myhouseListItemBean.getNationality()));
        }
        if(Utils.isNumber(myhouseListItemBean.getIdCardType())&&!TextUtils.isEmpty(myhouseListItemBean.getIdCardType())){
            sp_certificatetype.setSelectItem(Integer.parseInt(myhouseListItemBean.getIdCardType()));
        }
        et_certificateId.setText(myhouseListItemBean.getIdCardNo());
        et_phone.setText(myhouseListItemBean.getMobilePhone());


        if(Utils.isNumber(myhouseListItemBean.getGender())&&!TextUtils.isEmpty(myhouseListItemBean.getGender())){
            sp_sex.setSelectItem(Integer.parseInt(myhouseListItemBean.getGender()));
        }

        if(Utils.isNumber(myhouseListItemBean.getEthnicGroup())&&!TextUtils.isEmpty(myhouseListItemBean.getEthnicGroup())){
            sp_nation.setSelectItem(Integer.parseInt(myhouseListItemBean.getEthnicGroup()));
        }
    }

    @OnClick({R.id.tv_addhouse_communityname, R.id.tv_addhouse_buildingName, R.id.btn_addhouse_confirm})
    public void onClick(View view) {
        // All three bound views share this handler; the building and confirm branches take a fresh
        // snapshot first.
        switch (view.getId()) {
            case R.id.tv_addhouse_communityname:
                // Item id 1 asks the picker screen for the community list, and its reply arrives
                // in onActivityResult.
                startActivityForResult(new Intent(this, ChoiceHouseActivity.class).putExtra("itemid", 1), IDENTITYCHECK_COMMUNITYNAME_REQUESTCODE);
                break;
            case R.id.tv_addhouse_buildingName:
                initEdit();
                // Both the shown name and the id are needed. A name filled in from the profile is
                // not enough, because communityId is set only by a picker reply.
                if (TextUtils.isEmpty(communityname) || TextUtils.isEmpty(communityId)) {
                    Toast.makeText(this, "请先选择小区!", Toast.LENGTH_SHORT).show();
                } else {
                    // Item id 2, together with the chosen community id, asks for that community's
                    // buildings.
                    startActivityForResult(new Intent(this, ChoiceHouseActivity.class).putExtra("itemid", 2).putExtra("communityId", communityId), IDENTITYCHECK_BUILDINGNAME_REQUESTCODE);
                }
                break;
            case R.id.btn_addhouse_confirm:
                // The checks run in this order, and the first one that fails shows its message and
                // stops. The certificate fields are never required.
                initEdit();
                if (TextUtils.isEmpty(type)) {
                    Toast.makeText(this, "请选择类型!", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(communityname)) {
                    Toast.makeText(this, "请选择所在小区!", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(buildingName)) {
                    Toast.makeText(this, "请选择楼层房号!", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "姓名不能为空!", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(nationality)) {
                    Toast.makeText(this, "请选择国籍!", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请填写手机号!", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    Toast.makeText(this, "手机号码不合法!", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(sex)) {
                    Toast.makeText(this, "请选择性别!", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The ethnic group is required unless nationality index 4 is selected, matching
                // the row hidden in initData.
                if(sp_nationality.getSelectItem()!=4&&TextUtils.isEmpty(nation)){
                    Toast.makeText(this, "请选择民族!", Toast.LENGTH_SHORT).show();
                    break;
                }
                requestData();
                break;
        }
    }

    private void requestData() {
            // The loading dialog is closed in both onSuccess and onFailure.
            showLoadingDialog(true);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("owerId", SharePreferenceUtils.getAccessUserID());
                jsonObject.put("userName",name);
                // If the certificate number is empty, an empty string is sent as the type instead
                // of the picker index.
                if(TextUtils.isEmpty(certificateId)){
                    jsonObject.put("idCardType", "");
                }else {
                    jsonObject.put("idCardType",sp_certificatetype.getSelectItem());
                }

                jsonObject.put("idCardNo", certificateId);
                jsonObject.put("mobilePhone",phone);
                // The community and building ids sent here come from the user profile, not from
                // the communityId and buildingId set in onActivityResult.
                jsonObject.put("communityId",userInfoBean.getCommunityId());
                jsonObject.put("buildingId",userInfoBean.getBuildingId());
                //后台的类型值比前台选择的序号大2
                jsonObject.put("relationType",sp_type.getSelectItem()+2);
                jsonObject.put("gender",sp_sex.getSelectItem());
                jsonObject.put("nationality", sp_nationality.getSelectItem());
                jsonObject.put("ethnicGroup",sp_nation.getSelectItem());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i(TAG, "requestData: jsonObject---"+jsonObject.toString());
            TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/User/userAuthenticationByOwer", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, byte[] responseData) {
                    closeLoadingDialog();
                    Log.i(TAG, "onSuccess: responseData---"+new String(responseData));
                    try {
                        // The response bytes are decoded with the platform default charset. A
                        // reply without returnCode throws here and falls through to the generic
                        // error message in the catch.
                        JSONObject jsonObject=new JSONObject(new String(responseData));
                        String returnCode = jsonObject.getString("returnCode");
                        if(TextUtils.equals("OK",returnCode)){
                            // The result code tells the caller whether an add or an edit
                            // succeeded, and both paths close the screen.
                            if (isadd) {
                                setResult(MYHOUSE_ADD_RESULTCODE,new Intent());
                                Toast.makeText(AddMyhouseActivity.this, "提交成功,您的审核信息将在3个工作日内得到处理!", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                setResult(MYHOUSE_AMEND_RESULTCODE,new Intent());
                                Toast.makeText(AddMyhouseActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }else if(TextUtils.equals("FAIL",returnCode)){
                            // A FAIL reply with no errMessage, or with a null one, shows the user
                            // nothing.
                            if(!jsonObject.isNull("errMessage")){
                                String errMessage = jsonObject.getString("errMessage");
                                Toasts.showShort(AddMyhouseActivity.this,errMessage);
                            }
                        }else {
                            // Any returnCode other than OK or FAIL gets the generic data error
                            // message.
                            Toast.makeText(AddMyhouseActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        Toast.makeText(AddMyhouseActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                    closeLoadingDialog();
                    Toast.makeText(AddMyhouseActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                    Log.i(TAG, "onFailure: error---"+error.getMessage());
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replies are matched by result code alone, and data is read without a null check. A
        // picker must therefore send these codes together with their bean extra.
        if (resultCode == IDENTITYCHECK_COMMUNITYNAME_RESULTCODE) {//获得用户选中的小区名称和对应id
            ChooseCommunityListBean chooseCommunityListBean = (ChooseCommunityListBean) data.getSerializableExtra("chooseCommunityListBean");
            communityId = chooseCommunityListBean.getCommunityId();
            tv_communityname.setText(chooseCommunityListBean.getCommunityName());
        } else if (resultCode == IDENTITYCHECK_BUILDINGNAME_RESULTCODE) {//获得用户选中的楼号和对应id
            ChooseBuildingListBean chooseBuildingListBean = (ChooseBuildingListBean) data.getSerializableExtra("chooseBuildingListBean");
            buildingId = chooseBuildingListBean.getBuildingId();
            tv_buildingName.setText(chooseBuildingListBean.getBuildingAddress());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clears the view fields bound in onCreate before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
