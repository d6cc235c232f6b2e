/*
 * Binds the order-list screen. The buttons btNot and btComplete go to fields and to the activity's
 * onClick, and the list, the loading layout, its image and myimg go to fields only.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class OrderCenterActivityList$$ViewBinder<T extends OrderCenterActivityList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_not, "field 'btNot' and method 'onClick'");
    target.btNot = finder.castView(view, R.id.bt_not, "field 'btNot'");
    // Both buttons share onClick, which gets the tapped view; the debouncing listener drops a
    // second tap that comes before the main thread runs its re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = finder.castView(view, R.id.bt_complete, "field 'btComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_recyclerview, "field 'myRecyclerview'");
    target.myRecyclerview = finder.castView(view, R.id.my_recyclerview, "field 'myRecyclerview'");
    // ll_loading and iv_loading come from ids named ll_visiting_loading and iv_visiting_loading.
    view = finder.findRequiredView(source, R.id.ll_visiting_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_visiting_loading, "field 'll_loading'");
    view = finder.findRequiredView(source, R.id.iv_visiting_loading, "field 'iv_loading'");
    target.iv_loading = finder.castView(view, R.id.iv_visiting_loading, "field 'iv_loading'");
    view = finder.findRequiredView(source, R.id.myimg, "field 'myimg'");
    target.myimg = finder.castView(view, R.id.myimg, "field 'myimg'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all six fields set in bind; after this they read null.
    target.btNot = null;
    target.btComplete = null;
    target.myRecyclerview = null;
    target.ll_loading = null;
    target.iv_loading = null;
    target.myimg = null;
  }
}
