/*
 * Binds InstructionListActivity's mRecyclerView field to the view with id mRecyclerView when bind
 * runs. A missing view fails with a message naming the field. unbind sets the field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class InstructionListActivity$$ViewBinder<T extends InstructionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
