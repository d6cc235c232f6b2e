/*
 * Binds the payment-method popup of the fee-paying screen. balance_sum becomes a field, and
 * tv_pay_goodstype, tv_pay_wx and balance_layout send clicks to the popup's onClick.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class PayFeesActivity$MyPaymentmethodPopupWindow$$ViewBinder<T extends PayFeesActivity.MyPaymentmethodPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.balance_sum, "field 'balance_sum'");
    target.balance_sum = finder.castView(view, R.id.balance_sum, "field 'balance_sum'");
    // No click is bound to ib_payfees_close here, unlike the order-list payment-method popup, so
    // three views reach onClick.
    view = finder.findRequiredView(source, R.id.tv_pay_goodstype, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // balance_sum is the only field to clear; the three listeners remain.
    target.balance_sum = null;
  }
}
