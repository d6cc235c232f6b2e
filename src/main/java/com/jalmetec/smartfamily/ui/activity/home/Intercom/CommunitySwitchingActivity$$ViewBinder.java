/*
 * Binds CommunitySwitchingActivity's four views. bind looks each one up by id in the source, casts
 * it to the field type and assigns it to the target, throwing if an id is absent from the layout.
 * unbind sets those fields back to null. No click listeners are attached here.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class CommunitySwitchingActivity$$ViewBinder<T extends CommunitySwitchingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_current, "field 'imgCurrent'");
    target.imgCurrent = finder.castView(view, R.id.img_current, "field 'imgCurrent'");
    view = finder.findRequiredView(source, R.id.tv_community, "field 'tvCommunity'");
    target.tvCommunity = finder.castView(view, R.id.tv_community, "field 'tvCommunity'");
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tvUnit, "field 'tvUnit'");
  }

  @Override public void unbind(T target) {
    target.imgCurrent = null;
    target.tvCommunity = null;
    target.mRecyclerview = null;
    target.tvUnit = null;
  }
}
