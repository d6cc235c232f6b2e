/*
 * Wires the activity's two buttons and its grid list from the inflated layout into the activity's
 * fields. Clicks on both buttons go through debounced listeners to the same onViewClicked method.
 * Unbind sets all three fields back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class InfraredCustomActivity$$ViewBinder<T extends InfraredCustomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.bt_xuexi, "field 'btXuexi' and method 'onViewClicked'");
    target.btXuexi = finder.castView(view, R.id.bt_xuexi, "field 'btXuexi'");
    // Both buttons call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onViewClicked'");
    target.btEnd = finder.castView(view, R.id.bt_end, "field 'btEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.btXuexi = null;
    target.btEnd = null;
    target.mRecyclerView = null;
  }
}
