/*
 * Holds the icon and day label of a sign-in day cell, both looked up once when the holder is
 * created, so binding only sets their content.
 */
package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/** Day cell of the sign-in strip (layout creaditsrecord_item). */
public class CreaditsRecordRVViewHolder extends RecyclerView.ViewHolder {
    public ImageView iv_icon;
    public TextView tv_days;

    public CreaditsRecordRVViewHolder(View itemView) {
        super(itemView);
        iv_icon = (ImageView) itemView.findViewById(R.id.iv_creaditsrecord_icon);
        tv_days = (TextView) itemView.findViewById(R.id.tv_creaditsrecord_days);
    }
}
