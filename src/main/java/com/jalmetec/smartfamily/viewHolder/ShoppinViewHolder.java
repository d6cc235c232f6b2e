/*
 * Finds a goods cell's image, text fields and container once at creation, so binding only sets
 * content. Both cell layouts need these ids with matching view types; otherwise fields come back
 * null or the casts fail.
 */
package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/** One goods cell of the mall and recommendation lists (fragment_itemshoppin_all / fragment_itemshoppin). */
public class ShoppinViewHolder extends RecyclerView.ViewHolder {
    public ImageView iv_shop;
    public TextView title;
    public TextView tv_jiage;
    public TextView tv_Yjiage;
    public TextView tv_weight;
    public TextView tv_xiaolaing;
    public TextView giftpoints;
    /**
     * Typed as a plain View, so the container can be any layout type.
     */
    public View llayouut;

    public ShoppinViewHolder(View itemView) {
        super(itemView);
        iv_shop = (ImageView) itemView.findViewById(R.id.iv_shop);
        title = (TextView) itemView.findViewById(R.id.title);
        tv_jiage = (TextView) itemView.findViewById(R.id.tv_jiage);
        tv_Yjiage = (TextView) itemView.findViewById(R.id.tv_Yjiage);
        tv_weight = (TextView) itemView.findViewById(R.id.tv_weight);
        tv_xiaolaing = (TextView) itemView.findViewById(R.id.tv_xiaolaing);
        giftpoints = (TextView) itemView.findViewById(R.id.giftpoints);
        llayouut = itemView.findViewById(R.id.llayouut);
    }
}
