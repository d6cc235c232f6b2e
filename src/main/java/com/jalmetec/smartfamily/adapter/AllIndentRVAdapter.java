/*
 * Shows each order as a RecyclerView row with its number, status, total item count, amount and a
 * nested list of its goods, and sets the row's action buttons from the order's status and isrefund
 * values. Tapping "去付款" opens a bottom popup for the order. Its payment-method label can be
 * changed through a second, left-side popup, and confirming pays by Alipay, WeChat or account
 * balance depending on that label's exact text. The user balance is requested once when the
 * adapter is built, stored as a string, and read later by balance payment and the method popup.
 * Both popups and every network callback reach the current payment popup through the single
 * myPayFeesPopupWindow field. An Alipay payment runs on a worker thread and hands the trade number
 * to a Handler, which asks the server to confirm the payment before refreshing the list.
 */
package com.jalmetec.smartfamily.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.IndentListItemBean;
import com.jalmetec.smartfamily.ui.activity.me.account.RechargeActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.ApplyRefundActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.IndentDetailActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.RefundProgressActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.fragment.IndentFragment;
import com.jalmetec.smartfamily.ui.activity.me.allindent.i.OnIndentItemClickListener;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.LeftPushPopupWindow;
import com.jalmetec.smartfamily.viewHolder.AllIndentRVViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AllIndentRVAdapter extends RecyclerView.Adapter<AllIndentRVViewHolder> {

	private static final String TAG = "sjc----------";
	/**
	 * Value of Message.what that the Alipay worker thread sends to handler to start the
	 * server-side status check.
	 */
	private static final int PAY_FLAG = 1;
	/**
	 * The caller's list object itself; handler clears it in place after a confirmed Alipay
	 * payment, before the fragment reloads.
	 */
	private List<IndentListItemBean> dataList;
	/**
	 * Handed to each ViewHolder as it is created, so holders built before
	 * setOnIndentItemClickListener keep the old value.
	 */
	private OnIndentItemClickListener listener;
	private IndentFragment indentFragment;
	/**
	 * Created and registered again on every payWX call.
	 */
	private IWXAPI wxapi;


	/**
	 * The balance request starts here, so indentFragment must already be attached and have a
	 * Context; until the reply arrives userBalance stays null.
	 */
	public AllIndentRVAdapter(IndentFragment indentFragment, List<IndentListItemBean> dataList) {
		this.indentFragment = indentFragment;
		this.dataList = dataList;
		// Must follow the field assignments because getBalance reads indentFragment.getContext().
		getBalance();
	}

	@Override
	public AllIndentRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indent_list_item, parent, false);
		// The holder receives whatever listener is set at creation time; rows recycled later are
		// not updated.
		AllIndentRVViewHolder allIndentRVViewHolder = new AllIndentRVViewHolder(view, listener);
		return allIndentRVViewHolder;
	}

	@Override
	public void onBindViewHolder(AllIndentRVViewHolder holder, int position) {
		final IndentListItemBean indentListItemBean = dataList.get(position);

		// Set to true only when status is all digits, isrefund is non-empty and status is above 1.
		// For example, status "3" with isrefund "2" gives true, status "1" gives false, and a
		// status such as "A1" keeps the default false.
		boolean isGotoEvaluate = false;
		//设置支付状态值
		String status = indentListItemBean.getStatus();
		//判断是否已经申请退货
		String isrefund = indentListItemBean.getIsrefund();

		Pattern pattern = Pattern.compile("[0-9]*");

		Matcher isNum = pattern.matcher(status);

		if (isNum.matches() && !TextUtils.isEmpty(isrefund)) {
			if (Integer.parseInt(status) > 1) {
				//大于1为已支付
				isGotoEvaluate = true;
			} else {
				isGotoEvaluate = false;
			}
		}

		//---加载数据头部----
		final String ordernumber = indentListItemBean.getOrderNumber();
		holder.tv_fromwhere.setText("订单编号: " + indentListItemBean.getOrderNumber());
		final List<IndentListItemBean.OrderDetailVosBean> orderDetailVos = indentListItemBean.getOrderDetailVos();
		//商品的状态
		holder.tv_status.setText(indentListItemBean.getOrderstatusName());
		// Adds up the quantity of each goods entry and skips entries that are empty or fail
		// Utils.isNumber. Quantities "2", "x" and "3" give 5, shown as "共5件商品".
		int size = 0;//总共的商品数
		for (int i = 0; i < orderDetailVos.size(); i++) {
			IndentListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(i);
			String quantity = orderDetailVosBean.getQuantity();
			if (Utils.isNumber(quantity) && !TextUtils.isEmpty(quantity)) {
				size += Integer.parseInt(quantity);
			}
		}
		holder.tv_goodsnum.setText("共" + size + "件商品");
		holder.tv_totalmoney.setText("¥" + indentListItemBean.getPayAmount());

		// A new nested adapter is built on every bind, and the paid/evaluate flag decides how the
		// goods rows behave.
		AllIndentItemLVAdapter allIndentItemLVAdapter = new AllIndentItemLVAdapter(orderDetailVos, isGotoEvaluate, indentFragment);
		holder.lv_list.setAdapter(allIndentItemLVAdapter);
		//跳转到订单详情
		holder.rl_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The detail screen receives the order number under the extra key "ordernumber".
				indentFragment.startActivity(new Intent(indentFragment.getContext(), IndentDetailActivity.class).putExtra("ordernumber", ordernumber));
			}
		});
		//---加载数据头部结束----
		holder.lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.i(TAG, "onItemClick: 条目被点击");
				// Here position is the row inside the nested ListView and hides the outer adapter
				// position, so it indexes this order's goods.
				IndentListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(position);
				Intent intent = new Intent(indentFragment.getContext(), CommodityDetailsActivity.class);
				indentFragment.startActivity(intent.putExtra("id", orderDetailVosBean.getGoodsId()));
			}
		});

		//判断状态
		//1-----未支付
		//除了1----皆为支付
		if (TextUtils.equals("1", status)) {
			// Status "1" is unpaid. Because holders are recycled, every branch below sets the
			// visibility, text and listener of btn_tuiqian explicitly, so no earlier row's state
			// carries over.
			holder.btn_tuiqian.setVisibility(View.VISIBLE);
			holder.btn_tuiqian.setText("去付款");
			//去付款的界面的点击事件
			holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Replaces the shared popup field with a new instance on each tap, so later
					// payment callbacks dismiss this latest popup. The order number is passed both
					// as the title (feePrjName) and as the number to pay.
					myPayFeesPopupWindow = new MyPayFeesPopupWindow(indentFragment.getContext(), null, ordernumber, ordernumber, indentListItemBean.getPayAmount());

					myPayFeesPopupWindow.show(indentFragment.getActivity());
				}
			});
			//未支付的取消
			holder.btn_cancel.setVisibility(View.VISIBLE);
			// Only the positive button calls deleteData; the negative button has no listener and
			// just closes the dialog.
			holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(indentFragment.getContext());
					builder.setTitle("温馨提示");
					builder.setMessage("您确定要删除这个订单吗?");
					builder.setNegativeButton("取消", null);
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteData(ordernumber);
						}
					});
					builder.show();
				}
			});

		} else {
			// Paid orders never show cancel. The refund button follows isrefund: "1" hides it, "2"
			// offers a refund request, "3" shows refund progress, and any other value hides it.
			holder.btn_cancel.setVisibility(View.GONE);
			if (TextUtils.equals("1", isrefund)) {
				//并不显示
				holder.btn_tuiqian.setVisibility(View.GONE);
			} else if (TextUtils.equals("2", isrefund)) {
				//申请退款
				holder.btn_tuiqian.setVisibility(View.VISIBLE);
				holder.btn_tuiqian.setText("申请退款");
				holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Started through the fragment with APPLY_TUIQIAN_REQUESTCODE (0), so the
						// result is delivered to the fragment's onActivityResult, not to this
						// adapter.
						indentFragment.startActivityForResult(new Intent(indentFragment.getContext(), ApplyRefundActivity.class).putExtra("ordernumber", ordernumber), APPLY_TUIQIAN_REQUESTCODE);
						Log.i(TAG, "onClick: 申请退款!");
					}
				});
			} else if (TextUtils.equals("3", isrefund)) {
				//退款进度
				holder.btn_tuiqian.setVisibility(View.VISIBLE);
				holder.btn_tuiqian.setText("退款进度");
				holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Log.i(TAG, "onClick: 退款进度!");
						// The progress screen receives the number under the key "orderno", not
						// "ordernumber" as the other screens do.
						indentFragment.startActivity(new Intent(indentFragment.getContext(), RefundProgressActivity.class).putExtra("orderno", ordernumber));
					}
				});
			} else {
				holder.btn_tuiqian.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getItemCount() {
		// dataList must not be null; a cleared list shows zero rows.
		return dataList.size();
	}
	public void setOnIndentItemClickListener(OnIndentItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Sends userId and orderNumber to the cancel endpoint. A JSONException from put only prints
	 * its trace, and the body is still sent with whatever fields were added.
	 */
	private void deleteData(final String ordernumber) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
			jsonObject.put("orderNumber", ordernumber);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Log.i(TAG, "jsonObject: updatePwd" + jsonObject.toString());
		String url = "https://203.0.113.1:8081/h5Server/v1/Order/cancelOrder";
		// The request uses the application context from MyApp, while the result toasts use the
		// fragment's context.
		TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), url, jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject jsonObject) {
				Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
				String returnCode = jsonObject.optString("returnCode");
				if (TextUtils.equals("OK", returnCode)) {
					// The row is not removed locally; the fragment reloads the whole list from the
					// server instead.
					indentFragment.beginRefreshing();
				} else {
					Toast.makeText(indentFragment.getContext(), "数据加载异常", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, String msg) {
				Toast.makeText(indentFragment.getContext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
				Log.i(TAG, "onFailure: msg--" + msg);
			}
		});
	}

	/**
	 * 用户的余额
	 * 最后需要Double.parseDouble进行转型
	 */
	private String userBalance;

	/**
	 * 获取用户的余额
	 */
	public void getBalance() {

		// On a reply with returnCode "OK", stores the "obj" field as the balance. Any other reply
		// leaves userBalance as it was, and a transport failure only shows a toast.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String url = "https://203.0.113.1:8081/h5Server/v1/accountBalance/getUserBalance";
		TCHttpUtil.httpPostJsonString(indentFragment.getContext(), url, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, byte[] responseData) {
				try {
					JSONObject obj = new JSONObject(new String(responseData));
					if (obj.getString("returnCode").equals("OK")) {

						// Kept as the raw string; balancePayment parses it with Double.parseDouble
						// and PaymentMethod shows it as is.
						userBalance = obj.getString("obj");
						Log.i(TAG, "---" + obj.toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, byte[] responseData, Throwable error) {
				ToastUtils.show(indentFragment.getContext(), "获取余额失败");
			}
		});
	}

	/**
	 * If the balance has not loaded yet, it shows a toast, requests the balance again and returns,
	 * so the user has to confirm once more. Otherwise it compares the amounts as doubles: a
	 * balance of "50.00" with payAmount "59.90" opens the recharge screen, while an equal amount
	 * goes on to pay because the test is strictly greater-than.
	 */
	private void balancePayment(String orderNumber, String payAmount) {
		if (userBalance == null) {
			ToastUtils.show(indentFragment.getContext(), "获取余额失败");
			getBalance();
			return;
		}
		double balance=Double.parseDouble(userBalance);
		double amount=Double.parseDouble(payAmount);
		if (amount > balance) {
			ToastUtils.show(indentFragment.getContext(), "余额不足,请充值");
			Intent intent=new Intent(indentFragment.getContext(),RechargeActivity.class);
			// Started from the fragment's context without waiting for a result; userBalance is not
			// refreshed when recharging finishes.
			indentFragment.getContext().startActivity(intent);
		} else {
			JSONObject obj = new JSONObject();
			try {
				obj.put("orderNumber", orderNumber);
				Log.i(TAG, "postStringpay: obj--" + obj.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			//余额支付
			String url = "https://203.0.113.1:8080//wisdomREST/accountBalance/balancePay";
			// Only orderNumber is sent; the amount compared above is not part of the request.
			TCHttpUtil.httpPostJsonString(indentFragment.getContext(), url, obj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, byte[] responseData) {
					try {
						JSONObject jsonObject = new JSONObject(new String(responseData));
						Log.i(TAG, "余额支付" + jsonObject.toString());

						if (jsonObject.getString("returnCode").equals("OK")) {
							//成功
							ToastUtils.show(indentFragment.getContext(), "支付成功");

							// After a successful payment the list reloads and the popup closes,
							// but userBalance keeps its old value until getBalance runs again.
							indentFragment.beginRefreshing();
							if (myPayFeesPopupWindow !=null) {
								myPayFeesPopupWindow.dismiss();
							}
						} else {
							ToastUtils.show(indentFragment.getContext(), "支付失败");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onFailure(int statusCode, byte[] responseData, Throwable error) {
					ToastUtils.show(indentFragment.getContext(), "支付失败");
				}
			});

		}
	}


	/**
	 * Bottom popup showing the order number, amount and chosen payment method. The constructor
	 * writes to bound views right after super(...), so it depends on the base constructor having
	 * already inflated and bound the layout through generateCustomView.
	 */
	class MyPayFeesPopupWindow extends BottomPushPopupWindow {

		@Bind(R.id.tv_payfess_type)
		TextView tvPayfessType;
		@Bind(R.id.tv_payfees_moneynum)
		TextView tvPayfeesMoneynum;
		@Bind(R.id.tv_payway)
		TextView tvPayway;
		@Bind(R.id.tv_pay_goodstype)
		TextView tv_goodstype;
		private Context context;

		private String feePrjName;
		private String orderNumber;
		private String payAmount;

		/**
		 * 支付方式的设置
		 */
		public void setTextView(String textView) {
			// The label is also the payment selector read in onClick, so the strings written here
			// must match the exact texts compared there.
			tvPayway.setText(textView);
		}

		public MyPayFeesPopupWindow(Context context, Object object, String feePrjName, String orderNumber, String payAmount) {
			super(context, object);
			this.context = context;
			this.orderNumber = orderNumber;
			this.feePrjName = feePrjName;
			this.payAmount = payAmount;
			tvPayfessType.setText(feePrjName);

			tv_goodstype.setText("订单编号");
			tvPayfeesMoneynum.setText("¥" + payAmount);
		}

		@Override
		protected View generateCustomView(Object o) {
			View payfees = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow, null);
			// Binds the @Bind fields and registers the @OnClick handler against the inflated popup
			// view.
			ButterKnife.bind(this, payfees);

			return payfees;
		}

		@OnClick({R.id.ib_payfees_close, R.id.tv_payway, R.id.btn_affirmpay})
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.ib_payfees_close:
					//关闭弹窗
					dismiss();
					break;
				case R.id.tv_payway:
					//选择支付方式
					PaymentMethod paymentMethod = new PaymentMethod(indentFragment.getActivity(), null);
					paymentMethod.show(indentFragment.getActivity());
					dismiss();
					break;
				// Chooses the payment by exact label text: "支付宝" goes to Alipay, "微信支付" goes to
				// WeChat, and any other text, including "余额支付", uses the balance.
				case R.id.btn_affirmpay:
					//判断默认的支付方式
					//点击确认支付,跳转到支付宝
					if (tvPayway.getText().toString().equals("支付宝")) {
						postStringpay(MyPayFeesPopupWindow.this, orderNumber, payAmount);
					} else if (tvPayway.getText().toString().equals("微信支付")) {
                        //微信支付跳转
                        requestWXParameter(orderNumber);
                    }else {
						//其他为余额支付
						balancePayment(orderNumber, payAmount);
					}
					break;
			}
		}
	}

	/**
	 * Left-side list of payment methods that also shows the cached balance. Each choice sets the
	 * label on the shared payment popup, closes this picker and reopens the payment popup.
	 */
	class PaymentMethod extends LeftPushPopupWindow {
		@Bind(R.id.ib_payfees_close)
		ImageView Return;
		@Bind(R.id.tv_pay_zfb)
		TextView zfb;
		@Bind(R.id.tv_pay_wx)
		TextView wx;
		@Bind(R.id.tv_balance_sum)
		TextView balance_sum;
		private Context context;
		private String feePrjName;
		private String orderNumber;
		private String payAmount;

		public PaymentMethod(Context context, Object object) {
			super(context, object);

			//点击左侧余额显示余额
			Log.i("余额", "余额=" + userBalance);
			// Shows the balance string cached at the moment the picker opens, so a reply that
			// arrives later is not reflected.
			balance_sum.setText(userBalance);
		}

		@Override
		protected View generateCustomView(Object o) {
			View payfees = View.inflate(MyApp.getMycontext(), R.layout.payment_method, null);
			ButterKnife.bind(this, payfees);
			return payfees;
		}

		@OnClick({R.id.ib_payfees_close, R.id.tv_pay_wx, R.id.mlayout, R.id.tv_pay_zfb})
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.ib_payfees_close:
					dismiss();
					break;
				case R.id.tv_pay_wx:
					// Every option writes its label to the shared popup field, which the "去付款"
					// click has already set.
					myPayFeesPopupWindow.setTextView("微信支付");
					dismiss();
					if (myPayFeesPopupWindow != null) {
						myPayFeesPopupWindow.show(indentFragment.getActivity());
					}
					break;
				case R.id.tv_pay_zfb:
					myPayFeesPopupWindow.setTextView("支付宝");
					dismiss();
					if (myPayFeesPopupWindow != null) {
						myPayFeesPopupWindow.show(indentFragment.getActivity());
					}
					break;
				case R.id.mlayout:
					// The text "余额支付" matches neither string compared in btn_affirmpay, so the
					// confirm step falls through to balance payment.
					myPayFeesPopupWindow.setTextView("余额支付");
					dismiss();
					if (myPayFeesPopupWindow != null) {
						myPayFeesPopupWindow.show(indentFragment.getActivity());
					}
					break;

			}
		}
	}

	/**
	 * Shared by both popups and by all payment callbacks; holds the last popup created in
	 * onBindViewHolder.
	 */
	private MyPayFeesPopupWindow myPayFeesPopupWindow;

	//请求微信支付的签名所需描述
	private void requestWXParameter(String orderNumber) {
		// Asks the server for WeChat payment parameters for the order. Any returnCode except
		// "FAIL" passes "obj" on to payWX; "FAIL" closes the popup without a message.
		JSONObject obj = new JSONObject();
		try {
			obj.put("orderNumber", orderNumber);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();

		StringEntity entity = new StringEntity(obj.toString(),
				"utf-8");

		String url = "https://203.0.113.1:8080/wisdomREST/wx/weixinPay";

		asyncHttpClient.post(indentFragment.getContext(), url, entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
				try {
					JSONObject jsonObject = new JSONObject(new String(bytes));
					Log.i(TAG, "jsonObjectwx" + jsonObject.toString());
					// A reply without a returnCode makes getString throw JSONException, which is
					// caught, so the popup stays open.
					if (!jsonObject.getString("returnCode").equals("FAIL")) {
						//正常
						JSONObject orderinfo = jsonObject.optJSONObject("obj");
						Log.i(TAG, "orderinfo==" + jsonObject.toString());
						payWX(orderinfo);

						//销毁
						myPayFeesPopupWindow.dismiss();
					} else {

						myPayFeesPopupWindow.dismiss();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
				ToastUtils.show(indentFragment.getContext(), "微信支付失败");
				myPayFeesPopupWindow.dismiss();
			}
		});

	}

	//请求微信支付接口
	private void payWX(JSONObject orderinfo) {

		try {

			// 将该app注册到微信
			wxapi = WXAPIFactory.createWXAPI(indentFragment.getContext(), "YOUR_WX_APP_ID", false);
			wxapi.registerApp("YOUR_WX_APP_ID");
			PayReq baseReq = new PayReq();

			// Server keys appid, partnerid, prepayid, noncestr, timestamp and paySign map onto the
			// PayReq fields, and packageValue is the fixed "Sign=WXPay". A missing key throws
			// JSONException before sendReq, which leads to the "微信支付错误" toast.
			baseReq.appId = orderinfo.getString("appid");
			baseReq.partnerId = orderinfo.getString("partnerid");
			baseReq.prepayId = orderinfo.getString("prepayid");

			baseReq.packageValue = "Sign=WXPay";
			baseReq.nonceStr = orderinfo.getString("noncestr");
			baseReq.timeStamp = orderinfo.getString("timestamp");
			baseReq.sign = orderinfo.getString("paySign");

			//发送请求

			boolean sent = wxapi.sendReq(baseReq);
			//判断是否安装了微信
			if (!wxapi.isWXAppInstalled()) {
				//没有安装
				ToastUtils.show(indentFragment.getContext(), "请先安装微信");
			}
			// The install check runs after sendReq, so its toast only informs the user, and the
			// send result is only logged.
			if (sent) {
				//成功了
				Log.i(TAG, "成功了");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.i(TAG, "e" + e.toString());
			ToastUtils.show(indentFragment.getContext(), "微信支付错误");
		}
	}

	/**
	 * Request code for the refund screen; its result is handled by the fragment.
	 */
	private static final int APPLY_TUIQIAN_REQUESTCODE = 0;
	private static final int APPLY_TUIQIAN_RESULTCODE = 1;

	/**
	 * The parameter hides the field of the same name, so the success callback dismisses the popup
	 * that was passed in from onClick.
	 */
	private void postStringpay(final MyPayFeesPopupWindow myPayFeesPopupWindow, String orderNumber, String payAmount) {

		JSONObject obj = new JSONObject();
		try {
			obj.put("orderNumber", orderNumber);
			Log.i(TAG, "postStringpay: obj--" + obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		StringEntity entity = new StringEntity(obj.toString(),
				"utf-8");
		String url = "https://203.0.113.1:8080/wisdomREST/pay/aliPay";
		// The "obj" string from the server is used as Alipay order info. The popup is dismissed as
		// soon as pay() starts its thread, before the payment finishes, and a network failure is
		// only logged.
		asyncHttpClient.post(indentFragment.getContext(), url, entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
				try {
					JSONObject jsonObject = new JSONObject(new String(bytes));
					String orderinfo = jsonObject.optString("obj");

					//---调起支付宝---
					pay(orderinfo);

					myPayFeesPopupWindow.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
				Log.i(TAG, "onFailure: ====" + throwable.getMessage());
			}
		});
	}

	/**
	 * payV2 blocks while Alipay runs, so it is called on a new thread. UI work from here goes
	 * through runOnUiThread or the handler, and the raw result map is also kept in the result
	 * field.
	 */
	private void pay(final String orderinfo) {
		Log.i(TAG, "pay: orderinfo--" + orderinfo);
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(indentFragment.getActivity());
				//返回请求服务器的结果Map
				result = alipay.payV2(orderinfo, true);
				Log.i(TAG, "run: " + String.valueOf(result));
				String resultStatus = result.get("resultStatus");
				//如果是成功状态则不做toast处理
				if (!resultStatus.trim().equals("9000")) {
					indentFragment.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							//更新主界面UI需要在主UI线程执行即可
							Toast.makeText(indentFragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

						}
					});
				}

				try {
					// The map's "result" entry is parsed as JSON, and out_trade_no from
					// alipay_trade_app_pay_response is passed to handler as msg.obj.
					JSONObject jsonobject = new JSONObject(result.get("result"));
					if (jsonobject != null) {
						JSONObject jsonObject = jsonobject.getJSONObject("alipay_trade_app_pay_response");
						if (jsonObject != null) {
							String out_trade_no = (String) jsonObject.opt("out_trade_no");
							Message msg = new Message();
							msg.what = PAY_FLAG;
							msg.obj = out_trade_no;
							Log.i(TAG, "run: " + out_trade_no);
							handler.sendMessage(msg);
						} else {

							indentFragment.getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									//更新主界面UI需要在主UI线程执行即可
									Toast.makeText(indentFragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

								}
							});
						}
					} else {
						indentFragment.getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								//更新主界面UI需要在主UI线程执行即可
								Toast.makeText(indentFragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// 在子线程中发起支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Written on the Alipay worker thread each time pay() runs.
	 */
	private Map<String, String> result;


	//支付完成后向服务器确认支付状态
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The Handler is created without a Looper argument, so it uses the Looper of the
			// thread that constructed the adapter, and handleMessage runs there.
			super.handleMessage(msg);
			switch (msg.what) {
				case PAY_FLAG:

					//重新请求一边服务器

					JSONObject obj = new JSONObject();
					try {
						// The out_trade_no from Alipay is sent back as the order number whose
						// status the server checks.
						obj.put("orderNumber", (String) msg.obj);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					AsyncHttpClient asyncHttpClient = new AsyncHttpClient();

					StringEntity entity = new StringEntity(obj.toString(),
							"utf-8");
					String url = "https://203.0.113.1:8080//wisdomREST/pay/checkAlipayStatus";

					asyncHttpClient.post(indentFragment.getActivity(), url, entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

							Log.i(TAG, "onSuccess: " + new String(bytes));
							try {
								JSONObject jsonObject = new JSONObject(new String(bytes));
								String returnCode = jsonObject.getString("returnCode");
								if (TextUtils.equals("OK", returnCode)) {
									Toast.makeText(indentFragment.getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
									//刷新数据
									dataList.clear();
									indentFragment.beginRefreshing();
									//隐藏弹窗
									myPayFeesPopupWindow.dismiss();
								} else {
									Toast.makeText(indentFragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								Toast.makeText(indentFragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
							}

						}

						@Override
						public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
							// On failure the response body may be null, which is why this log line
							// checks it before building a String.
							Log.i(TAG, "onFailure: " + (bytes != null ? new String(bytes) : null));
							Toast.makeText(indentFragment.getActivity(), "网络出问题了...", Toast.LENGTH_SHORT).show();
						}
					});
					break;
				default:
					break;
			}
		}
	};
}
