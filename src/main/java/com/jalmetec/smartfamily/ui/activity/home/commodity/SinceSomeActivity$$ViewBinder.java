/*
 * Binds SinceSomeActivity's single RecyclerView field from the id mRecyclerview. bind fails at
 * once if the layout lacks that id, and unbind clears the field again.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class SinceSomeActivity$$ViewBinder<T extends SinceSomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerview = null;
  }
}
