/*
 * Full-screen photo browser. onCreate reads a start index and a list of photo addresses from the
 * launching Intent. initData then builds one EasePhotoView per address and hands both lists to
 * RepairsPhotoVPAdapter. It moves the pager to the start index and keeps a 1-based "current/total"
 * label in step as pages change. ButterKnife binding in onCreate must come before initData, which
 * uses the bound views, and onDestroy undoes it.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.RepairsPhotoVPAdapter;
import com.jalmetec.smartfamily.ui.widget.photoview.EasePhotoView;

import java.util.ArrayList;

/**
 * 保修信息详情 - 照片浏览页面
 */

public class RepairsPhotoActivity extends BaseActivity {

    @Bind(R.id.vp_repairsphoto_photo)
    ViewPager vp_photo;

    @Bind(R.id.tv_repairsphoto_currentposition)
    TextView tv_currentposition;

    // 显示的照片的地址列表
    private ArrayList<String> photoList;

    // 初始化显示的照片
    private int position;

    private ArrayList<EasePhotoView> imagesViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_repairs_photo);
        ButterKnife.bind(this);
        // titleBar comes from BaseActivity; it is hidden so the pager fills the screen.
        titleBar.setVisibility(View.GONE);
        // 获取传递过来的参数
        position = getIntent().getIntExtra("position",0);
        // photoList must be supplied: initData calls size() on it with no null check.
        photoList = getIntent().getStringArrayListExtra("photoList");

        imagesViewList = new ArrayList<>();

        initData();
    }

    private void initData() {
        // The label is 1-based: with start index 2 and five photos it reads "3/5".
        tv_currentposition.setText((position + 1)+"/"+photoList.size());

        // Exactly one view is created per address, so index i in imagesViewList and in photoList
        // refer to the same photo.
        for (int i=0; i<photoList.size(); i++){
            EasePhotoView imageView = new EasePhotoView(this);
            imagesViewList.add(imageView);
        }

        vp_photo.setAdapter(new RepairsPhotoVPAdapter(imagesViewList,photoList));

        vp_photo.setCurrentItem(position);

        vp_photo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This position parameter hides the field of the same name, so the field keeps the
                // start index while the label follows the selected page.
                tv_currentposition.setText((position + 1)+"/"+photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick(R.id.btn_close)
    public void onClick() {
        //关闭
        finish();
    }
}
