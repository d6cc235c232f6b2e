/*
 * Attaches the RecyclerView with id mRecyclerView to TimingSettingActivity's field through
 * ButterKnife when bind runs, failing if the layout lacks that id, and clears the field again on
 * unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.view.View;

import com.jalmetec.smartfamily.R;

public class TimingSettingActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.TimingSettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    // Unbind clears the one field that bind set, so the activity stops holding the view.
    target.mRecyclerView = null;
  }
}
