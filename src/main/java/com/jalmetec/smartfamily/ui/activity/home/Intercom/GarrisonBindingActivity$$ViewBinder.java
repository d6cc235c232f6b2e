/*
 * Wires the GarrisonBindingActivity layout into its fields at bind time: it looks up the recycler
 * view and the confirm button by id, casts them into the activity's fields, and routes confirm
 * clicks to onViewClicked; unbind clears both fields again.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class GarrisonBindingActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.Intercom.GarrisonBindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = finder.castView(view, R.id.bt_ok, "field 'btOk'");
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerview = null;
    target.btOk = null;
  }
}
