/*
 * Shows the details of one identity-check entry. onCreate binds the views, takes the entry passed
 * in the intent and posts its id to the server, and the response callback fills the eight labelled
 * text views. ButterKnife attaches the views in onCreate and detaches them in onDestroy, and the
 * callback reads a null field as a sign that the screen is gone. Success and failure end at most
 * in a toast, with no retry.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.IdentityInfoUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.IdentityCheckListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityDetailActivity extends BaseActivity {

	@Bind(R.id.tv_checkdetail_type)
	TextView tv_type;
	@Bind(R.id.tv_checkdetail_communityname)
	TextView tv_communityname;
	@Bind(R.id.tv_checkdetail_buildingname)
	TextView tv_buildingname;
	@Bind(R.id.tv_checkdetail_name)
	TextView tv_name;
	@Bind(R.id.tv_checkdetail_nationality)
	TextView tv_nationality;
	@Bind(R.id.tv_checkdetail_phone)
	TextView tv_phone;
	@Bind(R.id.tv_checkdetail_sex)
	TextView tv_sex;
	@Bind(R.id.tv_checkdetail_nation)
	TextView tv_nation;
	private IdentityCheckListBean identityCheckListBean;

	private static final String TAG = "sjc-----------";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_identity_detail);
		ButterKnife.bind(this);
		setTitle("身份详情");
		// A missing extra is replaced by an empty bean so requestData can still run; the request
		// then carries whatever id the empty bean reports.
		identityCheckListBean = (IdentityCheckListBean) getIntent().getSerializableExtra("identityCheckListBean");
		if (identityCheckListBean == null) {
			identityCheckListBean = new IdentityCheckListBean();
		}
		requestData();
	}

	/**
	 * 请求数据
	 */
	private void requestData() {
		JSONObject jsonObject = new JSONObject();
		try {
			// The request body holds only the entry id under the key "id".
			jsonObject.put("id", identityCheckListBean.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i(TAG, "jsonObject: requestData" + jsonObject.toString());
		TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/User/selectUserAudit", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject jsonObject) {
				Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
				// ButterKnife.unbind in onDestroy sets tv_sex to null, so a response that arrives
				// after the activity is destroyed stops here instead of touching detached views.
				if (tv_sex == null) {
					return;
				}
				String returnCode = jsonObject.optString("returnCode");
				if (TextUtils.equals("OK", returnCode)) {
					try {
						// get throws when obj is absent, which leads to the error toast; an obj
						// that is present but not a JSONObject updates nothing and shows no toast.
						Object objObj = jsonObject.get("obj");
						if (objObj instanceof JSONObject) {
							JSONObject obj = (JSONObject) objObj;
							//性别
							Object genderObj = obj.get("gender");
							// A gender value that is not an Integer, such as a string or JSON
							// null, leaves the view unchanged, while a missing key throws.
							if (genderObj instanceof Integer) {
								int gender = (int) genderObj;
								String identitySex = IdentityInfoUtils.getIdentitySex(gender);
								tv_sex.setText("性别: " + identitySex);
							}
							//国籍
							int nationality = obj.getInt("nationality");
							// The getInt above throws if nationality is missing or not numeric;
							// because the views are filled in order, every view after that point
							// stays unset while the error toast shows.
							String identityNationality = IdentityInfoUtils.getIdentityNationality(nationality);
							tv_nationality.setText("国籍: " + identityNationality);
							//民族
							Object ethnicGroupObj = obj.get("ethnicGroup");
							if (ethnicGroupObj instanceof Integer) {
								int ethnicGroup = (int) ethnicGroupObj;
								String identityNation = IdentityInfoUtils.getIdentityNation(ethnicGroup);
								tv_nation.setText("民族: " + identityNation);
							}
							//类型
							int type = obj.getInt("relationType");
							String identityType = IdentityInfoUtils.getIdentityType(type);
							tv_type.setText("类型: " + identityType);

							//小区名字
							String communityName = obj.getString("communityName");
							tv_communityname.setText("所在小区: " + communityName);
							//楼层房号
							String buildingAddress = obj.getString("buildingAddress");
							tv_buildingname.setText("楼层房号: " + buildingAddress);
							//名字
							String userName = obj.getString("userName");
							tv_name.setText("名字: " + userName);
							//电话
							String phoneNumber = obj.getString("mobilePhone");
							tv_phone.setText("电话: " + phoneNumber);
						}
					} catch (JSONException e) {
						Toast.makeText(IdentityDetailActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				} else {
					Toast.makeText(IdentityDetailActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, String msg) {
				Log.i(TAG, "onFailure: msg--" + msg);
				Toast.makeText(IdentityDetailActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Unbinding nulls the view fields that the pending request callback checks, which is what
		// makes its tv_sex guard work.
		ButterKnife.unbind(this);
		super.onDestroy();
	}
}
