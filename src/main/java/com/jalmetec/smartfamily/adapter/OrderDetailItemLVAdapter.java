/*
 * Lists the goods of one shop group, each row showing name, quantity and unit price, with a
 * checkbox that follows the adapter-wide checked flag. The plus and minus buttons post the target
 * quantity through changeGoodsNum, and the row's counter and display change only once the server
 * answers "OK". Reducing a quantity of one, or tapping the swipe-revealed delete button, opens the
 * shared confirmation dialog. Confirming runs deleteData, which removes the item from the list and
 * reports through both listeners, including the case where the group becomes empty. Both dialogs
 * are shared by all rows, and the listeners are called from the server response handlers.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.OrderDetailRVItemBean;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.view.SlideDelete;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailItemLVAdapter extends BaseAdapter {
    /**
     * One dialog serves every row. Each show re-registers its yes/no handlers, so the handlers of
     * the row that opened it last are the ones that run.
     */
    private SimpleDialog simpleDialog;
    /**
     * The list taken from the bean's getShoppingCartVos. Rows index into it by position, and
     * deleteData removes entries from this same list.
     */
    private List<OrderDetailRVItemBean.ShoppingCartVosBean> shoppingCartVos;
    private static final String TAG = "sjc----------";
    /**
     * Shown by showLoading before a quantity request and dismissed in both of changeGoodsNum's
     * callbacks.
     */
    private LoadingDialog loadingDialog;
    private OnGoodsnumListener listener;
    private OrderDetailRVItemBean orderDetailRVItemBean;
    /**
     * Set by the group adapter. Each getView copies it into the row checkbox, so toggling it and
     * calling notifyDataSetChanged checks or unchecks every goods row at once.
     */
    public boolean checked;
    private OnIsRemoveAllListener removeAllListener;

    public List<OrderDetailRVItemBean.ShoppingCartVosBean> getShoppingCartVos() {
        return shoppingCartVos;
    }

    /**
     * Both dialogs are built on the activity, and initDialog sets the delete prompt once for the
     * shared dialog.
     */
    public OrderDetailItemLVAdapter(OrderDetailRVItemBean orderDetailRVItemBean, OrderDetailsActivity orderDetailsActivity) {
        this.orderDetailRVItemBean = orderDetailRVItemBean;
        shoppingCartVos = orderDetailRVItemBean.getShoppingCartVos();
        simpleDialog = new SimpleDialog(orderDetailsActivity);

        loadingDialog=new LoadingDialog(orderDetailsActivity,R.style.loadingDialog,"加载中...");
        initDialog();
    }

    @Override
    public int getCount() {
        // An empty cart list yields no rows.
        return shoppingCartVos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows read their data straight from shoppingCartVos by position, not through getItem.
        final OrderDetailRVItemBean.ShoppingCartVosBean shoppingCartVosBean = shoppingCartVos.get(position);
        final OrderDetailRVItemBean.ShoppingCartVosBean.GoodsInfoVoBean goodsInfoVo = shoppingCartVosBean.getGoodsInfoVo();
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.orderdetail_lvitem_item);
        //商品名称
        TextView tv_lvitem_goodssname = viewHolder.getView(R.id.tv_lvitem_goodssname);
        //选中
        final CheckBox cb_lvitem_check = viewHolder.getView(R.id.cb_lvitem_check);
        if (checked) {
            cb_lvitem_check.setChecked(true);
        } else {
            cb_lvitem_check.setChecked(false);
        }
//滑动删除
        final SlideDelete sd_lvitem = viewHolder.getView(R.id.sd_lvitem);
//        删除
        final TextView tv_lvitem_delete = viewHolder.getView(R.id.tv_lvitem_delete);
//        商品 数量
        final TextView tv_lvitem_num = viewHolder.getView(R.id.tv_lvitem_num);
//        单价
        final TextView tv_lvitem_price = viewHolder.getView(R.id.tv_lvitem_price);
        //减
        final ImageView iv_lvitem_reduce = viewHolder.getView(R.id.iv_lvitem_reduce);
        //加
        final ImageView iv_lvitem_add = viewHolder.getView(R.id.iv_lvitem_add);
        //给控件赋值
        tv_lvitem_goodssname.setText(goodsInfoVo.getGoodsName());
        String quantityStr = shoppingCartVosBean.getQuantity();
        // A one-element array so the anonymous click handlers of this row can update it. It holds
        // the row's shown quantity and is rebuilt from the bean on each bind.
        final int[] num = {0};
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // A quantity that is not numeric or is empty leaves the count at 0. For example, "3" gives
        // 3 and "" gives 0.
        if (Utils.isNumber(quantityStr) && !TextUtils.isEmpty(quantityStr)) {
            num[0] = Integer.parseInt(quantityStr);
        }
        tv_lvitem_num.setText(String.valueOf(num[0]));
        String memberprice = goodsInfoVo.getMemberPrice();
//        当前商品的金额
        final double price;
        // An unparseable member price counts as 0. The "#0.00" format then turns 5 into "5.00" and
        // 0.5 into "0.50".
        if (Utils.isDouble(memberprice)) {
            price = Double.parseDouble(memberprice);

        } else {
            price = 0;
        }
        // A no-op listener. The row's checked state comes only from the checked flag set above.
        cb_lvitem_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        tv_lvitem_price.setText("¥" + decimalFormat.format(price));

//        item减1
        final double unitPrice = price;
        iv_lvitem_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quantity already at 0 makes the minus button do nothing.
                if (num[0] != 0) {
                    // At a quantity of one, the minus button asks whether to delete instead of
                    // sending a quantity of 0. Cancel keeps the count at 1, and confirm calls
                    // deleteData with isSideslip false and num 1.
                    if (num[0] - 1 == 0) {
                        //提示数量为0，是否删除
                        simpleDialog.show();
                        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
                            @Override
                            public void onClickListener(View view) {
                                simpleDialog.dismiss();
                                num[0] = 1;
                                tv_lvitem_num.setText(String.valueOf(num[0]));
                            }
                        });
                        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
                            @Override
                            public void onClickListener(View view) {
                                deleteData(false, shoppingCartVosBean.getGoodsId(), position, num[0], unitPrice);
                                simpleDialog.dismiss();
                            }
                        });
                    } else {
                        // The loading dialog blocks further taps until changeGoodsNum's response
                        // handler closes it.
                        showLoading();
                        // Only the target quantity is sent, as a string, for example 2 becomes
                        // "1". num[0] changes later, in the success handler.
                        changeGoodsNum(false, shoppingCartVosBean.getGoodsId(), num[0] - 1 + "", num, unitPrice, tv_lvitem_num, shoppingCartVosBean);
                    }
                }
            }
        });
        //        item加1
        iv_lvitem_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // For example, a count of 2 sends "3".
                changeGoodsNum(true, shoppingCartVosBean.getGoodsId(), num[0] + 1 + "", num, unitPrice, tv_lvitem_num, shoppingCartVosBean);
            }
        });
        // The delete button revealed by the slide view removes the whole item whatever its
        // quantity. Cancel slides the row closed again.
        tv_lvitem_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除弹窗
                simpleDialog.show();
                simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        simpleDialog.dismiss();
                        sd_lvitem.isShowDelete(false);
                    }
                });
                simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        // Passes the full current quantity, so the deletion path can report num ×
                        // price for this item.
                        deleteData(true, shoppingCartVosBean.getGoodsId(), position, num[0], unitPrice);
                        simpleDialog.dismiss();
                    }
                });
            }
        });

        return viewHolder.getConvertView();
    }

    public void setOnGoodsnumListener(OnGoodsnumListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from a row to the group adapter. They report single-unit changes with the unit
     * price, the new count, and item deletions.
     */
    public interface OnGoodsnumListener {
        void onReduce(int num, double price);

        void onAdd(int num, double price);

        void onDeleteData();

        void onReduce(int num);

        void onNum(int num);

        void onDeletetiem();

    }

    /**
     * Called once from the constructor, since every row reuses the same dialog.
     */
    private void initDialog() {
        simpleDialog.setMessage(true, "是否要删除该商品?");
        simpleDialog.setCancelable(false);
    }

    public void setOnIsRemoveAllListener(OnIsRemoveAllListener removeAllListener) {
        this.removeAllListener = removeAllListener;
    }

    /**
     * Group-level events. onRemoveAll receives the group's position stored in the bean, and
     * onAllMoney receives the money of a deleted item.
     */
    public interface OnIsRemoveAllListener {
        void onRemoveAll(int position);

        void onAllMoney(double allmoney);
        void onClearAll();

    }

    /*
      删除数据
    * */
    public void deleteData(final boolean isSideslip, String id, final int position, final int num, final double price) {
        // The bean is captured before the request, so the success handler removes that object even
        // if positions shift while the request is pending.
        final OrderDetailRVItemBean.ShoppingCartVosBean removedItem = shoppingCartVos.get(position);
        JSONObject jsonObjectParams = new JSONObject();
        try {
            jsonObjectParams.put("goodsId", id);
            // A JSON error here is only printed, and the request is still sent.
            jsonObjectParams.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObjectParams" + jsonObjectParams);
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Shop/delShoppingCart",
                jsonObjectParams.toString(), new TCHttpUtil.TCHttpResponseHandler(){

                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseData));
                            Log.i(TAG, "onSuccess: jsonObject--" + jsonObject);
                            String responseCode = jsonObject.optString("returnCode");
                            // Only a returnCode of exactly "OK" counts as success. Any other code
                            // shows a toast and leaves the list unchanged.
                            if (TextUtils.equals("OK", responseCode)) {
                                // Swipe deletion removes the item, re-binds the rows and reports
                                // num × price through onAllMoney, for example 3 × 12.5 = 37.5. If
                                // the group is now empty, it reports onRemoveAll with the group's
                                // position, and it always ends with onDeleteData.
                                if (isSideslip) {
                                    shoppingCartVos.remove(removedItem);
                                    OrderDetailItemLVAdapter.this.notifyDataSetChanged();
                                    removeAllListener.onAllMoney(num * price);
                                    if (shoppingCartVos.size() == 0 && removeAllListener != null) {
                                        removeAllListener.onRemoveAll(orderDetailRVItemBean.getPosition());
                                    }
                                    listener.onDeleteData();

                                } else {
                                    // Reduce-to-zero deletion reports one unit through
                                    // onReduce(num, price), since num is 1 on this path. If the
                                    // group is now empty, onRemoveAll and onClearAll fire.
                                    // Otherwise num - 1 == 0 holds and onDeletetiem fires.
                                    shoppingCartVos.remove(removedItem);
                                    listener.onReduce(num, price);
                                    OrderDetailItemLVAdapter.this.notifyDataSetChanged();
                                    if (shoppingCartVos.size() == 0) {
                                        if (removeAllListener != null) {
                                            removeAllListener.onRemoveAll(orderDetailRVItemBean.getPosition());
                                            removeAllListener.onClearAll();
                                        }
                                    } else {
                                        if (num - 1 == 0) {
                                            listener.onDeletetiem();
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(MyApp.getMycontext(), "删除失败!", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(MyApp.getMycontext(), "数据加载错误!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        Toast.makeText(MyApp.getMycontext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*
   item--加——减
     */
    public void changeGoodsNum(final boolean isadd, String goodsid, String quantity, final int[] num, final double price, final TextView tv_lvitem_num, OrderDetailRVItemBean.ShoppingCartVosBean shoppingcartvosbean) {
        JSONObject jsonObjectParams = new JSONObject();
        try {
            jsonObjectParams.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectParams.put("goodsId", goodsid);
            jsonObjectParams.put("quantity", quantity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Shop/updateShoppingCart",
                jsonObjectParams.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        // Dismissing first closes the loading dialog for every response, including
                        // one that fails to parse.
                        closeLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseData));
                            Log.i(TAG, "onSuccess: jsonObject--" + jsonObject);
                            String responseCode = jsonObject.optString("returnCode");
                            if (TextUtils.equals("OK", responseCode)) {
                                // An add moves the count up by one, for example 2 to 3. It calls
                                // onAdd with the unit price, since exactly one unit was added, and
                                // then onNum with the new count. The text view is updated inside
                                // the listener check as well.
                                if (isadd) {
                                    num[0] = num[0] + 1;
                                    if (listener != null) {
                                        listener.onAdd(num[0], price);
                                        tv_lvitem_num.setText(String.valueOf(num[0]));
                                        listener.onNum(num[0]);
                                    }
                                } else {
                                    // A reduce moves the count down by one, for example 3 to 2.
                                    // Both onReduce overloads are called, the first with the unit
                                    // price to subtract one unit's money.
                                    num[0] = num[0] - 1;
                                    if (listener != null) {
                                        listener.onReduce(num[0], price);
                                        tv_lvitem_num.setText(String.valueOf(num[0]));
                                        listener.onReduce(num[0]);
                                    }
                                }

                            } else {
                                // A non-"OK" code shows a toast and leaves the counter unchanged.
                                Toast.makeText(MyApp.getMycontext(), "数据加载!", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(MyApp.getMycontext(), "数据加载错误!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        closeLoading();
                        Toast.makeText(MyApp.getMycontext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                    }
                });

    }
    /*
    * 关闭加载框
    * */
    private void closeLoading() {
        loadingDialog.dismiss();
    }
    /*
      显示加载框
    * */
    private void showLoading() {

        // Touches outside the loading dialog do not close it, and back-key events with a repeat
        // count of 0 are consumed. The dialog therefore stays until the request's response handler
        // closes it.
        loadingDialog.setCanceledOnTouchOutside(false);
        // 屏蔽返回键
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }

            }
        });
        loadingDialog.show();
    }
}
