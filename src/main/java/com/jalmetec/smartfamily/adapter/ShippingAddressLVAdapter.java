/*
 * Lists a user's shipping addresses in a ListView: name, phone, combined address and a default
 * checkbox, plus edit and delete actions. Edit opens the amend screen for a result; delete asks
 * for confirmation first. Checking the box or confirming a delete shows a modal loading dialog and
 * posts JSON to the server. On an "OK" returnCode the host activity's requestData(true) reloads,
 * and this class leaves the dialog open; on any other outcome the dialog is closed here and a
 * toast is shown. In order-detail mode, tapping a row returns its address to the caller and
 * finishes the activity.
 */
package com.jalmetec.smartfamily.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.AmendShippingAddressActivity;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShippingAddressLVAdapter extends BaseAdapter {
    /**
     * Read directly by getCount and getView; after replacing or changing it, notifyDataSetChanged
     * is needed for the list to update.
     */
    public List<ShippingAddressListItemBean> dataList;
    /**
     * Typed as the concrete activity because the adapter calls its requestData, setResult, finish
     * and startActivityForResult.
     */
    private ShippingAddressActivity context;
    private LoadingDialog loadingDialog;
    /**
     * When true, the whole row acts as a picker that returns its address.
     */
    private boolean isorderdetail = false;

    public ShippingAddressLVAdapter(ShippingAddressActivity context, List<ShippingAddressListItemBean> dataList, boolean isorderdetail) {
        this.context = context;
        this.dataList = dataList;
        this.isorderdetail = isorderdetail;

        // One dialog is shared by set-default and delete, so showLoading and closeLoading always
        // act on the same instance.
        loadingDialog = new LoadingDialog(context, R.style.loadingDialog, "提交中...");
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0; getView reads dataList by position directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ShippingAddressListItemBean shippingAddressListItemBean = dataList.get(position);

        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.shipping_list_item);
        TextView tv_shippingitem_name = viewHolder.getView(R.id.tv_shippingitem_name);
        TextView tv_shippingitem_phone = viewHolder.getView(R.id.tv_shippingitem_phone);
        TextView tv_shippingitem_shippingaddress = viewHolder.getView(R.id.tv_shippingitem_shippingaddress);
        CheckBox cb_shippingitem_check = viewHolder.getView(R.id.cb_shippingitem_check);
        TextView tv_shippingitem_compile = viewHolder.getView(R.id.tv_shippingitem_compile);
        TextView tv_shippingitem_delete = viewHolder.getView(R.id.tv_shippingitem_delete);
        tv_shippingitem_name.setText(shippingAddressListItemBean.getName());
        tv_shippingitem_phone.setText(shippingAddressListItemBean.getTelePhoneNo());
        // Area and detail address are joined with no separator.
        tv_shippingitem_shippingaddress.setText(shippingAddressListItemBean.getArea() + shippingAddressListItemBean.getDetailAddress());

        String isdefault = shippingAddressListItemBean.getIsDefault();
        // The old listener is removed first, so setting the box from data below does not run a
        // listener from an earlier bind and send a set-default request.
        cb_shippingitem_check.setOnCheckedChangeListener(null);
        // Here "0" marks the default address; any other value, including null, leaves the box
        // unchecked.
        if (TextUtils.equals("0", isdefault)) {
            cb_shippingitem_check.setChecked(true);
        } else {
            cb_shippingitem_check.setChecked(false);
        }

        cb_shippingitem_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only a change to checked sends a request; unchecking does nothing on the server.
                if (isChecked) {
                    setDefault(shippingAddressListItemBean.getId());
                }
            }
        });

        tv_shippingitem_compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is passed as an extra, so it must be Serializable or Parcelable; the
                // result returns to the host's onActivityResult under
                // SHIPPINGADDRESS_AMENDADDRESS_REQUSETCODE.
                context.startActivityForResult(new Intent(context, AmendShippingAddressActivity.class).putExtra("shippingAddressListItemBean", shippingAddressListItemBean), SHIPPINGADDRESS_AMENDADDRESS_REQUSETCODE);
            }
        });
        tv_shippingitem_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示");
                builder.setMessage("确定要删除吗?");
                // A null listener means Cancel only closes the dialog.
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteData(shippingAddressListItemBean.getId());
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        View view = viewHolder.getConvertView();

        // The row click handler is attached only in order-detail mode.
        if (isorderdetail) {

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent data = new Intent();
                    data.putExtra("shippingAddressListItemBean", shippingAddressListItemBean);

                    // The chosen address goes back under the same extra key the amend screen uses,
                    // with ORDERDETAIL_ADDRESS_RESULTCODE.
                    context.setResult(ORDERDETAIL_ADDRESS_RESULTCODE, data);
                    context.finish();
                }
            });
        }

        return view;
    }

    /**
     * Sends the current user id and the address id, showing the loading dialog first.
     */
    private void setDefault(String id) {
        showLoading();
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "jsonObject:" + jsonObject.toString());

        // onSuccess means a response arrived; its returnCode field decides whether the change took
        // effect.
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/OrderAddress/modifyMyAddress", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {

                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());

                String responseCode = jsonObject.optString("returnCode");
                if (TextUtils.equals("OK", responseCode)) {

                    // Reloads through the activity; the loading dialog is not closed on this path.
                    context.requestData(true);

                } else {
                    // Closing the dialog on a non-OK code returns control to the user so they can
                    // try again.
                    closeLoading();
                    Toast.makeText(context, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(context, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                closeLoading();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }


    private static final String TAG = "sjc-------------";
    /**
     * Public so the host activity can compare result codes against it.
     */
    public static final int ORDERDETAIL_ADDRESS_RESULTCODE = 1;
    public static final int SHIPPINGADDRESS_AMENDADDRESS_REQUSETCODE = 3;

    /**
     * 删除
     */
    private void deleteData(String id) {
        // Unlike setDefault, only the address id is sent.
        showLoading();
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "jsonObject:" + jsonObject.toString());

        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/OrderAddress/delMyAddress", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {

                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());

                String returnCode = jsonObject.optString("returnCode");
                if (TextUtils.equals("OK", returnCode)) {
                    Toast.makeText(context, "删除成功!", Toast.LENGTH_SHORT).show();

                    // Shows the success toast, then reloads; the dialog again stays open here.
                    context.requestData(true);

                } else {
                    closeLoading();
                    Toast.makeText(context, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(context, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                closeLoading();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }

    /**
     * Public so the dialog can be closed from outside after a successful reload.
     */
    public void closeLoading() {
        loadingDialog.dismiss();
    }

    private void showLoading() {
        // Touches outside the dialog cannot dismiss it, so it stays until a callback or
        // closeLoading closes it.
        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.show();
    }
}
