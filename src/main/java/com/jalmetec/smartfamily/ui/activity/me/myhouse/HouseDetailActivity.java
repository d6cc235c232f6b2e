/*
 * Shows one household record passed in from the list screen and lets the user delete it or, while
 * it awaits review, approve or reject it. onCreate reads the record from the intent and decides
 * whether the delete icon appears. It then builds the CheckHouseModel, which reports back through
 * the ICheckHouseListener callbacks, and fills the text views. Deletion posts the record id to the
 * server, and review goes through the model; on success either path sets a result code and
 * finishes so the list activity reloads. These result codes must keep the same values as the
 * matching constants in MyHouseActivity, which compares only the numbers.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.IdentityInfoUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.MyhouseListItemBean;
import com.jalmetec.smartfamily.ilistener.me.myhouse.ICheckHouseListener;
import com.jalmetec.smartfamily.model.me.myhouse.CheckHouseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailActivity extends BaseActivity implements ICheckHouseListener{

	/** 我的住户跳转到的添加住户页面请求码 */	
	public static final int MYHOUSE_AMEND_REQUESTCODE = 2;
	/** 修改回调到我的住户页面码 */
	public static final int MYHOUSE_AMEND_RESULTCODE = 3;
	/** 删除住户回调到我的住户页面码 */
	public static final int MYHOUSE_DELETE_RESULTCODE = 5;
	
	/**
	 * Returned after a successful approve or reject; MyHouseActivity reloads its list when it
	 * receives 7.
	 */
	public static final int MYHOUSE_CHECK_RESULTCODE = 7;
	

	@Bind(R.id.tv_housedetail_type)
	TextView tv_type;
	@Bind(R.id.tv_housedetail_community)
	TextView tv_community;
	@Bind(R.id.tv_housedetail_address)
	TextView tv_address;
	@Bind(R.id.tv_housedetail_name)
	TextView tv_name;
	@Bind(R.id.tv_housedetail_nationality)
	TextView tv_nationality;
	@Bind(R.id.tv_housedetail_idcardType)
	TextView tv_idcardType;
	@Bind(R.id.tv_housedetail_idcardnum)
	TextView tv_idcardnum;
	@Bind(R.id.tv_housedetail_phone)
	TextView tv_phone;
	@Bind(R.id.tv_housedetail_sex)
	TextView tv_sex;
	@Bind(R.id.tv_housedetail_nation)
	TextView tv_nation;
	@Bind(R.id.tv_housedetail_checktype)
	TextView tv_checktype;//审核状态
	@Bind(R.id.tv_housedetail_explain)
	TextView tv_explain;//说明
	
	@Bind(R.id.ll_housedetail_bottom)
	LinearLayout ll_Bottom;

	private static final String TAG = "sjc---------";
	private MyhouseListItemBean myhouseListItemBean;
	/**
	 * Becomes true when a child activity returns MYHOUSE_AMEND_RESULTCODE; both back paths then
	 * pass that code on so the list refreshes.
	 */
	boolean isAmend = false;
	/**
	 * Empty result intent reused by both back paths.
	 */
	private Intent intent;

	private CheckHouseModel checkHouseModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_detail);
		ButterKnife.bind(this);
		setTitle("住户详情");
		myhouseListItemBean = (MyhouseListItemBean) getIntent().getSerializableExtra("myhouseListItemBean");
		String auditStatus = myhouseListItemBean.getAuditStatus();
		String relationType = myhouseListItemBean.getRelationType();
		// A record that is approved (status 3) with relation type 1 gets no right-hand icon, so it
		// cannot be deleted from here. Every other combination shows the ic_lajitong icon that
		// leads to rightBtnClick.
		if (auditStatus.equals("3") && relationType.equals("1")) {


		} else {
			isrightshow(true);
			iv_right_icom.setBackgroundResource(R.mipmap.ic_lajitong);

		}

		intent = new Intent();

		initData();
		initView();
	}

	private void initData() {

		checkHouseModel = new CheckHouseModel(this);
	}

	@Override
	protected void rightBtnClick() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage("您确定要删除吗?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deleteData();
			}
		});
		builder.setNegativeButton("取消", null);
		builder.show();

	}

	@Override
	protected void onBack() {//返回键
		if (isAmend)
			setResult(MYHOUSE_AMEND_RESULTCODE, intent);
		super.onBack();
	}

	//删除数据
	private void deleteData() {//删除时传值给服务器，待我的住户页面重新调用请求回来的方法，实现数据实时刷新
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("id", myhouseListItemBean.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i(TAG, "jsonObject: updatePwd" + jsonObject.toString());

		TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/User/delAuthentication", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject jsonObject) {
				Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
				String returnCode = jsonObject.optString("returnCode");
				// Only a returnCode of OK counts as deleted. Any other code, or a failed request,
				// keeps this screen open with a toast.
				if (TextUtils.equals("OK", returnCode)) {//删除成功，回调到我的住户页面，然后在那里实现数据实时刷新
					setResult(MYHOUSE_DELETE_RESULTCODE, new Intent());
					finish();
				} else {
					Toast.makeText(HouseDetailActivity.this, "删除失败!", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, String msg) {
				Toast.makeText(HouseDetailActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
				Log.i(TAG, "onFailure: msg--" + msg);
			}
		});
	}

	private void initView() {
		String relationType = myhouseListItemBean.getRelationType();
		// A field that passes the number check is mapped to a label through IdentityInfoUtils; for
		// example, relationType "1" becomes getIdentityType(1). Anything that fails the check
		// shows the --:-- placeholder instead.
		if (Utils.isNumber(relationType) && !TextUtils.isEmpty(relationType)) {//类型
			tv_type.setText("类型: " + IdentityInfoUtils.getIdentityType(Integer.parseInt(relationType)));
		} else {
			tv_type.setText("类型: --:--");
		}
		tv_community.setText("所在小区: " + myhouseListItemBean.getCommunityName());
		tv_address.setText("楼层房号: " + myhouseListItemBean.getBuildingAddress());
		tv_name.setText("姓名: " + myhouseListItemBean.getUserName());
		String nationality = myhouseListItemBean.getNationality();
		// Nationality goes to the lookup as a string, without the number check used for the other
		// coded fields.
		tv_nationality.setText("国籍: " + IdentityInfoUtils.getIdentityNationality(nationality));


		String idCardType = myhouseListItemBean.getIdCardType();
		if (Utils.isNumber(idCardType) && !TextUtils.isEmpty(idCardType)) {
			tv_idcardType.setText("证件类型: " + IdentityInfoUtils.getIdcardType(Integer.parseInt(idCardType)));
		} else {
			tv_idcardType.setText("证件类型: --:--");
		}
		String idCardNo = myhouseListItemBean.getIdCardNo();
		if (TextUtils.isEmpty(idCardNo)) {
			idCardNo = "--:--";
		}
		tv_idcardnum.setText("证件号码: " + idCardNo);
		tv_phone.setText("手机号: " + myhouseListItemBean.getMobilePhone());

		String gender = myhouseListItemBean.getGender();
		if (Utils.isNumber(gender) && !TextUtils.isEmpty(gender)) {
			tv_sex.setText("性别: " + IdentityInfoUtils.getIdentitySex(Integer.parseInt(gender)));//性别
		} else {
			tv_sex.setText("性别: --:--");
		}

		String ethnicGroup = myhouseListItemBean.getEthnicGroup();
		if (Utils.isNumber(ethnicGroup) && !TextUtils.isEmpty(ethnicGroup)) {
			tv_nation.setText("民族: " + IdentityInfoUtils.getIdentityNation(Integer.parseInt(ethnicGroup)));//民族
		} else {
			tv_nation.setText("民族: --:--");
		}
		

		String auditStatus = myhouseListItemBean.getAuditStatus();//审核状态
		// TextUtils.equals also accepts null, so a missing status falls into the last branch.
		// Status 3 reads as passed and 2 as not passed. Any other value, such as 1, counts as
		// awaiting review, and that is the only case where this code makes the bottom bar visible.
		if (TextUtils.equals("3", auditStatus)) {
			tv_checktype.setText("审核状态: 已通过");
		} else if (TextUtils.equals("2", auditStatus)) {
			tv_checktype.setText("审核状态: 未通过");
		} else {
			tv_checktype.setText("审核状态: 待审核");
			ll_Bottom.setVisibility(View.VISIBLE);
		}

		String auditCommnet = myhouseListItemBean.getAuditCommnet();//说明
		if (TextUtils.isEmpty(auditCommnet)) {
			tv_explain.setText("说明: --:--");
		} else {
			tv_explain.setText("说明: " + auditCommnet);
		}
	}

	@Override//详情页跳转到修改页面
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any child result carrying the amend code marks the record as changed; the flag is held
		// until the user leaves this screen.
		if (resultCode == MYHOUSE_AMEND_RESULTCODE) {
			isAmend = true;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override /** 拦截返回键 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Sets the amend result before the default handling closes the activity, so the code
		// reaches the caller.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 if (isAmend)
				 setResult(MYHOUSE_AMEND_RESULTCODE, intent);
		 }
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@OnClick({R.id.btn_check_disagree, R.id.btn_check_agree})
	public void onViewClicked(View view) {
		// Disagree sends status 2 and agree sends status 3, matching the codes initView reads
		// back. The loading dialog stays up until one of the two listener callbacks closes it.
		switch (view.getId()) {//1-待审核;2-未通过;3-已通过
			case R.id.btn_check_disagree:
				showLoadingDialog(false);
				checkHouseModel.check(myhouseListItemBean.getId(),"2");
				break;
			case R.id.btn_check_agree:
				showLoadingDialog(false);
				checkHouseModel.check(myhouseListItemBean.getId(),"3");
				break;
		}
	}

	@Override
	public void onCheckHouseSuccess() {
		closeLoadingDialog();
		// Result 7 tells the list to reload so the new review status shows there.
		setResult(MYHOUSE_CHECK_RESULTCODE, new Intent());
		finish();
	}

	@Override
	public void onCheckHouseError(String message) {
		closeLoadingDialog();
		// On failure the screen stays open, so the user can try again.
		Toasts.showShort(this, message);
	}
}
