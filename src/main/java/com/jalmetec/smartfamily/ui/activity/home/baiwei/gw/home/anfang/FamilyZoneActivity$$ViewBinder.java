/*
 * Connects the activity's four mode radio buttons, the indicator view, the list and the
 * empty-state text to its fields, and sends clicks on the four buttons to one handler on the
 * activity. bind looks up each required view by id in the source through the finder, casts it
 * where the field type needs that, and stores it. unbind clears the same seven fields so the
 * activity no longer holds the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.anfang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class FamilyZoneActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.anfang.FamilyZoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.rb_defend_athome, "field 'rb_Athome' and method 'onViewClicked'");
    target.rb_Athome = finder.castView(view, R.id.rb_defend_athome, "field 'rb_Athome'");
    // Each of the four buttons gets its own debouncing listener, but all of them call
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_defend_goout, "field 'rb_Goout' and method 'onViewClicked'");
    target.rb_Goout = finder.castView(view, R.id.rb_defend_goout, "field 'rb_Goout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_defend_sleep, "field 'rb_Sleep' and method 'onViewClicked'");
    target.rb_Sleep = finder.castView(view, R.id.rb_defend_sleep, "field 'rb_Sleep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_defend_cancel, "field 'rb_Cancel' and method 'onViewClicked'");
    target.rb_Cancel = finder.castView(view, R.id.rb_defend_cancel, "field 'rb_Cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_Clickline is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_defend_clickline, "field 'v_Clickline'");
    target.v_Clickline = view;
    view = finder.findRequiredView(source, R.id.lv_defend_list, "field 'lv_List'");
    target.lv_List = finder.castView(view, R.id.lv_defend_list, "field 'lv_List'");
    view = finder.findRequiredView(source, R.id.tv_defend_nodata, "field 'tv_Nodata'");
    target.tv_Nodata = finder.castView(view, R.id.tv_defend_nodata, "field 'tv_Nodata'");
  }

  /**
   * After this runs, any access to these fields sees null, so nothing may touch the views once the
   * activity has unbound.
   */
  @Override
  public void unbind(T target) {
    target.rb_Athome = null;
    target.rb_Goout = null;
    target.rb_Sleep = null;
    target.rb_Cancel = null;
    target.v_Clickline = null;
    target.lv_List = null;
    target.tv_Nodata = null;
  }
}
