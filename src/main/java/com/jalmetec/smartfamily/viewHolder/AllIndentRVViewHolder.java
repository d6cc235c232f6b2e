/*
 * Looks up the order row's views once so that binding only fills them. It reports taps on the
 * whole row to the given listener along with the row's layout position. Fields are public for
 * direct binding, and this holder attaches no click listener to the two buttons.
 */
package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.allindent.i.OnIndentItemClickListener;

/** One order of "my orders" (indent_list_item). */
public class AllIndentRVViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tv_fromwhere;
    public TextView tv_status;
    public TextView tv_goodsnum;
    public TextView tv_totalmoney;
    public ListView lv_list;
    public View rl_detail;
    public Button btn_cancel;
    public Button btn_tuiqian;
    private OnIndentItemClickListener listener;

    public AllIndentRVViewHolder(View itemView, OnIndentItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        tv_fromwhere = (TextView) itemView.findViewById(R.id.tv_fromwhere);
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        tv_goodsnum = (TextView) itemView.findViewById(R.id.tv_goodsnum);
        tv_totalmoney = (TextView) itemView.findViewById(R.id.tv_totalmoney);
        lv_list = (ListView) itemView.findViewById(R.id.lv_list);
        rl_detail = itemView.findViewById(R.id.rl_detail);
        btn_cancel = (Button) itemView.findViewById(R.id.btn_cancel);
        btn_tuiqian = (Button) itemView.findViewById(R.id.btn_tuiqian);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time, so it matches the list as currently laid out. With a
        // null listener, taps are ignored.
        if (listener != null) listener.onItemClick(v, getLayoutPosition());
    }
}
