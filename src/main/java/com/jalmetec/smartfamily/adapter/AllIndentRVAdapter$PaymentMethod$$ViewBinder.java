/*
 * Binds the views of the payment-method chooser of AllIndentRVAdapter. The close button, the zfb
 * and wx views and the balance text are stored in the target's fields. Every clickable view,
 * including the mlayout container, gets a debounced listener that calls target.onClick, so onClick
 * must branch on the view id. unbind clears only the four fields and leaves the listeners on the
 * views.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class AllIndentRVAdapter$PaymentMethod$$ViewBinder<T extends AllIndentRVAdapter.PaymentMethod> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout has no view with this id, so
    // bind stops at the first missing one.
    view = finder.findRequiredView(source, R.id.ib_payfees_close, "field 'Return' and method 'onClick'");
    target.Return = finder.castView(view, R.id.ib_payfees_close, "field 'Return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_zfb, "field 'zfb' and method 'onClick'");
    target.zfb = finder.castView(view, R.id.tv_pay_zfb, "field 'zfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_wx, "field 'wx' and method 'onClick'");
    target.wx = finder.castView(view, R.id.tv_pay_wx, "field 'wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance_sum, "field 'balance_sum'");
    target.balance_sum = finder.castView(view, R.id.tv_balance_sum, "field 'balance_sum'");
    // mlayout gets a listener but no field, so the target can reach that view only through the
    // View passed to onClick.
    view = finder.findRequiredView(source, R.id.mlayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.Return = null;
    target.zfb = null;
    target.wx = null;
    target.balance_sum = null;
  }
}
