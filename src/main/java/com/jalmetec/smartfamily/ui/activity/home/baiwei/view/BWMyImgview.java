/*
 * An image view that can also be registered as an expandable list's child-click listener. Its
 * three constructors only pass through to the support image view, and its click handler returns
 * false for every child click, so none is reported as handled.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class BWMyImgview extends AppCompatImageView implements ExpandableListView.OnChildClickListener {
    public BWMyImgview(Context context) {
        super(context);
    }

    public BWMyImgview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BWMyImgview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }
}
