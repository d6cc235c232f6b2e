/*
 * Holds the image, title and content views of a recommendation cell, each found once at creation;
 * this holder attaches no click handling.
 */
package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/** Cell of the home page's recommendation strip (layout item_translate). */
public class MyRecyclerViewViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageButto;
    public TextView title;
    public TextView content;

    public MyRecyclerViewViewHolder(View itemView) {
        super(itemView);
        imageButto = (ImageView) itemView.findViewById(R.id.iv_translate_image);
        title = (TextView) itemView.findViewById(R.id.tv_translate_title);
        content = (TextView) itemView.findViewById(R.id.tv_translate_content);
    }
}
