/*
 * Binds the seven views of EditSceneActivity's layout to its fields and sends clicks on the room
 * label and the add icon to onViewClicked, while unbind clears the same fields again.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class EditSceneActivity$$ViewBinder<T extends EditSceneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up in source and cast to its field's type; findRequiredView throws with
    // the given description if the id is missing, so the layout must contain every one of these
    // ids.
    View view;
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview, "field 'textview'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.textroom, "field 'textroom'");
    target.textroom = finder.castView(view, R.id.textroom, "field 'textroom'");
    view = finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom' and method 'onViewClicked'");
    target.tvRoom = finder.castView(view, R.id.tv_room, "field 'tvRoom'");
    // The debouncing listener ignores taps that follow too quickly after one already being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myview, "field 'myview'");
    // myview is stored as a plain View, so no cast is needed.
    target.myview = view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references held by the activity; the click listeners set
    // in bind stay attached to the views.
    target.textview = null;
    target.tvName = null;
    target.textroom = null;
    target.tvRoom = null;
    target.myview = null;
    target.mRecyclerView = null;
    target.img_add = null;
  }
}
