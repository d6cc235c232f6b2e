/*
 * Lists the goods lines of one order: each row shows a product image loaded from its URL with
 * Glide, the goods name, the quantity and the price. Row views come from the shared ViewHolder
 * helper, which is given convertView, the parent, the position and the layout id, and the view it
 * returns through getConvertView is what the list displays.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.IndentDetailListItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class IndentDetailItemLVAdapter extends BaseAdapter {
    List<IndentDetailListItemBean.OrderDetailVosBean> orderDetailVos;
    private static final String TAG = "sjc-----------";

    public IndentDetailItemLVAdapter(List<IndentDetailListItemBean.OrderDetailVosBean> orderDetailVos) {
        this.orderDetailVos = orderDetailVos;
    }

    @Override
    public int getCount() {
        // Rows are read straight from the list passed to the constructor, which is kept by
        // reference.
        return orderDetailVos.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final IndentDetailListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(position);
        ViewHolder holder = ViewHolder.get(parent.getContext() , convertView , parent , position ,R.layout.indent_rvitem_lvitem);
        //找控件id
        ImageView iv_lvitem_images = (ImageView) holder.getView(R.id.iv_lvitem_images);
        TextView tv_lvitem_goodsname = (TextView) holder.getView(R.id.tv_lvitem_goodsname);
        TextView tv_lvitem_goodsnum = (TextView) holder.getView(R.id.tv_lvitem_goodsnum);
        // Glide shows im_zhanwei02 when the image URL cannot be loaded.
        TextView tv_lvitem_moneynum = (TextView) holder.getView(R.id.tv_lvitem_moneynum);
        //赋值
        Glide.with(parent.getContext()).load(orderDetailVosBean.getImageUrl())
                .error(R.mipmap.im_zhanwei02)
                .into(iv_lvitem_images);
        tv_lvitem_goodsname.setText(orderDetailVosBean.getGoodsName());
        // Quantity and price are shown as given with a symbol in front, so a quantity of 2 and a
        // price of 35.5 become "×2" and "¥35.5".
        tv_lvitem_goodsnum.setText("×"+orderDetailVosBean.getQuantity());
        tv_lvitem_moneynum.setText("¥"+orderDetailVosBean.getPrice());
        return holder.getConvertView();
    }
}
