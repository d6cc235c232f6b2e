/*
 * Connects the activity's RecyclerView field to its view in the inflated layout on bind and sets
 * it back to null on unbind, so the field is usable only between those two calls.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class CulturalEntertainmentActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.cultural.CulturalEntertainmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description if the id is absent from the layout,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerview = null;
  }
}
