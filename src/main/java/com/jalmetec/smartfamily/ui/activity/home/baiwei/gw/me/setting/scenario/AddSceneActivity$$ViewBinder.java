/*
 * Connects AddSceneActivity to its layout: bind looks up each required view by id in the source,
 * casts it to the field's declared type and stores it on the target. It also puts a debounced
 * click listener on tv_room that calls the activity's onViewClicked. unbind clears the same six
 * fields again, so the activity keeps no view references after it is unbound.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddSceneActivity$$ViewBinder<T extends AddSceneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview, "field 'textview'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.textroom, "field 'textroom'");
    target.textroom = finder.castView(view, R.id.textroom, "field 'textroom'");
    // The description names both the field and the click method, so the error for a missing
    // tv_room covers both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom' and method 'onViewClicked'");
    target.tvRoom = finder.castView(view, R.id.tv_room, "field 'tvRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.myview, "field 'myview'");
    // myview is declared as a plain View, so it is stored without a cast.
    target.myview = view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the debounced listener set in bind stays on the
    // tv_room view itself.
    target.textview = null;
    target.tvName = null;
    target.textroom = null;
    target.tvRoom = null;
    target.myview = null;
    target.mRecyclerView = null;
  }
}
