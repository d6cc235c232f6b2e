/*
 * ButterKnife binder for the payment-method popup. bind stores no fields: it only finds the close
 * button and two option texts and sends their clicks to the target's onClick, which must branch on
 * the view id. The three lookups are required, so a layout missing any of these ids fails at bind
 * time.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class RechargeActivity$MyPaymentmethodPopupWindow$$ViewBinder<T extends RechargeActivity.MyPaymentmethodPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_payfees_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  /**
   * Empty because bind sets no field on the target, so there is nothing to release.
   */
  @Override
  public void unbind(T target) {
  }
}
