/*
 * Fills a ListView with strings, each row being a sliding menu that holds a card and a delete
 * area. Every getView obtains its row from the ViewHolder helper with convertView and the row
 * layout, then sets the name. It wires both taps to one OnCardviewClickListener: the card reports
 * onCardViewClick, and the delete area first closes the sliding menu, then reports onDeleteClick.
 * Both report the position from that getView call.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.SlidingMenu;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class CateyeLVAdapter extends BaseAdapter {
    private List<String> list;
    private OnCardviewClickListener listener;
    public CateyeLVAdapter(List<String> list) {
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself, boxed as an Integer, rather than the string at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String s = list.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_cateye_item);
        final SlidingMenu sl_layout = viewHolder.getView(R.id.sl_item_layout);
        final CardView cardView = viewHolder.getView(R.id.cv_item_cateye);
        FrameLayout fl_item_delete = viewHolder.getView(R.id.fl_item_delete);
        TextView tv_item_cateyename = viewHolder.getView(R.id.tv_item_cateyename);
        final TextView view = viewHolder.getView(R.id.tv_item_cateyestate);
        //给滑动条目加删除按钮的监听器
        tv_item_cateyename.setText(s);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCardViewClick(position);
                }
            }
        });
        fl_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes before the callback, so the row returns to its closed state even
                // when no listener is set.
                sl_layout.closeMenu();
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
        return viewHolder.getConvertView();
    }
    //设置自定义的监听器的set方法
    public void setOnitemClickListener(OnCardviewClickListener listener){
        // Read on each tap rather than at bind time, so a listener set after rows are shown still
        // gets their taps.
        this.listener = listener;
    }
    //自定义实现点击条目和删除按钮点击监听的功能接口
    public interface OnCardviewClickListener{
        //条目点击的回调方法
        void onCardViewClick(int position);
        //删除按钮点击的回调方法
        void onDeleteClick(int position);
    }
}
