/*
 * Shows a list of photo paths as image rows, each loaded through Glide from the file server by
 * putting a fixed base address in front of the relative path.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;

import java.util.List;

/** The photos of a bookable room, loaded from the file server. */
public class ConferencePhotosLVAdapter extends BaseAdapter {
    private final List<String> photos;

    public ConferencePhotosLVAdapter(List<String> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are created and photos.get is never called.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A recycled ImageView is reused and simply receives the new request; if loading fails,
        // Glide shows the im_zhanwei02 placeholder.
        Glide.with(parent.getContext()).load("https://203.0.113.1:8888/" + photos.get(position)).error(R.mipmap.im_zhanwei02).into(imageView);
        return imageView;
    }
}
