/*
 * Lists the current user's household records and opens the detail or add screens, reloading
 * whenever one of them reports a change. requestData posts the user, community and building ids,
 * turns each element of the returned array into a MyhouseListItemBean with Gson, and appends it to
 * dataList, which the adapter displays. Child activities are started for a result, and
 * onActivityResult reloads on any of four result codes, whose values must match the constants the
 * child activities set.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.MyhouseLVAdapter;
import com.jalmetec.smartfamily.bean.MyhouseListItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 我的住户
 */

public class MyHouseActivity extends BaseActivity{
	
	/** 我的住户跳转到的添加住户页面请求码 */	
	public static final int MYHOUSE_ADD_REQUESTCODE = 0;
    /** 添加住户回调到我的住户页面码 */
	public static final int MYHOUSE_ADD_RESULTCODE = 1;
	/** 我的住户跳转到的添加住户页面请求码 */	
	public static final int MYHOUSE_AMEND_REQUESTCODE = 2;
	/** 修改回调到我的住户页面码 */
	public static final int MYHOUSE_AMEND_RESULTCODE = 3;
	/** 我的住户跳转细信息页面的请求码*/
	public static final int MYHOUSE_DELETE_REQUESTCODE = 4;
	/** 删除住户回调到我的住户页面码 */
	public static final int MYHOUSE_DELETE_RESULTCODE = 5;
	/** 审核住户的请求码*/
	public static final int MYHOUSE_CHECK_REQUESTCODE = 6;
	/** 审核住户回调到我的住户页面码 */
	public static final int MYHOUSE_CHECK_RESULTCODE = 7;

	
	@Bind(R.id.lv_myhouse_list)
	ListView lv_list;
	
	private static final String TAG = "sjc-----";
	private UserInfoBean userInfoBean;
	private MyhouseLVAdapter adapter;
	/**
	 * The same list instance the adapter was built with, so changes here show after
	 * notifyDataSetChanged.
	 */
	private List<MyhouseListItemBean> dataList;
	private Gson gson;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_house);
		ButterKnife.bind(this);
		setTitle("我的住户");
		isrightshow(true);
		iv_right_icom.setBackgroundResource(R.mipmap.ic_tianjia);
		MyApp application = (MyApp)getApplication();
		userInfoBean = application.getUserInfoBean();
		dataList = new ArrayList<MyhouseListItemBean>();
		adapter = new MyhouseLVAdapter(dataList);
		gson = new Gson();
		lv_list.setAdapter(adapter);
		requestData();//请求数据
		initData();
	}

	private void initData() {
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//listview条目的点击监听
				// The tapped record travels as a Serializable extra under the key
				// HouseDetailActivity reads, with request code 4.
				MyhouseListItemBean myhouseListItemBean = dataList.get(position);
				startActivityForResult(new Intent(MyHouseActivity.this, HouseDetailActivity.class)
						.putExtra("myhouseListItemBean", myhouseListItemBean), MYHOUSE_DELETE_REQUESTCODE);
			}
		});
	}

	@Override
	protected void rightBtnClick() {//右上角添加按钮的点击监听
		// Opens the add screen with isadd set to true; the list reloads only if that screen
		// returns MYHOUSE_ADD_RESULTCODE.
		startActivityForResult(new Intent(this,AddMyhouseActivity.class).putExtra("isadd",true), MYHOUSE_ADD_REQUESTCODE);
	}
	
	/**
	 * @desc 请求数据
	 */
	private void requestData() {//我的住户页面请求网络数据
		// Clearing first empties the list on screen at once and keeps a reload from appending the
		// same records twice.
		dataList.clear();
		adapter.notifyDataSetChanged();
		
		JSONObject jsonObject = new JSONObject();
		try {//根据用户Id、小区Id、楼层Id去查询数据
			jsonObject.put("userId", userInfoBean.getUserId());
			jsonObject.put("communityId", userInfoBean.getCommunityId());
			jsonObject.put("buildingId", userInfoBean.getBuildingId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i(TAG, "jsonObject: updatePwd" + jsonObject.toString());

		TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/User/getMyHouseAuditList", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject jsonObject) {
				Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
				String returnCode = jsonObject.optString("returnCode");
				if (TextUtils.equals("OK", returnCode)) {
					try {
						Object objObj = jsonObject.get("obj");
						// Only an array under obj is read; any other value adds nothing and shows
						// no message, leaving the list empty. For three elements, the loop parses
						// three beans and refreshes the adapter once at the end.
						if (objObj instanceof JSONArray) {
							JSONArray obj = (JSONArray)objObj;
							for (int i = 0; i < obj.length(); i++) {
								MyhouseListItemBean myhouseListItemBean = gson.fromJson(obj.get(i).toString(),MyhouseListItemBean.class);
								dataList.add(myhouseListItemBean);
							}
							adapter.notifyDataSetChanged();
						}
					} catch (JSONException e) {
						Toast.makeText(MyHouseActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
					

				} else {
					Toast.makeText(MyHouseActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, String msg) {
				Toast.makeText(MyHouseActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
				Log.i(TAG, "onFailure: msg--" + msg);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 5, 1, 3 and 7 each trigger a full reload whatever the request code was; any other
		// result, such as a plain back press, leaves the list as it is.
		if (resultCode == MYHOUSE_DELETE_RESULTCODE) {//实现了删除的数据刷新
			requestData();
		} else if (resultCode == MYHOUSE_ADD_RESULTCODE) {//住户添加的数据刷新
			requestData();
		}
		else if (resultCode == MYHOUSE_AMEND_RESULTCODE) {//住户修改的数据刷新
			requestData();
		} else if (resultCode == MYHOUSE_CHECK_RESULTCODE) {//住户审核的数据刷新
			requestData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
