/*
 * Looks up the view with id mRecyclerView in the source and stores it, cast to RecyclerView, in
 * the activity's mRecyclerView field; binding fails with the quoted description if the view is
 * missing or of another type, and unbind clears the field.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class IRMonomerActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.IRMonomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
