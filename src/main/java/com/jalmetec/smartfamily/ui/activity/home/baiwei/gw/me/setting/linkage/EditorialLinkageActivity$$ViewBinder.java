/*
 * Binds the views of the EditorialLinkageActivity layout to the activity's fields and sends clicks
 * on four of them to its onViewClicked method. bind looks up each view by resource id with
 * findRequiredView, casts it to the field's declared type and assigns it. For bt_time, ed_delayed,
 * img_add and img_add1 it also attaches a debouncing click listener. unbind clears the same
 * fields, so bind must run before the activity reads them, and they are null again after unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * The type parameter accepts EditorialLinkageActivity or any subclass, so one binder serves both.
 */
public class EditorialLinkageActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.EditorialLinkageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
        target.textview = (TextView) finder.castView(view, R.id.textview, "field 'textview'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (EditText) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.viewline, "field 'viewline'");
        // viewline and viewline1 are declared as plain View, so the found view is assigned without
        // a cast.
        target.viewline = view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
        target.viewline1 = view;
        view = finder.findRequiredView(source, R.id.mRecyclerView2, "field 'mRecyclerView2'");
        target.mRecyclerView2 = (SwipeMenuRecyclerView) finder.castView(view, R.id.mRecyclerView2, "field 'mRecyclerView2'");
        view = finder.findRequiredView(source, R.id.bt_time, "field 'btTime' and method 'onViewClicked'");
        target.btTime = (Button) finder.castView(view, R.id.bt_time, "field 'btTime'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still pending. A quick double tap therefore starts the target screen or picker once, not
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.is_swich, "field 'isSwich'");
        target.isSwich = (CheckBox) finder.castView(view, R.id.is_swich, "field 'isSwich'");
        view = finder.findRequiredView(source, R.id.relayout, "field 'relayout'");
        target.relayout = (RelativeLayout) finder.castView(view, R.id.relayout, "field 'relayout'");
        view = finder.findRequiredView(source, R.id.tv_delayed, "field 'tvDelayed'");
        target.tvDelayed = (TextView) finder.castView(view, R.id.tv_delayed, "field 'tvDelayed'");
        view = finder.findRequiredView(source, R.id.ed_delayed, "field 'edDelayed' and method 'onViewClicked'");
        target.edDelayed = (TextView) finder.castView(view, R.id.ed_delayed, "field 'edDelayed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.relayout2, "field 'relayout2'");
        target.relayout2 = (RelativeLayout) finder.castView(view, R.id.relayout2, "field 'relayout2'");
        view = finder.findRequiredView(source, R.id.img_add, "field 'imgaddview' and method 'onViewClicked'");
        target.imgaddview = (ImageView) finder.castView(view, R.id.img_add, "field 'imgaddview'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_add1, "field 'imgaddviewTwo' and method 'onViewClicked'");
        target.imgaddviewTwo = (ImageView) finder.castView(view, R.id.img_add1, "field 'imgaddviewTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textview = null;
        target.tvName = null;
        target.viewline = null;
        target.mRecyclerView = null;
        target.viewline1 = null;
        target.mRecyclerView2 = null;
        target.btTime = null;
        target.isSwich = null;
        target.relayout = null;
        target.tvDelayed = null;
        target.edDelayed = null;
        target.relayout2 = null;
        target.imgaddview = null;
        target.imgaddviewTwo = null;
    }
}
