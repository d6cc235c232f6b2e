/*
 * Lists an order's merchants. Each row shows the merchant name above a nested ListView whose
 * adapter is built from that merchant's order detail items.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.IndentDetailListItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

/** Goods of an order: one row per merchant, its goods listed by {@link IndentDetailItemLVAdapter}. */
public class IndentDetailLVAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so changes to it appear only after the owner calls
     * notifyDataSetChanged.
     */
    private final List<IndentDetailListItemBean> list;

    public IndentDetailLVAdapter(List<IndentDetailListItemBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.indentdetail_list_item);
        IndentDetailListItemBean bean = list.get(position);
        ((TextView) viewHolder.getView(R.id.tv_indentdetailitem_merchant)).setText(bean.getMerchantName());
        ((ListView) viewHolder.getView(R.id.lv_indentdetailitem_goods)).setAdapter(new IndentDetailItemLVAdapter(bean.getOrderDetailVos()));
        return viewHolder.getConvertView();
    }
}
