/*
 * Shows one album's image files in a grid. Each cell loads its path as a local File through Glide
 * with centre cropping, and a tap hands that path to the owning activity's sendBroadCast.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.myhead.HeadImgsActivity;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.io.File;
import java.util.ArrayList;

/** Grid of one album's pictures; a tap picks the picture as the new head photo. */
public class HeadImgsAdapter extends BaseAdapter {
    private final HeadImgsActivity activity;
    private final ArrayList<String> paths;

    public HeadImgsAdapter(HeadImgsActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.head_imgs_item);
        ImageView image = (ImageView) viewHolder.getView(R.id.iv_headimgs_item);
        // Glide is tied to the activity, so its loads follow that activity's lifecycle.
        Glide.with(activity).load(new File(paths.get(position))).centerCrop().into(image);
        // The listener is replaced on every getView, so a recycled cell reports the path of the
        // position it shows now, not one it showed before.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.sendBroadCast(paths.get(position));
            }
        });
        return viewHolder.getConvertView();
    }
}
