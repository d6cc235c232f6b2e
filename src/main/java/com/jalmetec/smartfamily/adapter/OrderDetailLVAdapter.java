/*
 * Lists shop groups for the order screen, showing each group's name, open status, total item count
 * and total money. Each row nests a goods list through a new OrderDetailItemLVAdapter. The row's
 * totals sit in one-element arrays that the goods adapter's callbacks update, and every callback
 * is passed on to the activity-level OnMoneyListener. When a group's goods list empties, the group
 * is removed from dataList by its stored position, and the activity is told when no groups remain.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.OrderDetailRVItemBean;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class OrderDetailLVAdapter extends BaseAdapter {
    /**
     * The group list shown by this adapter. onRemoveAll removes entries from this same list.
     */
    List<OrderDetailRVItemBean> dataList;

    public List<OrderDetailRVItemBean> getDataList() {
        return dataList;
    }

    private OrderDetailsActivity orderDetailsActivity;
    private static final String TAG = "sjc-----------";
    /**
     * Holds the goods adapter of the last row bound. Each getView overwrites it.
     */
    private OrderDetailItemLVAdapter adapter;
    /**
     * The callbacks below call listener without a null check, so setOnMoneyListener is needed
     * before any goods change or deletion succeeds.
     */
    private OnMoneyListener listener;

    public OrderDetailLVAdapter(List<OrderDetailRVItemBean> dataList, OrderDetailsActivity orderDetailsActivity) {
        this.dataList = dataList;
        this.orderDetailsActivity = orderDetailsActivity;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /*
      lv嵌套lv
    * */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderDetailRVItemBean orderDetailRVItemBean = dataList.get(position);
        // Stores the row index in the bean so the goods adapter can report it to onRemoveAll. The
        // notifyDataSetChanged after each removal re-binds the rows, and that resets the indices.
        orderDetailRVItemBean.setPosition(position);
        int isservice = orderDetailRVItemBean.getIsService();
        List<OrderDetailRVItemBean.ShoppingCartVosBean> shoppingCartVos = orderDetailRVItemBean.getShoppingCartVos();
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.orderdetail_list_item);
        //店铺名称
        TextView tv_lvitem_shopname = viewHolder.getView(R.id.tv_lvitem_shopname);
        //营业状态
        TextView tv_item_shoptype = viewHolder.getView(R.id.tv_item_shoptype);
        //是否选中
        CheckBox cb_item_check = viewHolder.getView(R.id.cb_item_check);

        // An isService of 1 shows the paused text, and any other value shows the open text.
        if (isservice == 1) {
            tv_item_shoptype.setText("暂停营业");
        } else {
            tv_item_shoptype.setText("正在营业");
        }
        final HomeListView lv_lvitem_list = viewHolder.getView(R.id.lv_lvitem_list);
//        商品 数量
        TextView tv_lvitem_goodsamount = viewHolder.getView(R.id.tv_lvitem_goodsamount);
        //                      共一价格
        TextView tv_lvitem_money = viewHolder.getView(R.id.tv_lvitem_money);

        //给控件赋值
        tv_lvitem_shopname.setText(orderDetailRVItemBean.getName());
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // One-element arrays so the callbacks below can update this row's totals after binding.
        final int[] allNum = {0};
        final double[] money = {0};
        // Sums quantity and quantity × member price. For example, goods with "2" at "4.00" and "3"
        // at an unparseable price give 5 items and ¥8.00. A non-numeric quantity adds 0 to both
        // totals.
        for (int i = 0; i < shoppingCartVos.size(); i++) {
            OrderDetailRVItemBean.ShoppingCartVosBean shoppingCartVosBean = shoppingCartVos.get(i);
            String quantity = shoppingCartVosBean.getQuantity();
            int quantityint = 0;
            if (Utils.isNumber(quantity) && !TextUtils.isEmpty(quantity)) {
                quantityint = Integer.parseInt(quantity);
                allNum[0] = allNum[0] + quantityint;
            }
            OrderDetailRVItemBean.ShoppingCartVosBean.GoodsInfoVoBean goodsInfoVo = shoppingCartVosBean.getGoodsInfoVo();
            String memberprice = goodsInfoVo.getMemberPrice();
            if (Utils.isDouble(memberprice)) {
                money[0] = money[0] + quantityint * Double.parseDouble(memberprice);
            } else {
                money[0] = money[0] + 0;
            }
        }
        tv_lvitem_goodsamount.setText("共" + allNum[0] + "件商品");
        tv_lvitem_money.setText("¥" + decimalFormat.format(money[0]));
        //        显示列表
        adapter = new OrderDetailItemLVAdapter(orderDetailRVItemBean, orderDetailsActivity);
        lv_lvitem_list.setAdapter(adapter);
        // 本行的商品适配器，字段 adapter 会被后续行覆盖
        final OrderDetailItemLVAdapter rowAdapter = adapter;
        // Clearing the listener first stops the setChecked below from firing a listener left on a
        // recycled checkbox by another row.
        cb_item_check.setOnCheckedChangeListener(null);
        // A newly built goods adapter's checked flag starts false, so the group checkbox starts
        // unchecked on each bind.
        cb_item_check.setChecked(rowAdapter.checked);

        //        监听点击事件
        cb_item_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the group sets the flag on this row's goods adapter and re-binds it,
                // which checks every goods row of the group.
                rowAdapter.checked = isChecked;
                rowAdapter.notifyDataSetChanged();
            }
        });
        //adapter 写接口回调 拿数据
        adapter.setOnGoodsnumListener(new OrderDetailItemLVAdapter.OnGoodsnumListener() {
            @Override
            public void onReduce(int num, double price) {
                listener.onReduceMoney(price);
                allNum[0]--;
                tv_lvitem_goodsamount.setText("共" + allNum[0] + "件商品");
                money[0] = money[0] - price;
                tv_lvitem_money.setText("¥" + decimalFormat.format(money[0]));
            }

            @Override
            public void onAdd(int num, double price) {
                // One unit was added. The count rises by 1 and the money by the unit price, and
                // the price is also sent to the activity.
                listener.onAddMoney(price);
                allNum[0]++;
                tv_lvitem_goodsamount.setText("共" + allNum[0] + "件商品");
                money[0] = money[0] + price;
                tv_lvitem_money.setText("¥" + decimalFormat.format(money[0]));
            }

            @Override
            public void onDeleteData() {
                listener.onDeleteData();
            }

            @Override
            public void onReduce(int num) {
                listener.onReduce(num);
            }

            @Override
            public void onNum(int num) {
                listener.onNum(num);
            }

            @Override
            public void onDeletetiem() {
                listener.onDeletetiem();
            }
        });
        adapter.setOnIsRemoveAllListener(new OrderDetailItemLVAdapter.OnIsRemoveAllListener() {
            @Override
            public void onRemoveAll(int position) {
                // Removing the group and re-binding also refreshes every remaining row's stored
                // position. When the last group goes, the activity shows its empty state and then
                // onClearAll fires.
                dataList.remove(position);
                notifyDataSetChanged();
                if (dataList.size() == 0) {
                    orderDetailsActivity.noData();
                    listener.onClearAll();
                }
            }

            @Override
            public void onAllMoney(double allmoney) {
                listener.onAllMoney(allmoney);
            }

            @Override
            public void onClearAll() {
                listener.onClearAll();
            }
        });
        return viewHolder.getConvertView();
    }

    public void setOnMoneyListener(OnMoneyListener listener) {
        this.listener = listener;
    }

    public interface OnMoneyListener {
        void onReduceMoney(double price);

        void onAddMoney(double price);

        void onAllMoney(double allmoney);

        void onDeleteData();

        void onReduce(int num);

        void onNum(int num);

        void onDeletetiem();

        void onClearAll();

    }

    /**
     * Re-binds every row, which rebuilds each group's totals and goods adapter from the data.
     */
    public void Refresh() {
        notifyDataSetChanged();

    }
}
