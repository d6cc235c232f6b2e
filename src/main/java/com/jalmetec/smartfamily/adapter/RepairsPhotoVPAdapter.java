/*
 * Pages through EasePhotoView instances built in advance and fills each one with the photo at the
 * same index of photoList when its page is instantiated.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.photoview.EasePhotoView;

import java.util.ArrayList;

/** Pages of a repair or feedback photo set: each relative path is loaded from the file server into its view. */
public class RepairsPhotoVPAdapter extends PagerAdapter {
    private final ArrayList<EasePhotoView> views;
    private final ArrayList<String> photoList;

    public RepairsPhotoVPAdapter(ArrayList<EasePhotoView> views, ArrayList<String> photoList) {
        this.views = views;
        this.photoList = photoList;
    }

    @Override
    public int getCount() {
        // The page count follows views, so photoList needs at least that many entries or
        // photoList.get throws.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EasePhotoView view = views.get(position);
        // The image is requested again each time a page is re-instantiated; on failure the
        // im_zhanwei02 placeholder is shown.
        Glide.with(container.getContext()).load("https://203.0.113.10:8888/" + photoList.get(position)).error(R.mipmap.im_zhanwei02).into(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching the view here lets a later instantiateItem add the same instance again without
        // it already having a parent.
        container.removeView((View) object);
    }
}
