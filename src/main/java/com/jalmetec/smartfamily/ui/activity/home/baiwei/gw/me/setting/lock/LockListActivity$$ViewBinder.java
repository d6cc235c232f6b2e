/*
 * Binds the layout's required view into LockListActivity's mRecyclerView as a
 * SwipeMenuRecyclerView, which the activity needs for its swipe delete menu, and clears the field
 * on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.lock;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LockListActivity$$ViewBinder<T extends LockListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        // The cast fails at bind time if the layout holds a plain RecyclerView.
        target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
