/*
 * Binds the fee list and its refresh layout on the fee-paying screen to the activity's fields,
 * with no click handling.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class PayFeesActivity$$ViewBinder<T extends PayFeesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups throw if the id is missing from the inflated layout; castView then fits each
    // view to its field's declared type.
    view = finder.findRequiredView(source, R.id.lv_patfees_listview, "field 'lvPatfeesListview'");
    target.lvPatfeesListview = finder.castView(view, R.id.lv_patfees_listview, "field 'lvPatfeesListview'");
    view = finder.findRequiredView(source, R.id.rl_payfees_refresh, "field 'rlPayfeesRefresh'");
    target.rlPayfeesRefresh = finder.castView(view, R.id.rl_payfees_refresh, "field 'rlPayfeesRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.lvPatfeesListview = null;
    target.rlPayfeesRefresh = null;
  }
}
