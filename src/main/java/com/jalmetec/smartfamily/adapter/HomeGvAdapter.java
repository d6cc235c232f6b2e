/*
 * Feeds a grid of icon-and-title cells from two parallel arrays passed in by the caller, reusing
 * cells through ViewHolder.get with item_grid_layout.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

/**
 * 主界面gridview adapter
 */

public class HomeGvAdapter extends BaseAdapter{

    private String[] titles;
    private int[] gv_imgs;

    public HomeGvAdapter(String[] titles,int[] gv_imgs) {
        this.titles = titles;
        this.gv_imgs = gv_imgs;
    }

    @Override
    public int getCount() {
            // The count comes from titles alone, so gv_imgs must have at least as many entries or
            // getView throws for the extra positions.
            return titles.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), contentView, parent, position, R.layout.item_grid_layout);
        ImageView gv_images = (ImageView) viewHolder.getView(R.id.iv_icon);
        TextView gv_name = (TextView) viewHolder.getView(R.id.tv_name);
        // One index selects both icon and title, e.g. position 2 pairs gv_imgs[2] with titles[2].
        gv_images.setBackgroundResource(gv_imgs[position]);
        gv_name.setText(titles[position]);
        return viewHolder.getConvertView();
    }
}
