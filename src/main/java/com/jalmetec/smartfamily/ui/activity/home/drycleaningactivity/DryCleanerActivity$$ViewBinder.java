/*
 * Binds each of the activity's eight view fields to the view with the matching layout id, and puts
 * a debounced click listener on the one-key button that calls the target's onClick. unbind clears
 * the same eight fields so the activity stops holding those views. findRequiredView fails when an
 * id is missing from the layout, and the description string names the field in that error.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class DryCleanerActivity$$ViewBinder<T extends DryCleanerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_type, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = finder.castView(view, R.id.my_type, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'");
    target.tabFindFragmentTitle = finder.castView(view, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    // The description names both the field and the click method, because this single lookup serves
    // both and an error should point to both.
    view = finder.findRequiredView(source, R.id.bt_Onekey, "field 'btOnekey' and method 'onClick'");
    target.btOnekey = finder.castView(view, R.id.bt_Onekey, "field 'btOnekey'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so fast repeated taps
    // do not open the booking screen more than once; p0 is the clicked view, and onClick switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_dry_cleaner, "field 'activityDryCleaner'");
    target.activityDryCleaner = finder.castView(view, R.id.activity_dry_cleaner, "field 'activityDryCleaner'");
    view = finder.findRequiredView(source, R.id.iv_visiting_loading, "field 'iv_loading'");
    target.iv_loading = finder.castView(view, R.id.iv_visiting_loading, "field 'iv_loading'");
    view = finder.findRequiredView(source, R.id.ll_visiting_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_visiting_loading, "field 'll_loading'");
    view = finder.findRequiredView(source, R.id.my_layout, "field 'my_layout'");
    target.my_layout = finder.castView(view, R.id.my_layout, "field 'my_layout'");
  }

  /**
   * Nulls exactly the fields that bind set; closeLoading tests three of them for null, so after
   * this it does nothing.
   */
  @Override public void unbind(T target) {
    target.mHorizontalScrollView = null;
    target.tabFindFragmentTitle = null;
    target.pager = null;
    target.btOnekey = null;
    target.activityDryCleaner = null;
    target.iv_loading = null;
    target.ll_loading = null;
    target.my_layout = null;
  }
}
