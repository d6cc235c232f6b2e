/*
 * Generated ButterKnife binder that connects the activity's layout views to its fields and routes
 * four of those views' clicks to a single handler. bind runs once the layout exists: it looks up
 * each view by id, casts it to the field's type and assigns it straight to the target's fields,
 * which therefore cannot be private. unbind reverses only the field assignments, so it must come
 * after bind and is meant for when the views are no longer used.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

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

public class AddLinkageActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.AddLinkageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout missing any of these ids fails here
     * with the quoted field name, instead of leaving a null field to fail later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string argument only names the field in the failure message; the cast in the next
        // call checks the view really has the field's type.
        view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
        target.textview = (TextView) finder.castView(view, R.id.textview, "field 'textview'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (EditText) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.viewline, "field 'viewline'");
        // These divider views are stored as plain View, so no cast is needed.
        target.viewline = view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
        target.viewline1 = view;
        view = finder.findRequiredView(source, R.id.mRecyclerView2, "field 'mRecyclerView2'");
        target.mRecyclerView2 = (SwipeMenuRecyclerView) finder.castView(view, R.id.mRecyclerView2, "field 'mRecyclerView2'");
        // The add-condition image, add-result image, delay text and time button all call the same
        // onViewClicked, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.bt_time, "field 'btTime' and method 'onViewClicked'");
        target.btTime = (Button) finder.castView(view, R.id.bt_time, "field 'btTime'");
        // DebouncingOnClickListener lets only one of these debounced clicks through at a time, so
        // a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.relayout2, "field 'relayout2'");
        target.relayout2 = (RelativeLayout) finder.castView(view, R.id.relayout2, "field 'relayout2'");
        view = finder.findRequiredView(source, R.id.img_add, "field 'imgaddview' and method 'onViewClicked'");
        target.imgaddview = (ImageView) finder.castView(view, R.id.img_add, "field 'imgaddview'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_add1, "field 'imgaddviewTwo' and method 'onViewClicked'");
        target.imgaddviewTwo = (ImageView) finder.castView(view, R.id.img_add1, "field 'imgaddviewTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        // All fourteen fields assigned in bind are nulled, in the same order, so that the activity
        // holds no view references after unbinding.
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
