/*
 * Copies the RecyclerView from the activity's inflated layout into the target's mRecyclerView
 * field on bind, and clears that field on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.aircontidion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class AirChoiceCodelibraryActivity$$ViewBinder<T extends AirChoiceCodelibraryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no R.id.mRecyclerView, so the field is set after a
    // successful bind.
    view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
