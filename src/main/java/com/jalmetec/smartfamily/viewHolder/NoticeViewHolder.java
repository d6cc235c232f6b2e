/*
 * Holds a notice row's title and date views and its container, each looked up once. The
 * relativeLayout id must be a RelativeLayout, or the cast fails.
 */
package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView date;
    public RelativeLayout relativeLayout;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        date = (TextView) itemView.findViewById(R.id.date);
        relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
    }
}
