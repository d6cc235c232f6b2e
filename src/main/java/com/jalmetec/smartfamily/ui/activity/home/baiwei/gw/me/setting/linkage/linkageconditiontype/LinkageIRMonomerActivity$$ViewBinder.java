/*
 * Binds the IR list screen's RecyclerView field to the view with id mRecyclerView in the given
 * source, casting it to the field type; unbind sets that field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class LinkageIRMonomerActivity$$ViewBinder<T extends LinkageIRMonomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
