/*
 * Pages through a list of local image paths in a ViewPager that is the entire content view, with
 * one Glide-loaded EasePhotoView per page. The title shows "position/total" for the initial page
 * and after each page change. The 删除 button does not touch the list itself: it broadcasts
 * "action.delete" with the current page index and closes, leaving the removal to whoever receives
 * that broadcast.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.photoview.EasePhotoView;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the chosen photos (extras photos, current_position); 删除 broadcasts "action.delete" with
 * delete_position and closes.
 */
public class PreviewDeleteImageActivity extends BaseActivity {
    private ViewPager viewPager;
    private ArrayList<String> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = new ViewPager(this);
        setContentView(viewPager);
        photos = getIntent().getStringArrayListExtra("photos");
        // A missing extra becomes an empty list, giving zero pages and the title "1/0".
        if (photos == null) photos = new ArrayList<>();
        setFuncBtn(true, "删除");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // right test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                EasePhotoView photoView = new EasePhotoView(PreviewDeleteImageActivity.this);
                // Each path is loaded as a File, so the entries must be local file paths.
                Glide.with(PreviewDeleteImageActivity.this).load(new File(photos.get(position))).into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page view is removed when the pager drops it, matching the addView in
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        int current = getIntent().getIntExtra("current_position", 0);
        // The title is set directly as well, because the listener may not fire when the chosen
        // item is the one already shown, such as 0.
        viewPager.setCurrentItem(current);
        showTitle(current);
    }

    private void showTitle(int position) {
        // For example, position 2 in a list of 5 shows "3/5".
        setTitle((position + 1) + "/" + photos.size());
    }

    @Override
    protected void onFuncBtnClick() {
        Intent intent = new Intent("action.delete");
        // The page index equals the index in the "photos" list as it was passed in, since pages
        // map one to one onto it.
        intent.putExtra("delete_position", viewPager.getCurrentItem());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
